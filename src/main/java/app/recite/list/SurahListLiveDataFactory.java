package app.recite.list;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer that creates the surah list live data the first time it is read.
 */
public final class SurahListLiveDataFactory extends p_2 implements l.z.b.a {
    public static final SurahListLiveDataFactory INSTANCE = new SurahListLiveDataFactory();

    public SurahListLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new r_2();
    }
}
