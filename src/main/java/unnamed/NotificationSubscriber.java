/*
 * Subscriber that keeps only the most recent signal, encoded with NotificationLite in the volatile
 * value field so other threads can read it; each callback overwrites the one before.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.subscribers.DefaultSubscriber;

public final class NotificationSubscriber extends DefaultSubscriber {
    public volatile Object value;

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        this.value = NotificationLite.complete();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        this.value = NotificationLite.error(th);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        this.value = NotificationLite.next(obj);
    }
}
