package app.di.component3;

/**
 * Marker type returned by the factory; it declares no members.
 */
public interface AppComponent {
}
