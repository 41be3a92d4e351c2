package app.splash;

import l.r_2;
import l.z.b.l_2;
import l.z.c.o;
import l.z.c.p_2;

/**
 * Configures remote config settings with a minimum fetch interval.
 */
public final class FetchIntervalConfigurer extends p_2 implements l_2 {
    public static final FetchIntervalConfigurer INSTANCE = new FetchIntervalConfigurer();

    public FetchIntervalConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        h.d.c.j0.p_2.b bVar = (h.d.c.j0.p_2.b) receiver;
        o.e(bVar, "$receiver");
        // The interval is given in seconds: 3600 seconds means at most one fetch per hour.
        bVar.a(3600L);
        return r_2.a;
    }
}
