/*
 * Wraps a Runnable as a Callable that runs it and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final int kind;
    public final Runnable task;

    public RunnableCallable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object call() {
        // Both kind branches act the same; any exception thrown by run reaches the caller of call.
        switch (this.kind) {
            case 0:
                this.task.run();
                return null;
            default:
                this.task.run();
                return null;
        }
    }
}
