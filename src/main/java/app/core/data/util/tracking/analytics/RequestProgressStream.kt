/*
 * Counts the bytes written to it without storing them, and adds each write's size to the
 * maxProgress of a RequestProgress for the GraphRequest last passed to setRequest. Each request
 * gets its RequestProgress on its first write, and progressMap keeps it. Setting an earlier
 * request again picks up its tally, and writes made while no request is set are ignored.
 */
package app.core.data.util.tracking.analytics

import android.os.Handler
import com.facebook.GraphRequest
import java.io.OutputStream

internal class RequestProgressStream(private val handler: Handler) : OutputStream(),
    RequestBoundListener {
    private val progressMap: MutableMap<GraphRequest, RequestProgress> = HashMap()
    private var request: GraphRequest? = null
    private var progress: RequestProgress? = null
    private var totalBytes = 0
    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(length.toLong())
    }

    override fun write(oneByte: Int) {
        addBytes(1)
    }

    override fun setRequest(request: GraphRequest?) {
        this.request = request
        progress = if (request != null) {
            progressMap[request]
        } else {
            null
        }
    }

    private fun addBytes(numBytes: Long) {
        if (request == null) {
            return
        }
        if (progress == null) {
            progress = RequestProgress(handler, request!!)
            progressMap[request!!] = progress!!
        }
        progress?.run { maxProgress += numBytes }
        // totalBytes adds up writes across all requests, with each size cut to Int.
        totalBytes += numBytes.toInt()
    }
}
