/*
 * Reads and writes CancelRenderScenesData as a JSON object holding a single queueIds array,
 * handing the array itself to a list adapter. Reading skips unknown keys and fails when queueIds
 * is missing or null, so a returned value always holds a non-null list.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CancelRenderScenesDataJsonAdapter(moshi: Moshi): JsonAdapter<CancelRenderScenesData>() {
    private val options: Options = Options.of(
		"queueIds"
) 
    /**
     * Elements use the boxed Long type because a parameterized List cannot hold the primitive.
     */
    private val listAdapter: JsonAdapter<List<Long>> = moshi.adapter<List<Long>>(
			Types.newParameterizedType(List::class.java,Long::class.javaObjectType),
			emptySet(),
			"queueIds")
    
    
	override fun fromJson(reader: JsonReader): CancelRenderScenesData {
	  	reader.beginObject() 
		var queueIds: List<Long>? = null
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					queueIds = listAdapter.fromJson(reader) 
							?: throw Util.unexpectedNull("queueIds", "queueIds", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		
		// A missing key arrives here as null and raises missingProperty, while an explicit JSON
		// null has already thrown unexpectedNull inside the loop.
		return CancelRenderScenesData(
			queueIds = queueIds ?: throw Util.missingProperty("queueIds", "queueIds", reader)
		)
	}
	
  override fun toJson(writer: JsonWriter, value: CancelRenderScenesData?) {
	if (value == null) {
	     throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("queueIds")
    listAdapter.toJson(writer, value.queueIds)
	writer.endObject()
	}

	override fun toString(): String {
		return buildString(44) {
			append("GeneratedJsonAdapter").append("(").append("CancelRenderScenesData").append(")")
		}
	}
}
