package app.di;

/**
 * Holds the application-wide component.
 */
public final class AppComponentHolder {
  /**
   * Null until a component is assigned. Readers must not run before that assignment.
   */
  public static AppComponent accountComponent;
}
