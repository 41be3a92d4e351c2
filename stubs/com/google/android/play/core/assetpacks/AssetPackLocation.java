/*
 * Stand-in for Play asset delivery's AssetPackLocation: the folder an installed pack's assets sit in.
 */
package com.google.android.play.core.assetpacks;

public class AssetPackLocation {
    private final String assetsPath;

    AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String assetsPath() {
        return assetsPath;
    }
}
