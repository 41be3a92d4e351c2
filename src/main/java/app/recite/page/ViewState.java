package app.recite.page;

/**
 * Base of the recite page view states; the marker constructor ignores its argument.
 */
public abstract class ViewState {
  public ViewState() {
  }

  public ViewState(l.z.c.h_2 marker) {
    this();
  }
}
