package app.support;

import h.d.a.c.e0.h_2;
import h.d.a.d.a.h.r_2;

import kotlin.jvm.internal.Intrinsics;

import u.a.k;

public final class TaskContinuationListener<ResultT> implements h.d.a.d.a.h.a {
    public final k continuation;
    public final r_2 task;

    public TaskContinuationListener(k continuation, r_2 task) {
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void a(r_2 completedTask) {
        Intrinsics.checkNotNullParameter(completedTask, "it");
        // Reads the outcome from the stored task, not the argument; a non-null exception resumes
        // through h_2.v0 instead.
        Exception exception = task.e();
        if (exception == null) {
            continuation.i(task.f());
        } else {
            continuation.i(h_2.v0(exception));
        }
    }
}
