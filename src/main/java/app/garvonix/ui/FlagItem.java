/*
 * List entry for one flag, carrying its name, registered default and current dynamic value, all
 * three required non-null.
 */
package app.garvonix.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FlagItem extends ListItem {

  public final String flagName;
  public final Object defaultValue;
  /**
   * Left mutable, unlike the name and default, so the entry's value can be changed in place.
   */
  public Object dynamicValue;

  public FlagItem(String flagName, Object defaultValue, Object dynamicValue) {
    Intrinsics.checkNotNullParameter(flagName, "flagName");
    Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
    Intrinsics.checkNotNullParameter(dynamicValue, "dynamicValue");

    this.flagName = flagName;
    this.defaultValue = defaultValue;
    this.dynamicValue = dynamicValue;
  }
}
