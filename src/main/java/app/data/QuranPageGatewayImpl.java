/*
 * Answers page, juz and surah lookups on top of QuranPageDataSource's cached asset tables, and
 * deletes stored page images. A page number is a position in the page-range list plus one, and juz
 * lookups scan the juz start pages. Surah start pages are loaded here into the data source's
 * static field, so the data source and this class share that cache. Apart from clearPageImages,
 * every method reads assets on first use and rethrows read and parse errors unchanged.
 */
package app.data;

import android.content.Context;

import app.model.SurahMetaData;
import app.model.VerseMetaData;
import app.model.VerseMetaDataRange;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;

public final class QuranPageGatewayImpl implements QuranPageGateway {
    public final Context context;
    public final QuranPageDataSource dataSource;

    @Override
    public int getPageOfVerse(VerseMetaData verseMetaData) {
        Intrinsics.checkParameterIsNotNull(verseMetaData, "verseMetaData");
        // Linear scan over all pages. The first range whose start and end bracket the verse,
        // inclusive at both ends, wins, and -1 means no page holds it.
        Iterator<IndexedValue<VerseMetaDataRange>> it = CollectionsKt.withIndex(this.dataSource.getQuranPageRanges()).iterator();
        while (it.hasNext()) {
            IndexedValue<VerseMetaDataRange> indexedValue = it.next();
            VerseMetaDataRange verseMetaDataRange = indexedValue.getValue();
            if (verseMetaData.compareTo(verseMetaDataRange.start) >= 0
                    && verseMetaData.compareTo(verseMetaDataRange.end) <= 0) {
                return indexedValue.getIndex() + 1;
            }
        }
        return -1;
    }

    @Override
    public void clearPageImages() {
        File file = new File(this.context.getFilesDir(), "quran_image");
        // Bottom-up order visits children before their directory, so each directory is already
        // empty when its own delete runs. The quran_image root is deleted last.
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
        Iterator<File> it = new FileTreeWalk(file, direction).iterator();
        boolean deleted = true;
        while (it.hasNext()) {
            File child = it.next();
            // An entry counts as gone if delete succeeds or it no longer exists. A failure does
            // not stop the walk.
            deleted = (child.delete() || !child.exists()) && deleted;
        }
    }

    @Override
    public int getSurahStartPage(SurahMetaData surahMetaData) {
        try {
            Intrinsics.checkParameterIsNotNull(surahMetaData, "surahMetaData");
            int surahNumber = surahMetaData.surahNumber;
            if (QuranPageDataSource.surahStartingPages == null) {
                InputStream stream = this.dataSource.context.getAssets().open("surah_starting_page");
                Intrinsics.checkExpressionValueIsNotNull(stream, "context.assets.open(SURAH_STARTING_PAGE_FILE_NAME)");
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                    ArrayList<Integer> list = new ArrayList<>();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        list.add(Integer.valueOf(Integer.parseInt(line)));
                    }
                    QuranPageDataSource.surahStartingPages = list;
                }
            }
            // surahNumber is 1-based: surah 1 reads index 0.
            return QuranPageDataSource.surahStartingPages.get(surahNumber - 1).intValue();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public QuranPageGatewayImpl(Context context, QuranPageDataSource quranPageDataSource) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(quranPageDataSource, "quranPageGatewayImpl");
        this.context = context;
        this.dataSource = quranPageDataSource;
    }

    @Override
    public int getJuzOfPage(int pageNumber) {
        // Returns the juz before the first one that starts after the page. With juz 2 starting at
        // page 22, page 21 gives 1, while page 22 moves on to test juz 3. A page before juz 1's
        // start gives 0, and a page past every start gives 30.
        for (int juz = 1; juz <= 30; juz++) {
            if (this.dataSource.getJuzStartPage(juz) > pageNumber) {
                return juz - 1;
            }
        }
        return 30;
    }

    @Override
    public VerseMetaDataRange getVerseRangeOfPage(int pageNumber) {
        // Page 1 maps to the first line of the quran_page asset.
        return this.dataSource.getQuranPageRanges().get(pageNumber - 1);
    }

    @Override
    public int getJuzStartPage(int juzNumber) {
        return this.dataSource.getJuzStartPage(juzNumber);
    }

    // Rethrows checked exceptions unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
