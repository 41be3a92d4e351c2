package app.remote;

import com.lorvevia.funmurojaah.gateway.datamodel.SurahDataModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SurahListApi {
    /**
     * The language value is substituted into the file name, e.g. "en" requests
     * assets/list-surah-en.json.
     */
    @GET("assets/list-surah-{language}.json")
    Object getSurahList(@Path("language") String language, Continuation<? super List<SurahDataModel>> continuation);
}
