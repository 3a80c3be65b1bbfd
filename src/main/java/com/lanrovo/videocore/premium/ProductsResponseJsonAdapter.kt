/*
 * Converts the products JSON object to and from ProductsResponse. The tariffPlans array goes to a
 * List<TariffPlan> adapter and the singleExports object to its own adapter, both obtained from
 * Moshi once at construction. fromJson keeps the last value for each known key, skips unknown keys
 * and throws if either key is absent or null. toJson writes tariffPlans first, then singleExports.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse>() {

    private val options =
        JsonReader.Options.of("tariffPlans", "singleExports")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi finds an adapter for a
     * list of TariffPlan elements rather than for a raw List.
     */
    private val tariffPlansAdapter: JsonAdapter<List<TariffPlan>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, TariffPlan::class.java
            ), emptySet(), "tariffPlans"
        )

    private val singleExportsAdapter: JsonAdapter<SingleExports> =
        moshi.adapter(SingleExports::class.java, emptySet(), "singleExports")

    override fun fromJson(reader: JsonReader): ProductsResponse {
        var tariffPlans:
                List<TariffPlan>? = null
        var singleExports: SingleExports? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array throws, but an empty array [] is accepted and gives an empty list.
                0 -> tariffPlans =
                    tariffPlansAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tariffPlans", "tariffPlans", reader
                        )
                1 -> singleExports =
                    singleExportsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "singleExports", "singleExports", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object with neither key reports tariffPlans as
        // the missing one.
        return ProductsResponse(
            tariffPlans = tariffPlans ?: throw Util.missingProperty(
                "tariffPlans", "tariffPlans", reader
            ),
            singleExports = singleExports ?: throw Util.missingProperty(
                "singleExports", "singleExports", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tariffPlans")
        tariffPlansAdapter.toJson(writer, value.tariffPlans)
        writer.name("singleExports")
        singleExportsAdapter.toJson(writer, value.singleExports)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductsResponse)"
}
