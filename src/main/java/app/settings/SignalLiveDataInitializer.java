package app.settings;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer for the signal holder; each invocation returns a new, empty holder.
 */
public final class SignalLiveDataInitializer extends p_2 implements l.z.b.a {
    public static final SignalLiveDataInitializer INSTANCE = new SignalLiveDataInitializer();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public SignalLiveDataInitializer() {
        super(0);
    }
}
