/*
 * Reads Quran page tables from app assets and caches them in static fields shared by all
 * instances. Juz start pages and per-page verse ranges are loaded here on first use.
 * surahStartingPages is filled by QuranPageGatewayImpl, which reads its asset through this
 * object's context. Both readers close the stream before returning, and parse errors reach the
 * caller as the original exceptions.
 */
package app.data;

import android.content.Context;

import app.model.VerseMetaData;
import app.model.VerseMetaDataRange;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuranPageDataSource {
    /**
     * Line i of each asset becomes entry i, so entry i stands for item number i + 1.
     */
    public static List<Integer> juzStartingPages = null;
    public static List<Integer> surahStartingPages = null;
    public static List<VerseMetaDataRange> quranPageRanges = null;
    public final Context context;

    public QuranPageDataSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final int getJuzStartPage(int juzNumber) {
        try {
            // The list is cached only if every line parses as an integer. A blank or non-numeric
            // line throws NumberFormatException, and the next call reloads the file.
            if (juzStartingPages == null) {
                InputStream open = this.context.getAssets().open("juz_starting_page");
                Intrinsics.checkExpressionValueIsNotNull(open, "context.assets.open(JUZ_STARTING_PAGE_FILE_NAME)");
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
                    List<Integer> startPages = new ArrayList<>();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        startPages.add(Integer.valueOf(Integer.parseInt(readLine)));
                    }
                    juzStartingPages = startPages;
                }
            }
            // juzNumber is 1-based: juz 1 reads index 0. A number below 1 or past the file's line
            // count throws IndexOutOfBoundsException.
            return juzStartingPages.get(juzNumber - 1).intValue();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final List<VerseMetaDataRange> getQuranPageRanges() {
        try {
            if (quranPageRanges == null) {
                InputStream open = this.context.getAssets().open("quran_page");
                Intrinsics.checkExpressionValueIsNotNull(open, "context.assets.open(QURAN_PAGE_FILE_NAME)");
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
                    List<VerseMetaDataRange> ranges = new ArrayList<>();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // Each line is "a:b c:d", the first and last verse of one page. For "2:6
                        // 2:16" the range runs from VerseMetaData(2, 6) to VerseMetaData(2, 16).
                        // Extra space-separated fields are ignored, and a missing one throws.
                        List<String> parts = StringsKt.split(readLine, new String[]{" "}, false, 0);
                        List<String> startParts = StringsKt.split(parts.get(0), new String[]{":"}, false, 0);
                        List<String> endParts = StringsKt.split(parts.get(1), new String[]{":"}, false, 0);
                        VerseMetaData start = new VerseMetaData(Integer.parseInt(startParts.get(0)), Integer.parseInt(startParts.get(1)));
                        VerseMetaData end = new VerseMetaData(Integer.parseInt(endParts.get(0)), Integer.parseInt(endParts.get(1)));
                        ranges.add(new VerseMetaDataRange(start, end));
                    }
                    quranPageRanges = ranges;
                }
            }
            return quranPageRanges;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
