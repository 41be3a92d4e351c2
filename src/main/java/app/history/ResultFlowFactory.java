package app.history;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer with zero arguments that returns a fresh flow on every invoke call.
 */
public final class ResultFlowFactory extends p_2 implements l.z.b.a {
    public static final ResultFlowFactory INSTANCE = new ResultFlowFactory();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public ResultFlowFactory() {
        super(0);
    }
}
