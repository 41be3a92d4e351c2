/*
 * Suspend lambda of arity two that launches a stored block as a new coroutine in a given scope,
 * using the stored context and start mode. The coroutine machinery calls create to bind the scope
 * as receiver, and invokeSuspend then performs the launch. invoke does the same launch directly,
 * with its first argument as the scope. Neither path waits for the launched job: each returns Unit
 * at once, so the lambda never suspends.
 */
package app.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.lorvevia.funmurojaah.util.CrashlyticsLauncherKt$launchAndRecordException$1", f = "CrashlyticsLauncher.kt", l = {}, m = "invokeSuspend")
public final class CrashReportingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set only by create; it stays null on an instance built directly through the constructor.
    public Object receiver;
    public final CoroutineContext context;
    public final CoroutineStart start;
    public final Function2 block;

    public CrashReportingContinuation(CoroutineContext context, CoroutineStart start, Function2 block, Continuation completion) {
        // Arity 2 matches Function2, which takes a scope and a continuation; completion is resumed
        // when this lambda finishes.
        super(2, completion);
        this.context = context;
        this.start = start;
        this.block = block;
    }

    // Makes a fresh instance per start, so receiver is never shared between runs; value is the
    // scope that invokeSuspend later casts to CoroutineScope.
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CrashReportingContinuation copy = new CrashReportingContinuation(context, start, block, completion);
        copy.receiver = value;
        return copy;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        CoroutineContext context = this.context;
        CoroutineStart start = this.start;
        Function2 block = this.block;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Same launch as invokeSuspend but without creating a copy; the cast throws
        // ClassCastException if the first argument is not a CoroutineScope.
        BuildersKt.launch((CoroutineScope) coroutineScope, context, start, block);
        return Unit.INSTANCE;
    }

    // receiver is whatever create stored; it must be a CoroutineScope, or the cast fails.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BuildersKt.launch((CoroutineScope) receiver, context, start, block);
        return Unit.INSTANCE;
    }
}
