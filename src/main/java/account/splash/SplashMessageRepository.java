package account.splash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SplashMessageRepository {
    /**
     * Returns synchronously, so it can only read data already cached on the device.
     */
    SplashMessage getSplashMessage(String language);

    Object cacheSplashMessage(String language, Continuation<? super Unit> continuation);
}
