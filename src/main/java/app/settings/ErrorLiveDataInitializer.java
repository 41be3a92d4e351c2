package app.settings;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer for the error holder; each invocation returns a new, empty holder.
 */
public final class ErrorLiveDataInitializer extends p_2 implements l.z.b.a {
    public static final ErrorLiveDataInitializer INSTANCE = new ErrorLiveDataInitializer();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public ErrorLiveDataInitializer() {
        super(0);
    }
}
