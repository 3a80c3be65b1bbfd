/*
 * Converts ColorFilters to and from a JSON object holding six numeric values: brightness,
 * contrast, saturate, grayscale, huerotate and sepia. fromJson reads keys in any order into local
 * nullable holders through one shared Double adapter. It builds the object only after every key
 * has been seen with a non-null number. toJson writes all six keys in a fixed order, so the output
 * holds the full set.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ColorFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<ColorFilters>() {
	/**
	 * selectName returns a key's position in this list, so the when branches 0 to 5 must stay in
	 * this exact order.
	 */
	private val options: Options =
     Options.of("brightness", "contrast", "saturate", "grayscale",
      "huerotate", "sepia")

	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "brightness")

	override fun fromJson(reader: JsonReader): ColorFilters {
		reader.beginObject()
		var brightness: Double? = null
		var contrast: Double? = null
		var saturate: Double? = null
		var grayscale: Double? = null
		var huerotate: Double? = null
		var sepia: Double? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null is rejected at once, with the key named in the error, and a
					// repeated key simply overwrites the earlier value.
					brightness = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"brightness", "brightness", reader)
				}
				1 -> {
					contrast = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"contrast", "contrast", reader)
				}
				2 -> {
					saturate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"saturate", "saturate", reader)
				}
				3 -> {
					grayscale = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"grayscale", "grayscale", reader)
				}
				4 -> {
					huerotate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"huerotate", "huerotate", reader)
				}
				5 -> {
					sepia = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sepia",
						"sepia", reader)
				}
				-1 -> {
									// Unknown name, skip it.
									reader.skipName()
									reader.skipValue()
								}
			}
		}
		reader.endObject()
		// Missing keys are only checked after the whole object is consumed, and arguments are
		// checked left to right, so {"brightness":1.0} fails on contrast.
		return ColorFilters(brightness = brightness ?: throw Util.missingProperty("brightness",
      "brightness", reader),
				            contrast = contrast ?: throw Util.missingProperty("contrast",
				            "contrast", reader),
				            saturate = saturate ?: throw Util.missingProperty("saturate",
				            "saturate", reader),
				            grayscale = grayscale ?: throw Util.missingProperty("grayscale",
				            "grayscale", reader),
				            huerotate = huerotate ?: throw Util.missingProperty("huerotate",
				            "huerotate", reader),
				            sepia = sepia ?: throw Util.missingProperty("sepia", "sepia", reader))
	}

	override fun toJson(writer: JsonWriter, value: ColorFilters?) {
		if (value == null) {
			// Null must be handled by a wrapping adapter, since this one only writes a non-null
			// object.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("brightness")
		doubleAdapter.toJson(writer, value.brightness)
		writer.name("contrast")
		doubleAdapter.toJson(writer, value.contrast)
		writer.name("saturate")
		doubleAdapter.toJson(writer, value.saturate)
		writer.name("grayscale")
		doubleAdapter.toJson(writer, value.grayscale)
		writer.name("huerotate")
		doubleAdapter.toJson(writer, value.huerotate)
		writer.name("sepia")
		doubleAdapter.toJson(writer, value.sepia)
		writer.endObject()
	}

	/**
	 * The capacity 34 equals the length of the built text: 20 + 1 + 12 + 1.
	 */
	override fun toString(): String = buildString(34) {
  		append("GeneratedJsonAdapter").append('(').append("ColorFilters").append(')')
  	}
}
