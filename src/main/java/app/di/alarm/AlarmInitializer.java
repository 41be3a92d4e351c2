/*
 * A single no-argument initialization hook, which AlarmService receives through its constructor.
 */
package app.di.alarm;

public interface AlarmInitializer {
    void initialize();
}
