/*
 * Pairs a value with a string tag, both kept in final fields.
 */
package app.util;

public final class TaggedValue<T> {

  public final T value;
  public final String tag;


  public TaggedValue(T value, String tag, String moduleName) {
    this.value = value;
    this.tag = tag;
  }
}
