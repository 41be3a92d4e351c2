package app.recite.page;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer producing the presenter's loading-flag stream.
 */
public final class LoadingLiveDataFactory extends p_2 implements l.z.b.a {
public static final LoadingLiveDataFactory INSTANCE = new LoadingLiveDataFactory();

    public LoadingLiveDataFactory() {
        super(0);
    }

    // invoke() = new r_2<T>()
    @Override
    public Object invoke() {
        return new r_2();
    }
}
