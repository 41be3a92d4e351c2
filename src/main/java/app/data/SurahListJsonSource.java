/*
 * Reads the surah list for a language from a JSON asset on every call, with no caching. The asset
 * holds a top-level array of objects. Each object is turned into a SurahDataModel from its name
 * and enabled fields. The reader is closed whether parsing succeeds or fails.
 */
package app.data;

import android.content.Context;
import android.content.res.AssetManager;

import com.beust.klaxon.JsonObject;
import com.beust.klaxon.JsonReader;
import com.lorvevia.funmurojaah.gateway.datamodel.SurahDataModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class SurahListJsonSource implements SurahListSource {
    public final Context context;

    public SurahListJsonSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public List<SurahDataModel> getSurahList(String language) {
        try {
            Intrinsics.checkParameterIsNotNull(language, "language");
            AssetManager assets = this.context.getAssets();
            // The file name is built from the lowercased language, so "EN" opens
            // list-surah-en.json. toLowerCase here follows the default locale.
            StringBuilder builder = new StringBuilder("list-surah-");
            String lowerCase = language.toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
            InputStream open = assets.open(builder.append(lowerCase).append(".json").toString());
            Intrinsics.checkExpressionValueIsNotNull(open, "context.assets.open(getS…ahListFileName(language))");
            JsonReader jsonReader = new JsonReader(new BufferedReader(new InputStreamReader(open)));
            List<SurahDataModel> list;
            try {
                list = jsonReader.beginArray(() -> {
                    List<SurahDataModel> surahs = new ArrayList<>();
                    while (jsonReader.hasNext()) {
                        JsonObject object = jsonReader.nextObject();
                        // A missing name becomes an empty string, and a missing enabled becomes
                        // false. An enabled value that is not a JSON boolean throws
                        // ClassCastException.
                        String name = object.string("name");
                        // JsonObject.boolean() is not callable from Java, so the value is read from the map directly
                        Boolean enabled = (Boolean) object.get("enabled");
                        surahs.add(new SurahDataModel(name == null ? "" : name,
                                enabled != null ? enabled.booleanValue() : false));
                    }
                    return surahs;
                });
            } catch (Throwable throwable) {
                // closeFinally closes the reader and attaches any close failure to the original
                // exception as suppressed, so the parse error is what the caller sees.
                CloseableKt.closeFinally(jsonReader, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(jsonReader, null);
            return list;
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
