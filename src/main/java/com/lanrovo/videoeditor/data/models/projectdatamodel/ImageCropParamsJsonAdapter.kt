/*
 * Converts ImageCropParams to and from a JSON object with five integer fields: width, height,
 * left, top and transform. Reading goes through the object's names once and matches each name
 * against a fixed option list by index. Each value is kept in a local, and unknown keys are
 * skipped. After the object closes, every field must have been seen, or a missing-property error
 * names the first absent one in declaration order. Writing emits all five keys in that same order
 * and throws on a null value.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ImageCropParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ImageCropParams?>() {
    /**
     * The order of names here sets the indexes that selectName returns: width is 0 and transform
     * is 4, matching the when branches below.
     */
    private val options: Options = Options.of("width", "height", "left", "top", "transform")

    /**
     * One Int adapter serves all five fields, since each is read and written the same way.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "width")

    override fun fromJson(reader: JsonReader): ImageCropParams {
        var width: Int? = null
        var height: Int? = null
        var left: Int? = null
        var top: Int? = null
        var transform: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the reader lands
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, separately from the missing-key
                    // check after the loop.
                    if (width == null) {
                        throw Util.unexpectedNull(
                            "width",
                            "width",
                            reader
                        )
                    }
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw Util.unexpectedNull(
                            "height",
                            "height",
                            reader
                        )
                    }
                }
                2 -> {
                    left = intAdapter.fromJson(reader)
                    if (left == null) {
                        throw Util.unexpectedNull(
                            "left",
                            "left",
                            reader
                        )
                    }
                }
                3 -> {
                    top = intAdapter.fromJson(reader)
                    if (top == null) {
                        throw Util.unexpectedNull(
                            "top",
                            "top",
                            reader
                        )
                    }
                }
                4 -> {
                    transform = intAdapter.fromJson(reader)
                    if (transform == null) {
                        throw Util.unexpectedNull(
                            "transform",
                            "transform",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so an object lacking both height and top reports only height.
        if (width == null) {
            throw Util.missingProperty("width", "width", reader)
        } else if (height == null) {
            throw Util.missingProperty("height", "height", reader)
        } else if (left == null) {
            throw Util.missingProperty("left", "left", reader)
        } else if (top == null) {
            throw Util.missingProperty("top", "top", reader)
        } else if (transform != null) {
            return ImageCropParams(
                width!!, height!!, left!!, top!!, transform!!
            )
        } else {
            throw Util.missingProperty(
                "transform",
                "transform",
                reader
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImageCropParams?) {
        // Keys are written in the order the options list them, although reading accepts them in
        // any order.
        if (value_ != null) {
            writer.beginObject()
            writer.name("width")
            intAdapter.toJson(writer, value_.width)
            writer.name("height")
            intAdapter.toJson(writer, value_.height)
            writer.name("left")
            intAdapter.toJson(writer, value_.left)
            writer.name("top")
            intAdapter.toJson(writer, value_.top)
            writer.name("transform")
            intAdapter.toJson(writer, value_.transform)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageCropParams)"
    }
}
