/*
 * Holds one shared RetrofitProvider in a static field, null until something assigns it.
 */
package app.network.api;

public final class ApiHolder {
    public static RetrofitProvider remoteComponent;
}
