/*
 * Dagger factory that creates a new AlarmService on every get, reading the initializer from its
 * provider at call time rather than at construction.
 */
package app.di.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmServiceFactory implements Factory {
    public final Provider<AlarmInitializer> alarmInitializerProvider;

    @Override
    public Object get() {
        return new AlarmService(this.alarmInitializerProvider.get());
    }

    public AlarmServiceFactory(Provider<AlarmInitializer> alarmInitializerProvider) {
        this.alarmInitializerProvider = alarmInitializerProvider;
    }
}
