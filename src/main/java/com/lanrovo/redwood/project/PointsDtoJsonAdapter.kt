/*
 * Converts PointsDto to and from a JSON object of eight numeric fields, named as x and y
 * coordinates of four corners. fromJson reads the object once. It matches each key against the
 * options table and decodes matches through one shared Double adapter into local nullable slots.
 * Only after endObject does it check that every slot was filled, and then it builds the object.
 * toJson writes the same eight names in a fixed order, and the adapter has no mutable fields.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PointsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointsDto>() {

    /**
     * Each name's position here is the number that the when branches in fromJson match on, so
     * reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bottomLeftX",
        "bottomRightX",
        "topLeftX",
        "topRightX",
        "bottomRightY",
        "bottomLeftY",
        "topRightY",
        "topLeftY",
    )

    /**
     * One primitive-double adapter, looked up once when this adapter is built, serves all eight
     * fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "bottomLeftX",
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = "GeneratedJsonAdapter(${"PointsDto"})"

    /**
     * Keys may arrive in any order, and a key seen twice keeps its last value; for example,
     * {"topLeftX":1.5,"extra":true,...} stores 1.5 in _topLeftX and skips extra.
     */
    override fun fromJson(reader: JsonReader): PointsDto {
        // Each slot stays null until its key is read, which lets the construction step tell a
        // missing key from a present one.
        var _bottomLeftX: Double? = null
        var _bottomRightX: Double? = null
        var _topLeftX: Double? = null
        var _topRightX: Double? = null
        var _bottomRightY: Double? = null
        var _bottomLeftY: Double? = null
        var _topRightY: Double? = null
        var _topLeftY: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result is rejected at once, naming the property and its JSON key, instead
                // of waiting for the missing-property check.
                0 -> _bottomLeftX = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bottomLeftX",
                    "bottomLeftX",
                    reader,
                )
                1 -> _bottomRightX = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bottomRightX",
                    "bottomRightX",
                    reader,
                )
                2 -> _topLeftX = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topLeftX",
                    "topLeftX",
                    reader,
                )
                3 -> _topRightX = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topRightX",
                    "topRightX",
                    reader,
                )
                4 -> _bottomRightY = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bottomRightY",
                    "bottomRightY",
                    reader,
                )
                5 -> _bottomLeftY = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bottomLeftY",
                    "bottomLeftY",
                    reader,
                )
                6 -> _topRightY = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topRightY",
                    "topRightY",
                    reader,
                )
                7 -> _topLeftY = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topLeftY",
                    "topLeftY",
                    reader,
                )
                -1 -> {
                    // Names not in the table are dropped together with their value, so extra keys
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go by position in the options order, so this order must match PointsDto's
        // constructor; a slot still null throws as missing, so an object with seven of the eight
        // keys fails on the absent one.
        return PointsDto(
            _bottomLeftX ?: throw Util.missingProperty(
                "bottomLeftX",
                "bottomLeftX",
                reader,
            ),
            _bottomRightX ?: throw Util.missingProperty(
                "bottomRightX",
                "bottomRightX",
                reader,
            ),
            _topLeftX ?: throw Util.missingProperty(
                "topLeftX",
                "topLeftX",
                reader,
            ),
            _topRightX ?: throw Util.missingProperty(
                "topRightX",
                "topRightX",
                reader,
            ),
            _bottomRightY ?: throw Util.missingProperty(
                "bottomRightY",
                "bottomRightY",
                reader,
            ),
            _bottomLeftY ?: throw Util.missingProperty(
                "bottomLeftY",
                "bottomLeftY",
                reader,
            ),
            _topRightY ?: throw Util.missingProperty(
                "topRightY",
                "topRightY",
                reader,
            ),
            _topLeftY ?: throw Util.missingProperty(
                "topLeftY",
                "topLeftY",
                reader,
            ),
        )
    }

    /**
     * Writes all eight fields on every call, in the options order, so the output always has
     * exactly these keys.
     */
    override fun toJson(writer: JsonWriter, value_: PointsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bottomLeftX")
        doubleAdapter.toJson(writer, value_.bottomLeftX)
        writer.name("bottomRightX")
        doubleAdapter.toJson(writer, value_.bottomRightX)
        writer.name("topLeftX")
        doubleAdapter.toJson(writer, value_.topLeftX)
        writer.name("topRightX")
        doubleAdapter.toJson(writer, value_.topRightX)
        writer.name("bottomRightY")
        doubleAdapter.toJson(writer, value_.bottomRightY)
        writer.name("bottomLeftY")
        doubleAdapter.toJson(writer, value_.bottomLeftY)
        writer.name("topRightY")
        doubleAdapter.toJson(writer, value_.topRightY)
        writer.name("topLeftY")
        doubleAdapter.toJson(writer, value_.topLeftY)
        writer.endObject()
    }
}
