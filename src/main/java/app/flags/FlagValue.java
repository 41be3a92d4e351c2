/*
 * Pairs a flag's registered default with its current dynamic value.
 */
package app.flags;

public final class FlagValue<T> {

  public final T defaultValue;
  public final T dynamicValue;

  public FlagValue(T defaultValue, T dynamicValue) {
    this.defaultValue = defaultValue;
    this.dynamicValue = dynamicValue;
  }
}
