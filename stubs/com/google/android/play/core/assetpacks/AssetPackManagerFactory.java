/*
 * Stand-in for Play asset delivery (asset packs), which needs the Play Store app: a pack "installs" by
 * copying the pack the project ships under assets/assetpacks/<pack>/ into the app's files (see AssetPackManager).
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackManagerFactory {
    private static AssetPackManager instance;

    private AssetPackManagerFactory() {
    }

    public static synchronized AssetPackManager getInstance(Context context) {
        if (instance == null) {
            instance = new AssetPackManager(context.getApplicationContext());
        }
        return instance;
    }
}
