package app.settings;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer for the state holder; each invocation returns a new, empty holder.
 */
public final class StateLiveDataInitializer extends p_2 implements l.z.b.a {
    public static final StateLiveDataInitializer INSTANCE = new StateLiveDataInitializer();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public StateLiveDataInitializer() {
        super(0);
    }
}
