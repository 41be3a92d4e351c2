package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt database shipped in assets and copied into the app's database directory, rather
 * than building tables in onCreate.
 */
public final class QuranDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used both as the asset file name and as the database name, so the asset and the on-disk copy
     * must share this name.
     */
    private static final String DATABASE_NAME = "quran.ar.uthmani.v2.db";

    public SQLiteDatabase db;
    public final Context context;
    public final File databaseFile;

    /**
     * Closes the separately opened handle stored in db before letting the base helper close its
     * own.
     */
    public synchronized void close() {
        SQLiteDatabase database = this.db;
        if (database != null) {
            database.close();
        }

        super.close();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any database from before version 2 is dropped and replaced by a fresh copy of the asset.
        if (oldVersion < 2) {
            context.deleteDatabase(DATABASE_NAME);
            ensureDatabaseCopied();
        }
    }

    /**
     * Streams the asset byte by byte into databaseFile, overwriting it; an exception mid-copy
     * leaves both streams unclosed and may leave a partial file.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = this.context.getAssets().open(DATABASE_NAME);
        OutputStream output = new FileOutputStream(this.databaseFile);

        byte[] buffer = new byte[1024];

        int length;
        while ((length = myInput.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        output.flush();
        output.close();
        myInput.close();
    }

    public final void ensureDatabaseCopied() {
        // Copies only when the file is absent, so an existing file is never refreshed here, even
        // if it is a partial copy.
        if (!this.databaseFile.exists()) {
            try {
                this.copyDatabaseFromAssets();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (IOException e) {
                // Turns a copy failure into an Error, which ordinary catch (Exception) blocks do
                // not catch.
                throw new Error("ErrorCopyingDataBase");
            }
        }

    }

    public QuranDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 2);
        this.context = context;
        File databasePath = context.getDatabasePath(DATABASE_NAME);
        this.databaseFile = databasePath;
    }
}
