package app.settings;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer for the event holder; each invocation returns a new, empty holder.
 */
public final class EventLiveDataInitializer extends p_2 implements l.z.b.a {
    public static final EventLiveDataInitializer INSTANCE = new EventLiveDataInitializer();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public EventLiveDataInitializer() {
        super(0);
    }
}
