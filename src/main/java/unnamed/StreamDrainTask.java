/*
 * Runnable with two modes, chosen by which constructor built it. Kind 0 passes the tracked object
 * and the stored flag to updateObjectInUse on the o0 instance's v field. Kind 1 pushes iterator
 * items into a CallStreamObserver while it reports ready, and completes the stream once the
 * iterator runs dry, so a later run resumes where the last one stopped.
 */
package unnamed;

import io.grpc.stub.CallStreamObserver;

import java.util.Iterator;

public final class StreamDrainTask implements Runnable {
    public final int kind;
    /**
     * In kind 1 this records that onCompleted was already sent, so later runs do nothing; in kind
     * 0 it holds the constructor's flag.
     */
    public boolean completed;
    public final Object source;
    public final Object observer;

    public StreamDrainTask(Iterator iterator, CallStreamObserver callStreamObserver) {
        this.kind = 1;
        this.observer = callStreamObserver;
        this.source = iterator;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((io.grpc.internal.o0) this.source).v.updateObjectInUse((TrackedObject) this.observer, this.completed);
                return;
            default:
                if (!this.completed) {
                    CallStreamObserver callStreamObserver;
                    Iterator iterator;
                    while (true) {
                        callStreamObserver = (CallStreamObserver) this.observer;
                        boolean ready = callStreamObserver.isReady();
                        iterator = (Iterator) this.source;
                        // Stops as soon as the observer is not ready and leaves the remaining
                        // items for a later run; three items with room for two send two and leave
                        // completion pending.
                        if (!ready || !iterator.hasNext()) {
                            break;
                        } else {
                            callStreamObserver.onNext(iterator.next());
                        }
                    }
                    // Checked again after the loop, so completion is sent only when the loop
                    // stopped because the iterator ran out, not because the observer was not
                    // ready.
                    if (!iterator.hasNext()) {
                        this.completed = true;
                        callStreamObserver.onCompleted();
                    }
                }
        }
    }

    public StreamDrainTask(io.grpc.internal.o0 executeCallbackFactory, TrackedObject trackedObject, boolean z) {
        this.kind = 0;
        this.source = executeCallbackFactory;
        this.observer = trackedObject;
        this.completed = z;
    }
}
