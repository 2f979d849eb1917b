/*
 * schedule hands each task straight to the executor, which decides the thread and the timing;
 * nothing is queued here.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * Runs scheduled send tasks on its executor.
 */
public final class SchedulerExecutor {
    public final Executor executor;

    public SchedulerExecutor(Executor executor) {
        this.executor = executor;
    }

    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
