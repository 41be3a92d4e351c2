package app.flags;

import java.util.Map;

/**
 * Holds default and dynamic flag values, grouped by group name.
 */
public interface GarvoNixProvider {

  <T> FlagValue<T> getFlag(String flagName, String group);

  <T> void setDynamicValue(String flagName, String group, T dynamicValue);

  <T> void registerDefault(String flagName, String group, T defaultValue);

  /**
   * Grouped by group name first, then by flag name.
   */
  public Map<String, Map<String, FlagValue<? extends Object>>> getAllFlags();
}
