package account.splash;

import kotlin.jvm.internal.Intrinsics;

public final class SplashMessage {
    public final String message;
    /**
     * May be null; only message is checked for null.
     */
    public final String language;

    public SplashMessage(String message, String language) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.language = language;
    }
}
