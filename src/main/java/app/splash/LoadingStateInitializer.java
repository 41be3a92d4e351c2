package app.splash;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer for the splash loading holder; each invocation returns a new, empty holder.
 */
public final class LoadingStateInitializer extends p_2 implements l.z.b.a {
    public static final LoadingStateInitializer INSTANCE = new LoadingStateInitializer();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public LoadingStateInitializer() {
        super(0);
    }
}
