/*
 * Replay buffer that stamps each value with the scheduler's clock and discards entries by count
 * and by age. Values are wrapped as Timed on the way in and unwrapped on replay, and getHead()
 * picks where a new replay starts. A node is stale when its time is at or before now minus maxAge.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

public final class TimedBoundedBuffer extends BoundedReplayBuffer {
    private static final long serialVersionUID = 3457957419649567404L;
    public final Scheduler scheduler;
    public final int maxSize;
    /**
     * Measured in unit, the same unit the scheduler clock is read in.
     */
    public final long maxAge;
    public final TimeUnit unit;

    public TimedBoundedBuffer(int maxSize, long maxAge, TimeUnit timeUnit, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.maxSize = maxSize;
        this.maxAge = maxAge;
        this.unit = timeUnit;
    }

    @Override // unnamed.BoundedReplayBuffer
    public final Object wrapValue(Object obj) {
        return new Timed(obj, this.scheduler.now(this.unit), this.unit);
    }

    @Override // unnamed.BoundedReplayBuffer
    public final ReplayNode getHead() {
        // Cutoff time: entries stamped at or before it are too old.
        long now = this.scheduler.now(this.unit) - this.maxAge;
        ReplayNode node = (ReplayNode) get();
        ReplayNode next = (ReplayNode) node.get();
        ReplayNode previous;
        // Moves past stale nodes but stops at the first fresh one or at a complete or error
        // notification, which getHead never skips; with cutoff 90 and times 85, 88, 95 it returns
        // the 88 node, so replay begins at 95.
        while (true) {
            previous = node;
            node = next;
            if (node == null) {
                // Every node after the head is stale, so the last node is returned and nothing old
                // is replayed.
                return previous;
            }
            Timed timed = (Timed) node.value;
            if (NotificationLite.isComplete(timed.value()) || NotificationLite.isError(timed.value()) || timed.time() > now) {
                break;
            }
            next = (ReplayNode) node.get();
        }
        return previous;
    }

    @Override // unnamed.BoundedReplayBuffer
    public final Object unwrapValue(Object obj) {
        return ((Timed) obj).value();
    }

    @Override // unnamed.BoundedReplayBuffer
    public final void trim() {
        long now = this.scheduler.now(this.unit) - this.maxAge;
        ReplayNode node = (ReplayNode) get();
        ReplayNode next = (ReplayNode) node.get();
        int i = 0;
        ReplayNode previous;
        while (true) {
            previous = node;
            node = next;
            if (node == null) {
                break;
            }
            int currentSize = this.size;
            // The count limit comes first: while more than maxSize entries remain, nodes are
            // dropped whatever their age.
            if (currentSize > this.maxSize) {
                i++;
                this.size = currentSize - 1;
                next = (ReplayNode) node.get();
            } else if (((Timed) node.value).time() > now) {
                break;
            } else {
                i++;
                this.size--;
                next = (ReplayNode) node.get();
            }
        }
        // The last dropped node becomes the new head; the head stays put when nothing was dropped.
        if (i != 0) {
            set(previous);
        }
    }

    @Override // unnamed.BoundedReplayBuffer
    public final void trimFinal() {
        long now = this.scheduler.now(this.unit) - this.maxAge;
        ReplayNode node = (ReplayNode) get();
        ReplayNode next = (ReplayNode) node.get();
        int i = 0;
        ReplayNode previous;
        while (true) {
            previous = node;
            node = next;
            // The final trim keeps at least one entry and applies only the age limit, not maxSize.
            if (node == null || this.size <= 1) {
                break;
            }
            if (((Timed) node.value).time() > now) {
                break;
            } else {
                i++;
                this.size--;
                next = (ReplayNode) node.get();
            }
        }
        if (i != 0) {
            set(previous);
        }
    }
}
