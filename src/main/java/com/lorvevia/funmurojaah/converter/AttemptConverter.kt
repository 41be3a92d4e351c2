/*
 * Converts ViewModelAttempt to and from a single Klaxon JSON string of the form "index attempts",
 * with the attempts joined by commas. For example, hurfIndex 3 with attempts a and b becomes "3
 * a,b".
 */
package com.lorvevia.funmurojaah.converter

import com.beust.klaxon.Converter
import com.beust.klaxon.JsonValue
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt

object AttemptConverter : Converter {
    override fun canConvert(cls: Class<*>) = cls == ViewModelAttempt::class.java

    override fun fromJson(jv: JsonValue): Any {
        val s = jv.string!!
        val strings = s.split(" ", limit = 2)
        val hurfIndex = strings[0].toInt()
        // An empty tail, as in "3 ", gives an empty list instead of a list with one empty entry.
        val attempts = if (strings[1].isEmpty()) mutableListOf() else strings[1].split(",").toMutableList()
        return ViewModelAttempt(hurfIndex, attempts)
    }

    override fun toJson(value: Any) =
        """"${(value as ViewModelAttempt)
            .let {
                it.hurfIndex.toString() + " " +
                        it.attemptsInHurf.joinToString(",") { it }
            }}""""


}
