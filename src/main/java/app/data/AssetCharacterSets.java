/*
 * Loads three character tables from app assets and answers whether a character is a hijaiy letter.
 * Each getter reads its asset once, line by line, and keeps the result in a static field. Every
 * instance therefore shares the first successful load, and a failed load is retried on the next
 * call. isHijaiy first folds a character to its base form through the same-hurf map, then checks
 * the folded character against the hijaiy set. Read and format errors leave the process as the
 * original exceptions, undeclared.
 */
package app.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AssetCharacterSets implements CharacterSets {
    /**
     * Static caches, null until the matching getter finishes reading its asset.
     */
    public static Set<Character> hijaiySet = null;
    public static Map<Character, Character> sameHurfMap = null;
    public static Set<Character> primaryHarakahSet = null;
    public final Context context;

    @Override
    public boolean isHijaiy(char c) {
        // Folding example: a same_hurf line "a:b c" maps b and c to a, so isHijaiy('b') tests 'a'.
        // Characters absent from the map are tested unchanged.
        Character ch = getSameHurfMap().get(Character.valueOf(c));
        if (ch != null) {
            c = ch.charValue();
        }
        return getHijaiyLetters().contains(Character.valueOf(c));
    }

    public AssetCharacterSets(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public Set<Character> getPrimaryHarakah() {
        try {
            Set<Character> set = primaryHarakahSet;
            if (set != null) {
                return set;
            }
            LinkedHashSet harakah = new LinkedHashSet();
            InputStream open = this.context.getAssets().open("primary_harakah");
            Intrinsics.checkExpressionValueIsNotNull(open, "context.assets.open(PRIMARY_HARAKAH_FILE_NAME)");
            // Every line must hold exactly one character. An empty or longer line aborts the load
            // with IllegalStateException, and nothing is cached.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (readLine.length() == 1) {
                        char charAt = readLine.charAt(0);
                        harakah.add(Character.valueOf(charAt));
                    } else {
                        throw new IllegalStateException("Wrong File");
                    }
                }
            }
            // Cached only after the whole file has parsed and the reader has closed.
            primaryHarakahSet = harakah;
            return harakah;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Map<Character, Character> getSameHurfMap() {
        try {
            Map<Character, Character> map = sameHurfMap;
            if (map != null) {
                return map;
            }
            LinkedHashMap baseLetters = new LinkedHashMap();
            InputStream open = this.context.getAssets().open("same_hurf");
            Intrinsics.checkExpressionValueIsNotNull(open, "context.assets.open(SAME_HIJAIY_FILE_NAME)");
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Each line is "base:variant variant ...". The limit 0 means no split limit,
                    // and only the first two colon parts are read. An empty line, a line without a
                    // colon or an empty variant token throws an index exception.
                    List<String> parts = StringsKt.split(readLine, new String[]{":"}, false, 0);
                    char base = parts.get(0).charAt(0);
                    for (String variant : StringsKt.split(parts.get(1), new String[]{" "}, false, 0)) {
                        // Only the first character of each token counts. A variant repeated on a
                        // later line is remapped to the later base.
                        baseLetters.put(Character.valueOf(variant.charAt(0)), Character.valueOf(base));
                    }
                }
            }
            sameHurfMap = baseLetters;
            return baseLetters;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Set<Character> getHijaiyLetters() {
        try {
            Set<Character> set = hijaiySet;
            if (set != null) {
                return set;
            }
            LinkedHashSet letters = new LinkedHashSet();
            InputStream open = this.context.getAssets().open("hijaiy");
            Intrinsics.checkExpressionValueIsNotNull(open, "context.assets.open(HIJAIY_FILE_NAME)");
            // Same one-character-per-line rule as the primary harakah file.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (readLine.length() == 1) {
                        char charAt = readLine.charAt(0);
                        letters.add(Character.valueOf(charAt));
                    } else {
                        throw new IllegalStateException("Wrong File");
                    }
                }
            }
            hijaiySet = letters;
            return letters;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable passes through. Declaring a RuntimeException return
        // lets callers write throw sneakyThrow(...) to end the method.
        throw (T) thrown;
    }
}
