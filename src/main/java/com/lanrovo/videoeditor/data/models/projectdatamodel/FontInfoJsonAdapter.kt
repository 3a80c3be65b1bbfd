/*
 * Converts FontInfo to and from JSON, with all four fields nullable and unknown keys skipped.
 * fromJson records in a bit mask whether "path" appeared. When it did, the normal constructor
 * runs; otherwise a reflective call to the Kotlin default-argument constructor lets the declared
 * default for path apply.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class FontInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FontInfo>() {
	// Cached synthetic constructor that fills in the default for "path".
	@Volatile
	private var constructorRef: Constructor<FontInfo>? = null

	private val options: Options =
     Options.of("characterSize", "id", "name", "path")

	private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "characterSize")

	private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

	override fun fromJson(reader: JsonReader): FontInfo {
		var characterSize: Int? = null
		var id: Int? = null
		var name: String? = null
		var path: String? = null
		// Each set bit marks a parameter whose default should be used, and -1 starts with every
		// bit set.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					characterSize = intNullableAdapter.fromJson(reader)
				}
				1 -> {
					id = intNullableAdapter.fromJson(reader)
				}
				2 -> {
					name = stringNullableAdapter.fromJson(reader)
				}
				3 -> {
					// -9 is -1 with bit 3 (value 8) cleared, where bit 3 stands for path, the
					// fourth parameter; an explicit JSON null still counts as present.
					path = stringNullableAdapter.fromJson(reader)
					// "path" was present, so its default is not needed.
					mask0 = -9
				}
				-1 -> {
									// Unknown name, skip it.
									reader.skipName()
									reader.skipValue()
								}
			}
		}
		reader.endObject()
		if (mask0 == -9) {
			return FontInfo(characterSize = characterSize, id = id, name = name,
				        path = path)
		}
		// The constructor is looked up once and stored; its trailing Int is the mask, and the last
		// parameter is the marker, passed as null below.
		val localConstructor: Constructor<FontInfo> = this.constructorRef
			?: FontInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
				String::class.java, String::class.java, Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		// For {"id":3} the mask stays -1, so path takes its default while characterSize and name
		// stay null.
		return localConstructor.newInstance(characterSize, id, name, path, mask0, null)
	}

	override fun toJson(writer: JsonWriter, value: FontInfo?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("characterSize")
		intNullableAdapter.toJson(writer, value.characterSize)
		writer.name("id")
		intNullableAdapter.toJson(writer, value.id)
		writer.name("name")
		stringNullableAdapter.toJson(writer, value.name)
		writer.name("path")
		stringNullableAdapter.toJson(writer, value.path)
		writer.endObject()
	}

	override fun toString(): String = buildString(30) {
  		append("GeneratedJsonAdapter").append('(').append("FontInfo").append(')')
  	}
}
