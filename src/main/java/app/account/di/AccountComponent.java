package app.account.di;

/**
 * The account graph as the screen graph names it: the shared app.di graph (DaggerAppComponent).
 */
public interface AccountComponent extends app.di.AppComponent {
}
