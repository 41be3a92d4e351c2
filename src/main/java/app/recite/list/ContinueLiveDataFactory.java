package app.recite.list;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer that creates the continue-position live data the first time it is read.
 */
public final class ContinueLiveDataFactory extends p_2 implements l.z.b.a {
    public static final ContinueLiveDataFactory INSTANCE = new ContinueLiveDataFactory();

    public ContinueLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new r_2();
    }
}
