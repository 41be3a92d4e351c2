package app.recite.page;

/**
 * Stateless view state, so one shared INSTANCE is enough; ErrorObserver treats it as an invalid
 * verse range.
 */
public final class Idle extends ViewState {
  public static final Idle INSTANCE = new Idle();
  public Idle() {
    super(null);
  }
}
