package com.melnovex.waqt_al_salaah.file_download_lib

import java.io.File

/**
 * What a download started with DownloadUtil reports: progress in percent and kilobytes, the
 * finished file, or the reason it failed.
 */
interface DownloadListener {
    fun onProgress(progress: Int, downloadedLengthKb: Long, totalLengthKb: Long)

    fun onFinish(file: File)

    fun onFailed(errMsg: String)
}
