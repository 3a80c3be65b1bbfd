/*
 * Reads and writes Font as a JSON object with optional "scale" and "type". A missing key leaves
 * its field null, and unknown keys are skipped. toJson writes both keys in a fixed order.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class FontJsonAdapter(moshi: Moshi) : JsonAdapter<Font>() {
	private val options: Options =
     Options.of("scale", "type")

	/**
	 * The boxed Double class is requested so the adapter's type can carry null, unlike the
	 * primitive form.
	 */
	private val doubleNullableAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "scale")

	private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

	override fun fromJson(reader: JsonReader): Font {
		var scale: Double? = null
		var type: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					scale = doubleNullableAdapter.fromJson(reader)
				}
				1 -> {
					type = intNullableAdapter.fromJson(reader)
				}
				-1 -> {
									// Unknown name, skip it.
									reader.skipName()
									reader.skipValue()
								}
			}
		}
		reader.endObject()
		// No field is required, so {} yields Font(null, null).
		return Font(scale = scale, type = type)
	}

	override fun toJson(writer: JsonWriter, value: Font?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("scale")
		doubleNullableAdapter.toJson(writer, value.scale)
		writer.name("type")
		intNullableAdapter.toJson(writer, value.type)
		writer.endObject()
	}

	/**
	 * The capacity 26 matches the text length: 20 + 1 + 4 + 1.
	 */
	override fun toString(): String = buildString(26) {
  		append("GeneratedJsonAdapter").append('(').append("Font").append(')')
  	}
}
