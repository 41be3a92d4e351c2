/*
 * Dagger factory that builds a ReminderScheduler from an Android context and the user settings
 * store.
 */
package app.di.alarm;

import android.content.Context;

import account.settings.UserSettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmSchedulerFactory implements Factory {
    public final Provider<UserSettingsStore> alarmSettingsProvider;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        // Both providers are read at call time and nothing is cached here, so every get builds a
        // new scheduler; sharing one requires a wrapper such as DoubleCheck.
        return new ReminderScheduler(this.contextProvider.get(), this.alarmSettingsProvider.get());
    }

    public AlarmSchedulerFactory(Provider<Context> contextProvider, Provider<UserSettingsStore> alarmSettingsProvider) {
        this.contextProvider = contextProvider;
        this.alarmSettingsProvider = alarmSettingsProvider;
    }
}
