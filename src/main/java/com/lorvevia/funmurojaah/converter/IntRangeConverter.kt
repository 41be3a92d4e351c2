/*
 * Converts an IntRange to and from a Klaxon JSON string "first..last", so 2..5 round-trips as
 * "2..5". fromJson expects both bounds to parse as integers.
 */
package com.lorvevia.funmurojaah.converter

import com.beust.klaxon.Converter
import com.beust.klaxon.JsonValue
import kotlin.ranges.IntRange

object IntRangeConverter : Converter {
    override fun canConvert(cls: Class<*>) = cls == IntRange::class.java

    override fun fromJson(jv: JsonValue): Any {
        val s = jv.string!!
        val strings = s.split("..")
        val first: Int = strings[0].toInt()
        val last = strings[1].toInt()
        return IntRange(first, last)
    }

    override fun toJson(value: Any) =
        """"${(value as IntRange)
            .let { "${it.first}..${it.last}" }}""""
}
