/*
 * Stand-in for Play asset delivery's AssetPackManager: fetch copies a pack the project ships (assets/assetpacks/<pack>/)
 * into filesDir/assetpacks/<pack>/ and reports COMPLETED (or FAILED when no such pack ships) to the listeners on the
 * main thread; getPackLocation gives the folder of an installed pack, null before.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike Play's fetch, which downloads packs in the background, reports progress states and
 * returns a Task, this fetch returns nothing and copies each shipped pack on the calling thread
 * into a .part folder renamed into place, so listeners hear only COMPLETED or FAILED.
 */
public class AssetPackManager {
    private final Context context;
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    AssetPackManager(Context context) {
        this.context = context;
    }

    private File packDir(String packName) {
        return new File(new File(context.getFilesDir(), "assetpacks"), packName);
    }

    public AssetPackLocation getPackLocation(String packName) {
        File dir = packDir(packName);
        return dir.isDirectory() ? new AssetPackLocation(dir.getAbsolutePath()) : null;
    }

    public void fetch(List<String> packNames) {
        for (String packName : packNames) {
            int status;
            try {
                String[] shipped = context.getAssets().list("assetpacks/" + packName);
                if (shipped == null || shipped.length == 0) {
                    throw new IOException("no asset pack " + packName);
                }
                File tmp = new File(packDir(packName).getPath() + ".part");
                copy(context.getAssets(), "assetpacks/" + packName, tmp);
                status = tmp.renameTo(packDir(packName)) ? AssetPackStatus.COMPLETED : AssetPackStatus.FAILED;
            } catch (IOException e) {
                status = AssetPackStatus.FAILED;
            }
            AssetPackState state = new AssetPackState(status);
            main.post(() -> {
                for (AssetPackStateUpdateListener listener : listeners) {
                    listener.onStateUpdate(state);
                }
            });
        }
    }

    private static void copy(AssetManager assets, String path, File to) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            to.mkdirs();
            for (String child : children) {
                copy(assets, path + "/" + child, new File(to, child));
            }
            return;
        }
        to.getParentFile().mkdirs();
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }
}
