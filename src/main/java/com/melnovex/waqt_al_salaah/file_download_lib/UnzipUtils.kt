/*
 * Extracts each entry of a zip archive into a target directory, then deletes the archive once
 * extraction succeeds. unzipFile streams entries through one 8 KB buffer and creates directories
 * as needed. isInsideDirectory rejects any entry whose canonical path falls outside the target.
 */
package com.melnovex.waqt_al_salaah.file_download_lib

import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object UnzipUtils {
    private fun isInsideDirectory(file: File, directory: File?): Boolean {
        // A null directory resolves to the process working directory through File("").
        val basePath = (directory ?: File("")).canonicalPath
        val filePath = file.canonicalPath
        // The appended separator stops a sibling such as /data/out2 from passing as inside
        // /data/out. trimEnd avoids a doubled separator when the base already ends with one.
        return filePath == basePath || filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * Extracts a zip file to a directory.
     */
    fun unzipFile(zipFile: File?, targetDirectory: File?) {
        val zis = ZipInputStream(
            BufferedInputStream(FileInputStream(zipFile))
        )
        // This is set only after the loop completes, so the finally block deletes the zip only on
        // full success.
        var extracted = false
        try {
            var ze: ZipEntry? = null
            var count: Int
            val buffer = ByteArray(8192)
            try {
                Log.d("downUnZip","unzip called ")
                while (zis.nextEntry?.also { ze = it } != null)
                {
                    val file = File(targetDirectory, ze?.name+"")
                    if (!isInsideDirectory(file, targetDirectory)) throw SecurityException("Entry is outside of the target directory: " +
                            ze?.name)
                    // For a file entry, its parent directory is ensured, so nested paths extract
                    // even without explicit directory entries.
                    val dir = (if (ze!!.isDirectory) file else file.parentFile)!!
                    if (!dir.isDirectory && !dir.mkdirs()) throw FileNotFoundException("Failed to ensure directory: " +
                            dir.absolutePath)
                    if (ze!!.isDirectory) continue
                    FileOutputStream(file).use { fout ->
                        while (zis.read(buffer).also { count = it } != -1)
                            fout.write(buffer, 0, count)
                    }
                    Log.d("downUnZip","loop "+dir.name)
                }
                Log.d("downUnZip","unzip done")
                extracted = true
            }catch (e:Exception){
                // Any failure, including the SecurityException, is logged and passed to the caller;
                // files already extracted stay.
                Log.d("downUnZip",e.toString()+" ")
                throw e
            }
        }finally {
            zis.close()
            if (extracted) try {
                /* now attempt to delete the zip file */
                val myFile = File(zipFile.toString())
                // Runs only after a successful extraction; a false result from delete is ignored.
                myFile.delete()
                Log.d("downUnZip", "Zip File Deleted: $zipFile")
            } catch (e: java.lang.Exception) {
                Log.d(
                    "downUnZip",
                    "Zip File Deletion Exception: " + e.message
                )
            }

        }
    }

}
