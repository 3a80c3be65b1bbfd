/*
 * Converts a plan's price object, holding monthly and yearly entries, to and from PriceData. Each
 * entry goes to a Monthly or Yearly adapter that Moshi supplies when this adapter is built.
 * fromJson reads names in any order, keeps the last value read for each known name and skips the
 * rest. It builds PriceData only after the object closes, so both keys must appear with non-null
 * values. toJson writes monthly, then yearly.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceDataJsonAdapter(moshi: Moshi) : JsonAdapter<PriceData>() {

    /**
     * The position in this list is what selectName returns: 0 for monthly and 1 for yearly,
     * matching the branches in fromJson.
     */
    private val options =
        JsonReader.Options.of("monthly", "yearly")

    private val monthlyAdapter: JsonAdapter<Monthly> =
        moshi.adapter(Monthly::class.java, emptySet(), "monthly")

    private val yearlyAdapter: JsonAdapter<Yearly> =
        moshi.adapter(Yearly::class.java, emptySet(), "yearly")

    override fun fromJson(reader: JsonReader): PriceData {
        var monthly: Monthly? = null
        var yearly: Yearly? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here rather than being kept, while a repeated key
                // overwrites the earlier value.
                0 -> monthly =
                    monthlyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthly", "monthly", reader)
                1 -> yearly =
                    yearlyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("yearly", "yearly", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName has to run before
                    // skipValue drops that name's whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the monthly check runs first, so the error names monthly even though yearly
        // is missing too.
        return PriceData(
            monthly = monthly ?: throw Util.missingProperty("monthly", "monthly", reader),
            yearly = yearly ?: throw Util.missingProperty("yearly", "yearly", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monthly")
        monthlyAdapter.toJson(writer, value.monthly)
        writer.name("yearly")
        yearlyAdapter.toJson(writer, value.yearly)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceData)"
}
