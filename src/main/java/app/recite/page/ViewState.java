package app.recite.page;

/**
 * Base for the recite page's error states, InvalidRange and Failure.
 */
public abstract class ViewState {
  public ViewState() {
  }

  /**
   * Subclasses pass null here; the marker is ignored and construction goes through the no-argument
   * constructor.
   */
  public ViewState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this();
  }
}
