/*
 * Gives dependency consumers the Application, the same object as a Context, and a language string
 * read from resources. provideContext and provideLanguage first require the AppContextModule and
 * reject a null result through Dagger Preconditions. provideApplication returns the field with no
 * checks.
 */
package app.di.context;

import app.core.StringIds;
import android.app.Application;
import android.content.Context;


import dagger.internal.Preconditions;

public final class ContextModule implements ContextProvider {
    public final Application application;
    public final AppContextModule module;

    public ContextModule(AppContextModule module, Application application) {
        this.application = application;
        this.module = module;
    }

    // The module's provider bodies are inlined; a missing module fails as a call on it would.
    @Override
    public final Context provideContext() {
        if (this.module == null) {
            throw null;
        }
        Preconditions.checkNotNull(this.application, "Cannot return null from a non-@Nullable @Provides method");
        return this.application;
    }

    @Override
    public String provideLanguage() {
        if (this.module == null) {
            throw null;
        }
        // The string is read from resources again on each call.
        String language = this.application.getString(StringIds.language);
        Preconditions.checkNotNull(language, "Cannot return null from a non-@Nullable @Provides method");
        return language;
    }

    @Override
    public final Application provideApplication() {
        // No module or null check here, so a null application is returned as it is.
        return this.application;
    }
}
