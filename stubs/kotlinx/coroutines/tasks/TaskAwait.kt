// Stand-in for kotlinx-coroutines' Play services callback b: the deferred gets the finished task's result or failure.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

fun b(deferred: CompletableDeferred<Any?>, task: Task<Any?>) {
    val e = task.exception
    // A canceled task is not told apart here, while kotlinx-coroutines cancels the deferred.
    if (e != null) deferred.completeExceptionally(e) else deferred.complete(task.result)
}
