/*
 * Reads and writes Files as a JSON object with one progressive array, handing the element
 * conversion to a list adapter. Unknown keys are skipped while reading, and the result is built
 * only once the whole object has been consumed.
 */
package com.lanrovo.core.models

import options.Options
import moshi.JsonReader
import moshi.JsonAdapter
import moshi.Moshi
import moshi.JsonWriter
import moshi.Types
import jsonutil.Util

class FilesJsonAdapter(moshi: Moshi): JsonAdapter<Files>() {
    private val options: Options = Options.of(
		"progressive"
) 
    private val listAdapter: JsonAdapter<List<Progressive>> = moshi.adapter<List<Progressive>>(
			Types.newParameterizedType(List::class.java,Progressive::class.java),
			emptySet(),
			"progressive")
    
    
	override fun fromJson(reader: JsonReader): Files {
	  	reader.beginObject() 
		var progressive: List<Progressive>? = null
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					// A JSON null here throws at once rather than leaving progressive unset.
					progressive = listAdapter.fromJson(reader) 
							?: throw Util.unexpectedNull("progressive", "progressive", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		
		// Reaching this point without the key raises missingProperty, so every returned Files
		// carries a list.
		return Files(
			progressive = progressive ?: throw Util.missingProperty("progressive", "progressive", reader)
		)
	}
	
  override fun toJson(writer: JsonWriter, value: Files?) {
	if (value == null) {
	     throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("progressive")
    listAdapter.toJson(writer, value.progressive)
	writer.endObject()
	}

	override fun toString(): String {
		return buildString(27) {
			append("GeneratedJsonAdapter").append("(").append("Files").append(")")
		}
	}
}
