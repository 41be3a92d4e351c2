/*
 * Contract for getting the Application, a Context and the language string.
 */
package app.di.context;

import android.app.Application;
import android.content.Context;

public interface ContextProvider {
    public String provideLanguage();
    public Context provideContext();

    public Application provideApplication();
}
