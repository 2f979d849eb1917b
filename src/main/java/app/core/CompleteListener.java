/*
 * Receives a finished Play services Task, which is inspected for its result or failure.
 */
package app.core;

import com.google.android.gms.tasks.Task;

/**
 * Told when a task is complete, whether it succeeded or not.
 */
public interface CompleteListener {
    void onComplete(Task<Object> task);
}
