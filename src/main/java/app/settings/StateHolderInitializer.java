package app.settings;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer that supplies a new, empty value holder each time it is invoked.
 */
public final class StateHolderInitializer extends p_2 implements l.z.b.a {
    public static final StateHolderInitializer INSTANCE = new StateHolderInitializer();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public StateHolderInitializer() {
        super(0);
    }
}
