/*
 * Builds a new, empty MutableLiveData on each invoke. SettingsViewModel passes the shared INSTANCE
 * to the lazy delegate behind getEventLiveData.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventLiveDataInitializer extends Lambda implements Function0 {
    public static final EventLiveDataInitializer INSTANCE = new EventLiveDataInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public EventLiveDataInitializer() {
        super(0);
    }
}
