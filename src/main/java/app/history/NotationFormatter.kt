package app.history

import java.text.NumberFormat
import java.util.Locale

/**
 * Writes a number in the notation of the UI language (the `language` string, e.g. "EN" or "ID").
 */
object NotationFormatter {
    /**
     * Lowercasing uses Locale.ROOT, so "ID" becomes "id" whatever the device locale.
     */
    @JvmStatic
    fun formatDigit(number: Int, lang: String): String =
        NumberFormat.getIntegerInstance(Locale(lang.lowercase(Locale.ROOT))).format(number)
}
