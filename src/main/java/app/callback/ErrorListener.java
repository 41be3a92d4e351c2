/*
 * Callback interface through which an implementer receives a reported Throwable.
 */
package app.callback;

public interface ErrorListener {

    void onError(Throwable e);

}
