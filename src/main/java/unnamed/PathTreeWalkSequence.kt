package unnamed

import java.nio.file.FileSystemLoopException
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.PathTreeWalk
import kotlin.io.path.createsCycle
import kotlin.io.path.exists
import kotlin.io.path.isDirectory
import kotlin.io.path.keyOf
import kotlin.sequences.SequenceScope

/**
 * Yields paths depth-first, so a directory comes before its contents when includeDirectories is
 * set. A start path that is neither a directory nor existing yields nothing.
 */
private suspend fun SequenceScope<Path>.PathTreeWalkSequence(walk: PathTreeWalk): Unit {
    // Directories, which are being traversed.
    val visitedDirectoryChain = ArrayDeque<DirBase>()

    val childrenProvider = DirectoryChildren(walk.followLinks)

    // Starting entry, constructed out of `start` path.
    val rootEntry = DirBase(walk.start, keyOf(walk.start, walk.linkOptions), null)

    if (rootEntry.path.isDirectory(*walk.linkOptions)) {
        // If root is a directory, check if it doesn't create the loop.
        if (createsCycle(rootEntry)) {
            // The cycle check runs before anything is yielded, so a looping root produces no paths
            // at all.
            throw FileSystemLoopException(rootEntry.path.toString())
        }
        // Add root directory to walk sequence, if appropriate.
        if (walk.includeDirectories) {
            yield(rootEntry.path)
        }

        // If root is a directory, add it to traversal stack.
        if (rootEntry.path.isDirectory(*walk.linkOptions)) {
            visitedDirectoryChain.addLast(
                rootEntry.apply { iterator = childrenProvider.children(rootEntry).iterator() },
            )
        }
    } else {
        // Add root file to walk sequence, if exists.
        if (rootEntry.path.exists(LinkOption.NOFOLLOW_LINKS)) {
            // exists with NOFOLLOW_LINKS is true for a dangling symbolic link, so such a link is
            // still yielded.
            yield(rootEntry.path)
        }
    }

    // Depth-first traversal: the entry at the top of the stack is the directory being read.
    while (visitedDirectoryChain.isNotEmpty()) {
        // If top entry's iterator has next, use it, otherwise remove it from stack.
        val childrenIterator = visitedDirectoryChain.last().iterator!!

        // An exhausted directory is popped so the walk resumes with its parent's next child; the
        // loop ends once the root itself is popped.
        if (!childrenIterator.hasNext()) {
            visitedDirectoryChain.removeLast()
            continue
        }

        // If top entry's iterator has next, a new file is found.
        val childEntry = childrenIterator.next()
        val childPath = childEntry.path

        // Only entries that have a parent get their file name checked, which leaves the root path
        // out.
        if (childEntry.parent != null) {
            checkFileName(childPath)
        }

        // linkOptions decides whether a symbolic link to a directory counts as a directory and is
        // descended into.
        if (childPath.isDirectory(*walk.linkOptions)) {

            // If a directory loop is detected, FileSystemLoopException is thrown.
            if (createsCycle(childEntry)) {
                // Thrown before the directory is yielded or pushed, so the sequence stops at the
                // first loop found.
                throw FileSystemLoopException(childPath.toString())
            }

            // Add file to walk sequence, if appropriate.
            if (walk.includeDirectories) {
                yield(childPath)
            }

            // Add directory to stack, if it's a directory:
            if (childPath.isDirectory(*walk.linkOptions)) {
                visitedDirectoryChain.addLast(
                    childEntry.apply { iterator = childrenProvider.children(childEntry).iterator() },
                )
            }
        } else {

            // If it's not a directory, simply add file to walk sequence.
            if (childPath.exists(LinkOption.NOFOLLOW_LINKS)) {
                yield(childPath)
            }
        }
    }
}
