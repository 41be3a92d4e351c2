package app.home;

/**
 * Base of the kudos states the dialog observes.
 */
public abstract class KudosState {


  /**
   * Creates new instance.
   */
  public KudosState() {
  }
}
