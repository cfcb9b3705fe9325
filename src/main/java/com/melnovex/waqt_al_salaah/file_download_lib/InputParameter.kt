package com.melnovex.waqt_al_salaah.file_download_lib

/**
 * One download for DownloadUtil: the file at baseUrl + relativeUrl, saved to destinationFilePath.
 * With callbackOnUiThread the listener is called on the main thread.
 */
class InputParameter private constructor(
    val baseUrl: String,
    val relativeUrl: String,
    val destinationFilePath: String,
    val callbackOnUiThread: Boolean
) {
    class Builder(
        private val baseUrl: String,
        private val relativeUrl: String,
        private val destinationFilePath: String
    ) {
        private var callbackOnUiThread = false

        fun setCallbackOnUiThread(callbackOnUiThread: Boolean): Builder {
            this.callbackOnUiThread = callbackOnUiThread
            return this
        }

        fun build(): InputParameter =
            InputParameter(baseUrl, relativeUrl, destinationFilePath, callbackOnUiThread)
    }
}
