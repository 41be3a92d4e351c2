/*
 * Completion listener that bridges a Play Core Task to a waiting coroutine, resuming the
 * continuation with the task's result or its exception.
 */
package app.support;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskContinuationListener<ResultT> implements OnCompleteListener<ResultT> {
    public final CancellableContinuation continuation;
    public final Task task;

    public TaskContinuationListener(CancellableContinuation continuation, Task task) {
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(Task<ResultT> completedTask) {
        Intrinsics.checkNotNullParameter(completedTask, "it");
        // Reads the outcome from the stored task, not the argument; a non-null exception resumes
        // as a failure instead.
        Exception exception = task.getException();
        if (exception == null) {
            // A non-failure object passed to resumeWith counts as a success result, so the raw
            // task result resumes the coroutine.
            continuation.resumeWith(task.getResult());
        } else {
            // createFailure wraps the exception, so the awaiting coroutine resumes by throwing it.
            continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
