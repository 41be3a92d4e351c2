/*
 * Error state carrying the Throwable behind a failure; a null throwable is rejected when it is
 * built.
 */
package app.recite.page;

import kotlin.jvm.internal.Intrinsics;

public final class Failure extends ViewState {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        super(null);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }
}
