package app.core.common.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.support.StringColorData

/** The string with each data's character range drawn in its colour. */
fun String.colorfy(colorData: List<StringColorData>): SpannableString {
    val spannable = SpannableString(this)
    for (data in colorData) {
        // Empty ranges such as 3..2 are skipped; a range past the string's length still makes
        // setSpan throw.
        if (!data.range.isEmpty()) {
            // IntRange.last is inclusive and setSpan's end exclusive: range 2..4 becomes end 5.
            spannable.setSpan(ForegroundColorSpan(data.color), data.range.first, data.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
