/*
 * Error state for an invalid verse range, with a shared INSTANCE.
 */
package app.recite.page;

public final class InvalidRange extends ViewState {
  public static final InvalidRange INSTANCE = new InvalidRange();
  public InvalidRange() {
    super(null);
  }
}
