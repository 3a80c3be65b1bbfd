/*
 * Converts AddOnItem to and from JSON field by field, using one shared Moshi adapter for each
 * value type. fromJson matches each key against a fixed name table and keeps the values in
 * nullable locals. It builds the item only after the object closes and all twelve keys have been
 * seen with non-null values. toJson writes the twelve keys in a fixed order, partly through
 * HashUtil helpers that also emit the next key name, so the name and value calls must stay paired.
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
class AddOnItemJsonAdapter(moshi: Moshi) : JsonAdapter<AddOnItem>() {
    /**
     * The order here fixes the index that selectName returns: "id" gives 0 and "priceUsd" gives
     * 11, matching the branches in fromJson, so inserting a name shifts every later branch.
     */
    private val options = Options.of("id", "invoiceId", "type", "quantity",
            "createdAt", "updatedAt", "orderNumber", "gateway", "currency", "price", "priceOriginal",
            "priceUsd")

    /**
     * Shared by id, invoiceId and quantity; a JSON number with a fraction, such as 2.5, or one
     * outside the Int range fails here rather than being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    /**
     * Shared by all six string fields: type, createdAt, updatedAt, orderNumber, gateway and
     * currency.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Shared by price, priceOriginal and priceUsd; a JSON integer such as 12 is read as 12.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "price")

    /**
     * Keys may arrive in any order; a key that appears twice keeps its last value because each
     * branch overwrites the local.
     */
    override fun fromJson(reader: JsonReader): AddOnItem {
        var id: Int? = null
        var invoiceId: Int? = null
        var type: String? = null
        var quantity: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var orderNumber: String? = null
        var gateway: String? = null
        var currency: String? = null
        var price: Double? = null
        var priceOriginal: Double? = null
        var priceUsd: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching key and returns its table index; for a key not in the
            // table, such as "discount", it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit null for a required field fails at once, reporting the field
                    // names and the reader path, before the rest of the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    invoiceId = intAdapter.fromJson(reader)
                    if (invoiceId == null) {
                        throw Util.unexpectedNull("invoiceId", "invoiceId",
                                reader)
                    }
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity",
                                reader)
                    }
                }
                4 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt",
                                reader)
                    }
                }
                5 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt",
                                reader)
                    }
                }
                6 -> {
                    orderNumber = stringAdapter.fromJson(reader)
                    if (orderNumber == null) {
                        throw Util.unexpectedNull("orderNumber", "orderNumber",
                                reader)
                    }
                }
                7 -> {
                    gateway = stringAdapter.fromJson(reader)
                    if (gateway == null) {
                        throw Util.unexpectedNull("gateway", "gateway",
                                reader)
                    }
                }
                8 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency",
                                reader)
                    }
                }
                9 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                10 -> {
                    priceOriginal = doubleAdapter.fromJson(reader)
                    if (priceOriginal == null) {
                        throw Util.unexpectedNull("priceOriginal",
                                "priceOriginal", reader)
                    }
                }
                11 -> {
                    priceUsd = doubleAdapter.fromJson(reader)
                    if (priceUsd == null) {
                        throw Util.unexpectedNull("priceUsd", "priceUsd",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped as a name and then a value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are found only after endObject, and the checks run in declaration order, so
        // if both id and price are absent the error names id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (invoiceId == null) {
            throw Util.missingProperty("invoiceId", "invoiceId", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (quantity == null) {
            throw Util.missingProperty("quantity", "quantity", reader)
        }
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader)
        }
        if (updatedAt == null) {
            throw Util.missingProperty("updatedAt", "updatedAt", reader)
        }
        if (orderNumber == null) {
            throw Util.missingProperty("orderNumber", "orderNumber",
                    reader)
        }
        if (gateway == null) {
            throw Util.missingProperty("gateway", "gateway", reader)
        }
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (priceOriginal == null) {
            throw Util.missingProperty("priceOriginal", "priceOriginal",
                    reader)
        }
        if (priceUsd == null) {
            throw Util.missingProperty("priceUsd", "priceUsd", reader)
        }
        // Every local is smart-cast to non-null here because each one passed its missing-property
        // check.
        return AddOnItem(id, invoiceId, type, quantity, createdAt, updatedAt, orderNumber,
                gateway, currency, price, priceOriginal, priceUsd)
    }

    /**
     * Keys are written in the same order as the name table; wrapping the adapter with nullSafe()
     * makes Moshi write null for a null item instead of reaching this check.
     */
    override fun toJson(writer: JsonWriter, value: AddOnItem?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only the id name is written directly; the id value and the names "invoiceId" and "type"
        // come from the two helper calls below.
        writer.name("id")
        // Each helper writes the value, then the name of the next property
        HashUtil.writeIntAndName(value.id, intAdapter, writer, "invoiceId")
        // No writer.name("type") follows this call, so the string written on the next line relies
        // on the helper having already written that name.
        HashUtil.writeIntAndName(value.invoiceId, intAdapter, writer, "type")
        stringAdapter.toJson(writer, value.type)
        writer.name("quantity")
        // Same pattern for quantity: the helper writes the count and then the createdAt name, so
        // the next string lands under createdAt.
        HashUtil.writeIntAndName(value.quantity, intAdapter, writer, "createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value.orderNumber)
        writer.name("gateway")
        stringAdapter.toJson(writer, value.gateway)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("price")
        // Moshi refuses a NaN or infinite price unless the writer is lenient.
        doubleAdapter.toJson(writer, value.price)
        writer.name("priceOriginal")
        doubleAdapter.toJson(writer, value.priceOriginal)
        writer.name("priceUsd")
        doubleAdapter.toJson(writer, value.priceUsd)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter itself is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AddOnItem)"
    }
}
