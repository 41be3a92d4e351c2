/*
 * Stand-in for Play asset delivery's AssetPackState: a pack's AssetPackStatus.
 */
package com.google.android.play.core.assetpacks;

/**
 * Unlike Play's, gives no pack name or progress, only status.
 */
public class AssetPackState {
    private final int status;

    AssetPackState(int status) {
        this.status = status;
    }

    public int status() {
        return status;
    }
}
