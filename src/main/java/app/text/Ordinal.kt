package app.text

/**
 * Ordinal form of a count in the app's language ("language" string: EN or ID): 1st, 2nd, 3rd,
 * 4th, 11th… in English, ke-1, ke-2… in Indonesian.
 */
fun Int.toOrdinal(language: String): String {
    // Case is ignored; any value other than ID gets the English form.
    if (language.equals("ID", ignoreCase = true)) return "ke-$this"
    // Values ending in 11 to 13 take "th", so 112 gives 112th and 121 gives 121st.
    val suffix = if (this % 100 in 11..13) "th" else when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
    return "$this$suffix"
}
