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
     * Streams the asset into a file beside databaseFile and only then moves it over databaseFile,
     * so an exception mid-copy leaves no partial file under the database's name (it still leaves
     * both streams unclosed).
     */
    public final void copyDatabaseFromAssets() throws IOException {
        File partialFile = new File(this.databaseFile.getPath() + ".part");
        InputStream myInput = this.context.getAssets().open(DATABASE_NAME);
        OutputStream output = new FileOutputStream(partialFile);

        byte[] buffer = new byte[1024];

        int length;
        while ((length = myInput.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        output.flush();
        output.close();
        myInput.close();
        if (!partialFile.renameTo(this.databaseFile)) {
            throw new IOException("Could not move the copied database into place");
        }
    }

    public final void ensureDatabaseCopied() {
        // Copies when the file is absent or holds a database from before version 2, before any
        // connection is open on it; a failed copy leaves no file, so the next call copies again.
        if (!this.databaseFile.exists() || storedVersion() < 2) {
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

    private int storedVersion() {
        SQLiteDatabase database = SQLiteDatabase.openDatabase(this.databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return database.getVersion();
        } finally {
            database.close();
        }
    }

    public QuranDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 2);
        this.context = context;
        this.databaseFile = context.getDatabasePath(DATABASE_NAME);
    }
}
