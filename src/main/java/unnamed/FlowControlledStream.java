/*
 * An outbound flow-control stream that only keeps bookkeeping. It owns a StreamState built for the
 * given WindowController and counts down its own window as data is written, throwing away the
 * payload bytes. Reads and writes of window, endOfStream and streamState all synchronize on the
 * shared lock object. The status callbacks and onSentBytes do nothing.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.Status;
import io.grpc.okhttp.OutboundFlowController$Stream;
import io.grpc.okhttp.OutboundFlowController$StreamState;

import java.io.IOException;

import okio.Buffer;

public final class FlowControlledStream implements StreamStateHandler, OutboundFlowController$Stream {
    public final Object lock;
    public final OutboundFlowController$StreamState streamState;
    public final int streamId;
    public int window;

    public boolean endOfStream;

    public FlowControlledStream(int streamId, Object lock, WindowController frameHandler, int initialWindowSize) {
        this.streamId = streamId;
        this.lock = lock;
        // The StreamState takes its window from frameHandler.initialWindowSize. That value is
        // separate from the local window, which is set from the constructor argument below.
        this.streamState = new OutboundFlowController$StreamState(frameHandler, streamId, frameHandler.initialWindowSize,
                Preconditions.checkNotNull(this, "stream"));
        this.window = initialWindowSize;
    }

    @Override
    public final boolean isEndOfStream() {
        synchronized (lock) {
            return endOfStream;
        }
    }

    @Override
    public final int getWindow() {
        synchronized (lock) {
            return window;
        }
    }

    @Override
    public final void handleStatus(Status status) {
        return;
    }

    @Override
    public final OutboundFlowController$StreamState getStreamState() {
        synchronized (lock) {
            return streamState;
        }
    }

    @Override
    public final void onSentBytes(int streamId) {
        return;
    }

    @Override
    public final void writeData(boolean compressedFlag, int length, Buffer payload, int padding) {
        synchronized (lock) {
            if (compressedFlag) {
                // A true first argument marks the end of the stream; nothing here clears the flag
                // again.
                endOfStream = true;
            }
            // Padding counts against the window as well as length: 100 - 30 - 5 leaves 65. Nothing
            // stops the result from going negative.
            window = (window - length) - padding;
            try {
                // Skipping the whole buffer drains the payload. An IOException is not expected
                // here, so it is rethrown as an AssertionError.
                payload.skip(payload.size());
            } catch (final IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public final void transportReportStatus(Status status) {
        return;
    }
}
