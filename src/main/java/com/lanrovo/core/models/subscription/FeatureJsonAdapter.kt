/*
 * Converts Feature to and from a two-key JSON object. fromJson picks each key by its table index,
 * fails on a null or missing value and skips any other key. toJson writes "feature" and then
 * "credits", leaving the final integer and the closing of the object to HashUtil.writeInt.
 */
package com.lanrovo.core.models.subscription

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.common.text.HashUtil

@Suppress("DEPRECATION")
class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {
    /**
     * Index 0 is "feature" and index 1 is "credits"; these must match the when branches below.
     */
    private val options = Options.of("feature", "credits")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "feature")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "credits")

    /**
     * Given {"feature":"export","credits":3,"extra":true}, the extra key goes to the -1 branch and
     * the result is Feature("export", 3); a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Feature {
        var feature: String? = null
        var credits: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    feature = stringAdapter.fromJson(reader)
                    if (feature == null) {
                        throw Util.unexpectedNull("feature",
                                "feature", reader)
                    }
                }
                1 -> {
                    credits = intAdapter.fromJson(reader)
                    if (credits == null) {
                        throw Util.unexpectedNull("credits", "credits",
                                reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the object closes, feature before credits.
        if (feature == null) {
            throw Util.missingProperty("feature", "feature", reader)
        }
        if (credits == null) {
            throw Util.missingProperty("credits", "credits", reader)
        }
        return Feature(feature, credits)
    }

    override fun toJson(writer: JsonWriter, value: Feature?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feature")
        stringAdapter.toJson(writer, value.feature)
        // No endObject follows in this method, so any field added after credits must be written
        // before this call.
        writer.name("credits")
        // Writes the value and closes the object
        HashUtil.writeInt(
            value.credits,
            intAdapter,
            writer
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Feature)"
    }
}
