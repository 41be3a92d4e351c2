package app.recite.page;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer producing the presenter's event stream.
 */
public final class EventLiveDataFactory extends p_2 implements l.z.b.a {
public static final EventLiveDataFactory INSTANCE = new EventLiveDataFactory();

    public EventLiveDataFactory() {
        super(0);
    }

    // invoke() = new r_2<T>()
    @Override
    public Object invoke() {
        return new r_2();
    }
}
