package app.splash;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer for the splash event holder; each invocation returns a new, empty holder.
 */
public final class EventStateInitializer extends p_2 implements l.z.b.a {
    public static final EventStateInitializer INSTANCE = new EventStateInitializer();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public EventStateInitializer() {
        super(0);
    }
}
