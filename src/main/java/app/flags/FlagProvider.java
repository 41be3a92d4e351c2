package app.flags;

/**
 * Abstraction for flag manager.
 */
public interface FlagProvider {

  <T> T getFlag(String flagName, String group);

  <T> void registerDefault(String flagName, T defaultValue, String group);
}
