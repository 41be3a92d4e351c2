package app.data;

import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahResponse;
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionRequest;
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionResponse;

import kotlin.coroutines.Continuation;

public interface WhatSurahRepository {
    /**
     * The request is passed through to the remote API as it stands.
     */
    public Object submitWhatSurah(WhatSurahSubmissionRequest whatSurahSubmissionRequest, Continuation<? super WhatSurahSubmissionResponse> continuation);

    public Object getWhatSurah(String str, String str2, Continuation<? super WhatSurahResponse> continuation);
}
