/*
 * Forwards each task unchanged to the wrapped executor, so threading, ordering and rejection all
 * follow that executor; kind never alters how a task runs.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the executor it wraps.
 */
public final class BackgroundExecutor implements Executor {
    public final Executor executor;
    public final int kind;

    public BackgroundExecutor(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
