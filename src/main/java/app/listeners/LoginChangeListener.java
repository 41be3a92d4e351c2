/*
 * Argument-free callback signalling a login change.
 */
package app.listeners;

public interface LoginChangeListener {
  void onLoginChange();
}
