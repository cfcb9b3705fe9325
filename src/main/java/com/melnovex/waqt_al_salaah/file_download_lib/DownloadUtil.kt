/*
 * One shared instance, returned by getInstance, enqueues one OkHttp call per download. The
 * callback copies the response body into the destination file in 8 KB chunks, creating any missing
 * parent folders. Each listener call goes through report, which posts it to the main looper only
 * when the input asks for that. A non-success status, a missing body or any IOException while
 * writing ends in onFailed. The response is closed whether the download succeeds or fails.
 */
package com.melnovex.waqt_al_salaah.file_download_lib

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Streams a file over HTTP to its destination on OkHttp's own thread, reporting progress as it
 * goes. An error status, a network error or a write error is reported as failed.
 */
class DownloadUtil private constructor() {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun downloadFile(input: InputParameter, listener: DownloadListener) {
        // The two parts are joined as plain text, so the caller must supply any slash between
        // them.
        val request = Request.Builder().url(input.baseUrl + input.relativeUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                report(input) { listener.onFailed(e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val file = save(response, input, listener)
                    report(input) { listener.onFinish(file) }
                } catch (e: IOException) {
                    report(input) { listener.onFailed(e.toString()) }
                } finally {
                    response.close()
                }
            }
        })
    }

    private fun save(response: Response, input: InputParameter, listener: DownloadListener): File {
        val body = response.body()
        // Throwing here lets onResponse report a bad status through the same catch as a write
        // error.
        if (!response.isSuccessful || body == null) throw IOException("HTTP " + response.code())
        val file = File(input.destinationFilePath)
        file.parentFile?.mkdirs()
        val total = body.contentLength()
        var done = 0L
        // Starting at -1 makes the first chunk report progress even at 0 percent.
        var percent = -1
        body.byteStream().use { source ->
            file.outputStream().use { sink ->
                val buffer = ByteArray(8192)
                var count = source.read(buffer)
                while (count != -1) {
                    sink.write(buffer, 0, count)
                    done += count
                    // An unknown length (contentLength -1) keeps the percent at 0, so progress is
                    // reported only once and the total reads 0 KB. Example: 5,000 of 20,000 bytes
                    // gives 25.
                    val now = if (total > 0) (done * 100 / total).toInt() else 0
                    if (now != percent) {
                        percent = now
                        val doneKb = done / 1024
                        report(input) { listener.onProgress(now, doneKb, total / 1024) }
                    }
                    count = source.read(buffer)
                }
            }
        }
        return file
    }

    private fun report(input: InputParameter, call: () -> Unit) {
        // Without the flag, the listener runs on OkHttp's callback thread.
        if (input.callbackOnUiThread) mainHandler.post(call) else call()
    }

    companion object {
        private var instance: DownloadUtil? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DownloadUtil {
            // Because getInstance is synchronized, concurrent first calls still share one
            // instance.
            if (instance == null) instance = DownloadUtil()
            return instance!!
        }
    }
}
