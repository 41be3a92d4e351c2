/*
 * Builds groups of similar letter strings from the similar_hurf asset and caches the result
 * statically for all instances. A line without a colon is one group of space-separated tokens. A
 * line with one colon expands into one group per suffix, pairing every prefix with it. Groups are
 * sets, so repeated tokens collapse; they are collected in file order and wrapped in a ValueList.
 */
package app.data;

import android.content.Context;

import common.ValueList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SimilarHurfAssetSource implements app.gateway.SimilarHurfGateway {
    public static ValueList<String> similarHurfCache = null;
    public final Context context;

    public SimilarHurfAssetSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public ValueList<String> getSimilarHurfGroups() {
        try {
            ValueList<String> cached = similarHurfCache;
            if (cached != null) {
                return cached;
            }
            InputStream open = this.context.getAssets().open("similar_hurf");
            Intrinsics.checkExpressionValueIsNotNull(open, "context.assets.open(SIMILAR_HURF_FILE_NAME)");
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
                String readLine = bufferedReader.readLine();
                List groups = new ArrayList();
                for (; readLine != null; readLine = bufferedReader.readLine()) {
                    List<String> parts = StringsKt.split(readLine, new String[]{":"}, false, 0);
                    // A blank line yields a group holding one empty string. Lines with two or more
                    // colons match neither branch and are skipped.
                    if (parts.size() == 1) {
                        groups.add(CollectionsKt.toSet(StringsKt.split(readLine, new String[]{" "}, false, 0)));
                    } else if (parts.size() == 2) {
                        // Example: "a b:x y" gives {ax, bx} and then {ay, by}.
                        Iterable<String> prefixes = StringsKt.split(parts.get(0), new String[]{" "}, false, 0);
                        for (String suffix : StringsKt.split(parts.get(1), new String[]{" "}, false, 0)) {
                            // Sized to the prefix count, since each suffix pairs once with every
                            // prefix.
                            Collection<String> combined = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prefixes, 10));
                            Iterator<String> it = prefixes.iterator();
                            while (it.hasNext()) {
                                combined.add(it.next() + suffix);
                            }
                            groups.add(CollectionsKt.toSet(combined));
                        }
                    }
                }
                ValueList<String> similarHurf = new ValueList<>(groups);
                // Cached only after the whole file is read. An exception leaves the cache null, so
                // the next call retries.
                similarHurfCache = similarHurf;
                return similarHurf;
            }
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
