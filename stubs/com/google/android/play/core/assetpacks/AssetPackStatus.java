/*
 * Stand-in for Play asset delivery's AssetPackStatus values (the ones this stand-in reports).
 */
package com.google.android.play.core.assetpacks;

public final class AssetPackStatus {
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;
    public static final int CANCELED = 6;

    private AssetPackStatus() {
    }
}
