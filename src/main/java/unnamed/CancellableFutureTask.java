/*
 * Runs a Runnable again and again on an ExecutorService: each call() runs the task once and then
 * submits itself again, so the loop ends only on dispose() or when the task throws. Two atomic
 * slots hold futures: setFirst fills first, and each resubmission made by call() fills second.
 * dispose() swaps the DISPOSED sentinel into both slots and cancels what they held. Any future
 * stored after that is cancelled at once. A cancel interrupts only when the calling thread is not
 * the one running the task.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableFutureTask implements Callable, Disposable {
    /**
     * Shared sentinel that marks a slot as disposed; this class compares it by identity only.
     */
    public static final FutureTask DISPOSED = new FutureTask(Functions.EMPTY_RUNNABLE, null);
    public final ExecutorService executor;
    public final AtomicReference first;
    public final Runnable task;
    public Thread runner;
    public final AtomicReference second;

    public CancellableFutureTask(Runnable runnable, ExecutorService executorService) {
        this.task = runnable;
        this.first = new AtomicReference();
        this.second = new AtomicReference();
        this.executor = executorService;
    }

    public final void setFirst(Future future) {
        AtomicReference atomicReference;
        Future future2;
        do {
            atomicReference = this.first;
            future2 = (Future) atomicReference.get();
            if (future2 == DISPOSED) {
                // The task is already disposed, so the incoming future is cancelled instead of
                // stored; it is not interrupted when the task's own thread makes this call.
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!atomicReference.compareAndSet(future2, future));
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Recorded so cancel calls can tell whether they come from the task's own thread; it is
        // cleared on both the normal and the failing path.
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            // Resubmission happens only after run() returns normally; a throw skips it and the
            // loop stops.
            Future<Object> future = this.executor.submit(this);
            AtomicReference atomicReference = this.second;
            while (true) {
                Future future2 = (Future) atomicReference.get();
                if (future2 == DISPOSED) {
                    future.cancel(this.runner != Thread.currentThread());
                    break;
                }
                // The CAS fails if dispose() swapped the slot in the meantime, and the next pass
                // then sees DISPOSED and cancels the new future.
                if (atomicReference.compareAndSet(future2, future)) {
                    break;
                }
            }
            this.runner = null;
            return null;
        } catch (Throwable ex) {
            this.runner = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        AtomicReference atomicReference = this.first;
        FutureTask futureTask = DISPOSED;
        Future future2 = (Future) atomicReference.getAndSet(futureTask);
        boolean z = false;
        // Null means nothing was stored yet, and the sentinel means an earlier dispose already
        // cancelled it, so each future is cancelled at most once.
        if (future2 != null && future2 != futureTask) {
            future2.cancel(this.runner != Thread.currentThread());
        }
        AtomicReference atomicReference2 = this.second;
        Future future3 = (Future) atomicReference2.getAndSet(futureTask);
        if (future3 != null && future3 != futureTask) {
            if (this.runner != Thread.currentThread()) {
                z = true;
            }
            future3.cancel(z);
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        // True once dispose() has run, because only dispose stores the sentinel in the first slot.
        return this.first.get() == DISPOSED;
    }
}
