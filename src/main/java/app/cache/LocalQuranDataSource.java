/*
 * Serves verses from the arabic_text table of a bundled SQLite database through the
 * VerseRepository methods. The constructor has the helper copy the asset database into place when
 * needed, then keeps one readable connection in database. Both queries build their SQL from
 * integers, read the text and ayah columns through a cursor, and close the cursor before
 * returning.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.VerseRepository;
import app.model.Verse;
import app.model.VerseMetaData;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only access to the arabic_text table.
 */
public final class LocalQuranDataSource implements VerseRepository {

    public final SQLiteDatabase database;

    @Override
    public List<Verse> getVersesOfSurah(final int surahNumber) {
        // Rows come back sorted by ayah, so list order is verse order. A surah with no rows gives
        // an empty list rather than an error.
        final String sql = "SELECT * FROM arabic_text WHERE sura=" + surahNumber + " ORDER BY ayah";
        Cursor cursor = database.rawQuery(sql, null);
        List<Verse> verses = new ArrayList<Verse>();

        Verse newVerse;
        while (cursor.moveToNext()) {
            final String text = cursor.getString(cursor.getColumnIndex("text"));
            int ayah = cursor.getInt(cursor.getColumnIndex("ayah"));
            VerseMetaData verseMetaData = new VerseMetaData(surahNumber, ayah);
            newVerse = new Verse(verseMetaData, text);
            verses.add(newVerse);
        }

        cursor.close();
        return verses;
    }

    @Override
    public Verse getVerse(final VerseMetaData verseMetaData) {
        String sql = "SELECT * FROM arabic_text WHERE sura=" + verseMetaData.surahNumber + " AND ayah=" + verseMetaData.ayahNumber;
        Cursor cursor = this.database.rawQuery(sql, null);

        // A missing surah/ayah pair throws instead of returning null, after closing the cursor.
        if(!cursor.moveToNext()){
            cursor.close();
            throw new IllegalArgumentException("Wrong surah and ayah");
        }
        Verse verse = new Verse(verseMetaData, cursor.getString(cursor.getColumnIndex("text")));
        cursor.close();
        return verse;
    }

    /**
     * Unless bit 2 of flags is set, dbManager must be non-null, because it is used right after.
     */
    public LocalQuranDataSource(final Context context, QuranDatabaseHelper dbManager, int flags) {
        // Bit 2 of flags asks for a default helper instead of the given one
        if ((flags & 2) != 0) {
            dbManager = new QuranDatabaseHelper(context);
        }

        dbManager.ensureDatabaseCopied();
        // Setting dbManager.db makes the following close() shut this connection as well.
        // getReadableDatabase then opens the connection that is kept, passing through the helper's
        // onCreate/onUpgrade version checks.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(dbManager.databaseFile.getAbsolutePath(), null, SQLiteDatabase.CREATE_IF_NECESSARY);
        dbManager.db = database;
        dbManager.close();
        database = dbManager.getReadableDatabase();
        this.database = database;
    }
}
