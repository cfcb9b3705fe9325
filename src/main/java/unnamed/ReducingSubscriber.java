/*
 * An RxJava subscriber that reduces a stream into one result, passed downstream through
 * DeferredScalarSubscriber.complete. A done flag makes sure that completion or an error is
 * delivered only once.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.subscribers.DeferredScalarSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/*
 * Feeds every upstream item into the held value through the BiConsumer and
 * emits that value once upstream completes; requests Long.MAX_VALUE upstream.
 */
public final class ReducingSubscriber extends DeferredScalarSubscriber {

    private static final long serialVersionUID = -4767392946044436228L;

    public final BiConsumer reducer;

    public boolean done;

    public Object value;

    public ReducingSubscriber(Subscriber subscriber, Object value, BiConsumer reducer) {
        super(subscriber);
        this.value = value;
        this.reducer = reducer;
    }

    @Override
    public final void cancel() {
        super.cancel();
        // The upstream subscription s is cancelled after super.cancel.
        s.cancel();
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;

            Object obj = value;
            // value is cleared before complete, so this subscriber stops holding a reference to
            // the result.
            value = null;
            complete(obj);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error that arrives after termination goes to the RxJavaPlugins global handler instead
        // of downstream.
        if (done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        done = true;
        value = null;
        actual.onError(throwable);
    }

    @Override
    public final void onNext(Object val) {
        if (done)
            return;
        try {
            // The reducer must change value in place, because the value reference is never
            // reassigned here.
            this.reducer.accept(value, val);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // Upstream is cancelled first, then the failure is reported once. onError sets done,
            // so any later items are dropped.
            cancel();
            onError(th);
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate rejects a second subscription when s is already set.
        if (SubscriptionHelper.validate(s, subscription)) {
            this.s = subscription;
            actual.onSubscribe(this);
            // An unbounded request is made only after downstream has received this subscriber,
            // since only one result is ever emitted.
            subscription.request(Long.MAX_VALUE);
        }
    }
}
