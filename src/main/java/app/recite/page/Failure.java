package app.recite.page;

import l.z.c.o;

/**
 * View state carrying the error that ends in the unexpected-error dialog with a retry option.
 */
public final class Failure extends ViewState {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        super(null);
        o.e(throwable, "throwable");
        this.throwable = throwable;
    }
}
