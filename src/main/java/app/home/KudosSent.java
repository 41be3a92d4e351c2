/*
 * Successful-send state; equals is not overridden, so observers match the shared instance.
 */
package app.home;

public final class KudosSent extends KudosState {

  /**
   * The singleton instance.
   */
  public static final KudosSent instance = new KudosSent();

  public KudosSent() {
    super();
  }
}
