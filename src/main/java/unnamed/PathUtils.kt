/*
 * Helpers that reject .class names and turn a path below base into a slash-separated path resolved
 * against ResourceFileSystem.e.
 */
package unnamed

import okio.Path
import okio.internal.ResourceFileSystem

object PathUtils {
	@JvmStatic
	fun isNotClassFile(path: Path): Boolean {
		return !StringCompareUtils.endsWith(path.name, ".class", true)
	}

	@JvmStatic
	fun resolveRelativePath(path: Path, base: Path): Path {
		val pathStr = path.toString()
		val baseStr = base.toString()
		// If path does not start with base, the string is left whole.
		var relativeStr = pathStr.removePrefix(baseStr)

		relativeStr = StringCompareUtils.replace(relativeStr, '\\', '/')
		return ResourceFileSystem.e.resolve(relativeStr)
	}
}
