package app.di.component;

import android.content.Context;

import com.lorvevia.funmurojaah.R;

import dagger.internal.Factory;

import h.d.a.c.e0.h_2;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each get() reads the language string resource from the supplied context.
 */
public final class LanguageProvider implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.language);
        // Kotlin's check throws a NullPointerException if the resource lookup returns null.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.language)");
        h_2.e0(string, "Cannot return null from a non-@Nullable @Provides method");
        return string;
    }

    public LanguageProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
