/*
 * Immutable holder for splash message text, which must be non-null, and an optional nullable
 * source.
 */
package account.splash;

import kotlin.jvm.internal.Intrinsics;

public final class SplashMessage {
    public final String message;
    public final String source;

    public SplashMessage(String message, String source) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.source = source;
    }
}
