/*
 * Dagger factory that reads the string resource R.string.language from the provided context and
 * returns it, throwing if the context or the result is null.
 */
package app.di.component;

import android.content.Context;

import com.lorvevia.funmurojaah.R;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageProvider implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // Resolved against the context's current configuration, so alternate resource folders can
        // supply a different value per locale.
        String string = context.getString(R.string.language);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.language)");
        Preconditions.checkNotNull(string, "Cannot return null from a non-@Nullable @Provides method");
        return string;
    }

    public LanguageProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
