package app.support;

import l.r_2;
import l.w.f;
import l.w.k.a.h_2;
import l.z.b.p_2;

import u.a.c0;
import u.a.d0;

import kotlin.jvm.internal.Intrinsics;

@l.w.k.a.e(c = "com.lorvevia.funmurojaah.util.CrashlyticsLauncherKt$launchAndRecordException$1", f = "CrashlyticsLauncher.kt", l = {}, m = "invokeSuspend")
public final class CrashReportingContinuation extends h_2 implements p_2 {

    public Object receiver;
    public final f context;
    public final d0 scope;
    public final p_2 block;

    public CrashReportingContinuation(f context, d0 scope, p_2 block, l.w.d completion) {
        super(2, completion);
        this.context = context;
        this.scope = scope;
        this.block = block;
    }

    // Makes a fresh instance per start, so receiver is never shared between runs; value is the
    // scope that h later casts to c0.
    @Override
    public final l.w.d<r_2> d(Object value, l.w.d<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CrashReportingContinuation copy = new CrashReportingContinuation(context, scope, block, completion);
        copy.receiver = value;
        return copy;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        l.w.d completion = (l.w.d) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        f context = this.context;
        d0 scope = this.scope;
        p_2 block = this.block;
        completion.a();
        h.d.a.c.e0.h_2.x3(r_2.a);
        h.d.a.c.e0.h_2.v2((c0) coroutineScope, context, scope, block);
        return r_2.a;
    }

    // receiver is whatever d stored; it must be a c0, or the cast fails.
    @Override
    public final Object h(Object result) {
        h.d.a.c.e0.h_2.x3(result);
        h.d.a.c.e0.h_2.v2((c0) receiver, context, scope, block);
        return r_2.a;
    }
}
