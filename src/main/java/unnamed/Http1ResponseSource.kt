/*
 * Reads an HTTP/1 response body of unknown length until the underlying source returns -1, and
 * reports the body complete only once, either on that end of stream or on an early close.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

/** An HTTP body without a known length; it is read until the stream is exhausted. */
class Http1ResponseSource(codec: Http1ExchangeCodec) : AbstractHttp1Source(codec) {
    private var exhausted = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // After end of stream, later reads return -1 without reading the source again.
        if (exhausted) return -1L
        val read = super.read(sink, byteCount)
        if (read == -1L) {
            exhausted = true
            responseBodyComplete()
            return -1L
        }
        return read
    }

    override fun close() {
        if (closed) return

        // Completion is reported here only if read has not already done so.
        if (!exhausted) {
            responseBodyComplete()
        }

        closed = true
    }
}
