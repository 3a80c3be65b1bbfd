/*
 * Reads and writes Defaults as a JSON object whose keys "0" and "1" map to the primary and
 * secondary font info, each parsed by one shared FontInfo adapter. Both fields stay null when
 * their key is absent, so an empty object yields Defaults(null, null), and unknown keys are
 * skipped.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class DefaultsJsonAdapter(moshi: Moshi) : JsonAdapter<Defaults>() {
	private val options: Options =
     Options.of("0", "1")

	private val fontInfoNullableAdapter: JsonAdapter<FontInfo> = moshi.adapter(FontInfo::class.java,
      emptySet(), "primaryFontInfo")

	override fun fromJson(reader: JsonReader): Defaults {
		var primaryFontInfo: FontInfo? = null
		var secondaryFontInfo: FontInfo? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Index 0 is "0" and index 1 is "1", following the order given to Options.of.
			when (reader.selectName(options)) {
				0 -> {
					primaryFontInfo = fontInfoNullableAdapter.fromJson(reader)
				}
				1 -> {
					secondaryFontInfo = fontInfoNullableAdapter.fromJson(reader)
				}
				-1 -> {
									// Unknown name, skip it.
									reader.skipName()
									reader.skipValue()
								}
			}
		}
		reader.endObject()
		return Defaults(primaryFontInfo = primaryFontInfo, secondaryFontInfo = secondaryFontInfo)
	}

	override fun toJson(writer: JsonWriter, value: Defaults?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("0")
		fontInfoNullableAdapter.toJson(writer, value.primaryFontInfo)
		writer.name("1")
		fontInfoNullableAdapter.toJson(writer, value.secondaryFontInfo)
		writer.endObject()
	}

	/**
	 * The capacity 30 matches the text length: 20 + 1 + 8 + 1.
	 */
	override fun toString(): String = buildString(30) {
  		append("GeneratedJsonAdapter").append('(').append("Defaults").append(')')
  	}
}
