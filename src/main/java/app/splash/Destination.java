package app.splash;

/**
 * Base type for splash navigation targets, which are compared by identity.
 */
public abstract class Destination {
    public Destination() {
    }

    public Destination(l.z.c.h_2 marker) {
        this();
    }
}
