/*
 * Dagger factory that returns the LocalBroadcastManager for the provided context, throwing if the
 * context or the result is null.
 */
package app.di.component;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LocalBroadcastManagerProvider implements Factory {
    /**
     * Read inside get rather than at construction, so the context is fetched only when the manager
     * is first requested.
     */
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // getInstance returns one process-wide manager tied to the application context, so
        // repeated calls return the same object even without DoubleCheck.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(localBroadcastManager, "LocalBroadcastManager.getInstance(context)");
        Preconditions.checkNotNull(localBroadcastManager, "Cannot return null from a non-@Nullable @Provides method");
        return localBroadcastManager;
    }

    public LocalBroadcastManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
