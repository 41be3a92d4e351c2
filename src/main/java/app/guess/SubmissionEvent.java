/*
 * A GuessSurahEvent that carries one WhatSurahSubmissionResult, set once through the parent's
 * marker constructor.
 */
package app.guess;

import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubmissionEvent extends GuessSurahEvent {

    public final WhatSurahSubmissionResult result;

    public SubmissionEvent(WhatSurahSubmissionResult result) {
        super((DefaultConstructorMarker) null);
        this.result = result;
    }
}
