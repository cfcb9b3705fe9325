/*
 * Maps each upstream item to a CompletableSource and keeps only the latest one subscribed: a new
 * item disposes the inner observer of the one before. The inner reference is null when no inner is
 * active and holds the current SwitchMapInnerObserver otherwise. It holds the INNER_DISPOSED
 * sentinel once the observer is disposed or ends on a non-delayed error. Errors collect in an
 * AtomicThrowable. With delayErrors, an upstream error takes the completion path and reaches the
 * downstream only when no inner is registered.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapCompletableObserver implements Observer, Disposable {
    /**
     * Sentinel with a null parent; it is only compared by identity and never disposed here.
     */
    public static final SwitchMapInnerObserver INNER_DISPOSED = new SwitchMapInnerObserver(null);
    public final boolean delayErrors;
    public final CompletableObserver downstream;
    public final AtomicThrowable errors;
    public volatile boolean done;
    public final AtomicReference inner;
    public final Function mapper;
    public Disposable upstream;

    public SwitchMapCompletableObserver(CompletableObserver completableObserver, Function function, boolean z) {
        this.downstream = completableObserver;
        this.mapper = function;
        this.delayErrors = z;
        this.errors = new AtomicThrowable();
        this.inner = new AtomicReference();
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        // upstream must already have been set by onSubscribe, or this throws NullPointerException.
        this.upstream.dispose();
        AtomicReference atomicReference = this.inner;
        SwitchMapInnerObserver disposed = INNER_DISPOSED;
        SwitchMapInnerObserver current = (SwitchMapInnerObserver) atomicReference.getAndSet(disposed);
        // Skips when there was no inner or an earlier dispose already stored the sentinel, so each
        // inner is disposed at most once.
        if (current == null || current == disposed) {
            return;
        }
        DisposableHelper.dispose(current);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.inner.get() == INNER_DISPOSED;
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.done = true;
        // Emits only when no inner is registered; with an active inner, or after the sentinel was
        // stored, nothing is sent here.
        if (this.inner.get() == null) {
            Throwable terminate = this.errors.terminate();
            if (terminate == null) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(terminate);
            }
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        AtomicThrowable atomicThrowable = this.errors;
        // addThrowable fails once the errors were terminated, and such late errors go to the
        // global RxJava handler instead.
        if (atomicThrowable.addThrowable(th)) {
            if (this.delayErrors) {
                // Delay mode reuses the completion path, which reports the collected error only
                // when no inner is registered.
                onComplete();
                return;
            }
            // Storing the sentinel disposes the current inner and also stops onNext from
            // installing a new one.
            SwitchMapInnerObserver current = (SwitchMapInnerObserver) this.inner.getAndSet(INNER_DISPOSED);
            if (current != null && current != INNER_DISPOSED) {
                DisposableHelper.dispose(current);
            }
            Throwable terminate = atomicThrowable.terminate();
            // TERMINATED means terminate() already ran, so the error was reported before and is
            // not sent again.
            if (terminate != ExceptionHelper.TERMINATED) {
                this.downstream.onError(terminate);
                return;
            }
            return;
        }
        RxJavaPlugins.onError(th);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        CompletableSource completableSource;
        try {
            completableSource = (CompletableSource) ObjectHelper.requireNonNull(this.mapper.apply(obj), "The mapper returned a null CompletableSource");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // Upstream is cancelled before the error is routed, so no further items arrive.
            this.upstream.dispose();
            onError(th);
            return;
        }
        SwitchMapInnerObserver innerObserver = new SwitchMapInnerObserver(this);
        while (true) {
            AtomicReference atomicReference = this.inner;
            SwitchMapInnerObserver current = (SwitchMapInnerObserver) atomicReference.get();
            // After disposal or a non-delayed error, the mapped source is dropped without being
            // subscribed.
            if (current == INNER_DISPOSED) {
                return;
            }
            // The new inner is installed before subscribing, so it is already current if it
            // signals during subscribe; items A then B leave only B's source subscribed, with A's
            // inner disposed.
            if (atomicReference.compareAndSet(current, innerObserver)) {
                if (current != null) {
                    DisposableHelper.dispose(current);
                }
                completableSource.subscribe(innerObserver);
                return;
            }
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription, so the downstream receives onSubscribe only
        // once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
