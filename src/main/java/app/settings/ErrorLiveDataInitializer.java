/*
 * Creates a new, empty MutableLiveData each time it is invoked. SettingsViewModel passes the
 * shared INSTANCE to a lazy delegate, so the error holder is built on first access.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorLiveDataInitializer extends Lambda implements Function0 {
    public static final ErrorLiveDataInitializer INSTANCE = new ErrorLiveDataInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public ErrorLiveDataInitializer() {
        super(0);
    }
}
