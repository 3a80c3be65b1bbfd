/*
 * Converts Fonts to and from a JSON object by handing the "defaults" and "selected" values to the
 * Defaults and Selected adapters obtained from the same Moshi instance. Both fields are optional,
 * so an absent key leaves its field null, and unknown keys are skipped without error.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class FontsJsonAdapter(moshi: Moshi) : JsonAdapter<Fonts>() {
	private val options: Options =
     Options.of("defaults", "selected")

	private val defaultsNullableAdapter: JsonAdapter<Defaults> = moshi.adapter(Defaults::class.java,
      emptySet(), "defaults")

	private val selectedNullableAdapter: JsonAdapter<Selected> = moshi.adapter(Selected::class.java,
      emptySet(), "selected")

	override fun fromJson(reader: JsonReader): Fonts {
		var defaults: Defaults? = null
		var selected: Selected? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Branch numbers follow the Options.of order: 0 for "defaults" and 1 for "selected".
			when (reader.selectName(options)) {
				0 -> {
					defaults = defaultsNullableAdapter.fromJson(reader)
				}
				1 -> {
					selected = selectedNullableAdapter.fromJson(reader)
				}
				-1 -> {
									// Unknown name, skip it.
									reader.skipName()
									reader.skipValue()
								}
			}
		}
		reader.endObject()
		return Fonts(defaults = defaults, selected = selected)
	}

	override fun toJson(writer: JsonWriter, value: Fonts?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// Keys are written in the order the options list them, whatever order the input used.
		writer.name("defaults")
		defaultsNullableAdapter.toJson(writer, value.defaults)
		writer.name("selected")
		selectedNullableAdapter.toJson(writer, value.selected)
		writer.endObject()
	}

	/**
	 * The capacity 27 equals 20 + 1 + 5 + 1 characters.
	 */
	override fun toString(): String = buildString(27) {
  		append("GeneratedJsonAdapter").append('(').append("Fonts").append(')')
  	}
}
