/*
 * Forwards what-surah submissions and lookups unchanged to the WhatSurahApi service, adding no
 * caching or error handling.
 */
package app.data;

import app.remote.WhatSurahApi;

import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahResponse;
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionRequest;
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class WhatSurahRepositoryImpl implements WhatSurahRepository {
    public final WhatSurahApi whatSurahService;

    public WhatSurahRepositoryImpl(WhatSurahApi whatSurahApi) {
        Intrinsics.checkParameterIsNotNull(whatSurahApi, "whatSurahService");
        this.whatSurahService = whatSurahApi;
    }

    @Override
    public Object submitWhatSurah(WhatSurahSubmissionRequest whatSurahSubmissionRequest, Continuation<? super WhatSurahSubmissionResponse> continuation) {
        return this.whatSurahService.submitWhatSurah(whatSurahSubmissionRequest, continuation);
    }

    @Override
    public Object getWhatSurah(String userToken, String language, Continuation<? super WhatSurahResponse> continuation) {
        return this.whatSurahService.getWhatSurah(userToken, language, continuation);
    }
}
