/*
 * Front end over a GarvoNixProvider that chooses between each flag's default and dynamic value by
 * one switch fixed at construction, and maps a null group to the shared name "Default Group".
 */
package app.flags;

import kotlin.jvm.internal.Intrinsics;

public final class FlagManager implements FlagProvider {

  public final boolean useDynamic;

  public final GarvoNixProvider provider;

  public FlagManager(boolean useDynamic, GarvoNixProvider garvoNixProvider) {
    Intrinsics.checkNotNullParameter(garvoNixProvider, "garvoNixProvider");
    this.useDynamic = useDynamic;
    this.provider = garvoNixProvider;
  }

  @Override
  public <T> T getFlag(String flagName, String group) {
    Intrinsics.checkNotNullParameter(flagName, "flagName");
    // A missing group or flag yields null; otherwise useDynamic decides which of the two stored
    // values is returned.
    FlagValue<T> flagValue = this.provider.getFlag(flagName, group == null ? "Default Group" : group);
    return flagValue == null ? null : (useDynamic ? flagValue.dynamicValue : flagValue.defaultValue);
  }

  @Override
  public <T> void registerDefault(String flagName, T defaultValue, String group) {
    Intrinsics.checkNotNullParameter(flagName, "flagName");
    Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");

    // Only boxed primitives and String are accepted, the types the shared-preferences provider
    // writes; anything else throws before the provider is touched.
    if (!(defaultValue instanceof Boolean
        || defaultValue instanceof Byte
        || defaultValue instanceof Character
        || defaultValue instanceof Short
        || defaultValue instanceof Integer
        || defaultValue instanceof Long
        || defaultValue instanceof Float
        || defaultValue instanceof Double
        || defaultValue instanceof String)) {
      throw new IllegalArgumentException("Type is not supported");
    }

    this.provider.registerDefault(flagName, group == null ? "Default Group" : group, defaultValue);
  }
}
