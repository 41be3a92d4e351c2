package app.home;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Supplies a fresh r_2 of BaseState on every invoke; the 0 passed to super is the arity of invoke.
 */
public final class StateHolderFactory extends p_2 implements l.z.b.a {

    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public StateHolderFactory() {
        super(0);
    }

    @Override
    public r_2<BaseState> invoke() {
        return new r_2<>();
    }
}
