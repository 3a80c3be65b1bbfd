/*
 * Converts Avatar values to and from JSON objects with four keys, passing the two numbers to an
 * Int adapter and the two paths to a String adapter. Reading notes which keys were seen in a
 * bitmask. When all four keys appear it uses the plain constructor. Otherwise it uses a cached
 * reflective constructor that lets absent properties fall back to their declared defaults. Writing
 * emits all four keys in a fixed order.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvatarJsonAdapter(moshi: Moshi): JsonAdapter<Avatar>() {
    /**
     * The order here sets the indexes selectName returns, so it must match the branches in
     * fromJson.
     */
    private val options: Options = Options.of(
		"iconIndex",
		"colorIndex",
		"filePath1x",
		"filePath2x"
) 
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "iconIndex")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "filePath1x")
    @Volatile
    private var constructorRef: Constructor<Avatar>? = null
    
    
	override fun fromJson(reader: JsonReader): Avatar {
	  	reader.beginObject() 
		var iconIndex: Int?  = 0
		var colorIndex: Int?  = 0
		var filePath1x: String? = null
		var filePath2x: String? = null
		// Every bit starts set, and reading a key clears its bit (1 iconIndex, 2 colorIndex, 4
		// filePath1x, 8 filePath2x), so a bit still set means that key was absent.
		var mask0 = -1 
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					
					iconIndex = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconIndex", "iconIndex", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					
					colorIndex = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorIndex", "colorIndex", reader)
					mask0 = mask0 and (2.inv())
				}
				2 -> {
					
					filePath1x = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath1x", "filePath1x", reader)
					
					mask0 = mask0 and (4.inv())
				}
				3 -> {
					
					filePath2x = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath2x", "filePath2x", reader)
					
					mask0 = mask0 and (8.inv())
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Clearing all four low bits of -1 gives -16. Example: with only iconIndex and filePath1x
		// present, -1 & ~1 & ~4 = -6, so the else branch runs with bits 2 and 8 still set.
		return if (mask0 == -16) {
			Avatar(
				iconIndex = iconIndex as Int,
				colorIndex = colorIndex as Int,
				filePath1x = filePath1x as String,
				filePath2x = filePath2x as String
			)
		} else {
			 
			@Suppress("UNCHECKED_CAST") 
			val localConstructor: Constructor<Avatar> = this.constructorRef ?: Avatar::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
					String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Set mask bits make Kotlin's default-argument constructor ignore the placeholder 0 or
			// null passed for those slots and use the property defaults instead.
			localConstructor.newInstance(
				iconIndex,
				colorIndex,
				filePath1x,
				filePath2x,
				mask0,
				/*DefaultConstructorMarker*/null
			)
		}
	}
	
  override fun toJson(writer: JsonWriter, value: Avatar?) {
	if (value == null) {
	     throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("iconIndex")
	this.intAdapter.toJson(writer, value.iconIndex)
	writer.name("colorIndex")
	this.intAdapter.toJson(writer, value.colorIndex)
	writer.name("filePath1x")
	this.stringAdapter.toJson(writer, value.filePath1x)
	writer.name("filePath2x")
	this.stringAdapter.toJson(writer, value.filePath2x)
	writer.endObject()
}

   	override fun toString(): String = buildString(28) {
	 		append("GeneratedJsonAdapter").append("(").append("Avatar").append(")")
	}
	
}
