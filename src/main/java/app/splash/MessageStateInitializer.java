package app.splash;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Lazy initializer for the splash message holder; each invocation returns a new, empty holder.
 */
public final class MessageStateInitializer extends p_2 implements l.z.b.a {
    public static final MessageStateInitializer INSTANCE = new MessageStateInitializer();

    @Override
    public Object invoke() {
        return new r_2<>();
    }

    public MessageStateInitializer() {
        super(0);
    }
}
