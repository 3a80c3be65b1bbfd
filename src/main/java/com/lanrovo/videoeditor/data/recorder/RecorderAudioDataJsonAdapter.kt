/*
 * Converts RecorderAudioData to and from a JSON object with eight required members. fromJson
 * matches each name against the options table and hands the value to the adapter for its type. It
 * builds the object only after the whole JSON object is read, so a missing member fails at the end
 * while an explicit null fails at once. toJson writes the members in table order, partly through
 * helper calls that also emit the next member's name.
 */
package com.lanrovo.videoeditor.data.recorder

import app.bridge2.CompositeHandler
import app.serial.ActionClickListener
import app.serial.CacheEntry
import app.serial.CacheStore
import app.serial.JsonWriter
import app.serial.annotation.EmptyAnnotationSet
import app.serial.util.Util
import app.ui.holders.FragmentUtils
import app.common.text.HashUtil

class RecorderAudioDataJsonAdapter(
    moshi: CacheStore,
) : CacheEntry<RecorderAudioData>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson depend on
     * this order; names not listed give -1.
     */
    private val options: CompositeHandler = CompositeHandler.fromStrings("duration", "fileSize",
        "id", "mime", "path", "title", "userId", "voiceOver")

    private val doubleAdapter: CacheEntry<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, EmptyAnnotationSet.INSTANCE, "duration")

    /**
     * Shared by fileSize, id and userId, just as stringAdapter is shared by mime, path and title;
     * the last argument names only the first of them.
     */
    private val intAdapter: CacheEntry<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, EmptyAnnotationSet.INSTANCE, "fileSize")

    private val stringAdapter: CacheEntry<String> =
        moshi.adapter(String::class.java, EmptyAnnotationSet.INSTANCE, "mime")

    private val booleanAdapter: CacheEntry<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        EmptyAnnotationSet.INSTANCE, "voiceOver")

    override fun toString(): String = HashUtil.describe(39, "GeneratedJsonAdapter(RecorderAudioData)")

    override fun fromJson(reader: ActionClickListener): RecorderAudioData {
        // Nullable holders tell a member never seen apart from one already read; a repeated member
        // overwrites the earlier value.
        var duration: Double? = null
        var fileSize: Int? = null
        var id: Int? = null
        var mime: String? = null
        var path: String? = null
        var title: String? = null
        var userId: Int? = null
        var voiceOver: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any member throws here, before the rest of the object is read.
                0 -> duration = this.doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> fileSize = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileSize", "fileSize", reader)
                2 -> id = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> mime = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mime", "mime", reader)
                4 -> path = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("path", "path", reader)
                5 -> title = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                6 -> userId = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                7 -> voiceOver = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("voiceOver", "voiceOver", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each still-null holder means its member was absent, and the first such one in
        // declaration order throws; for {"duration":1.5} the error names fileSize.
        return RecorderAudioData(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            voiceOver = voiceOver ?: throw Util.missingProperty("voiceOver", "voiceOver", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecorderAudioData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        // Each helper writes the given value and then the name passed last, which is why no name
        // call precedes the mime value; moving a member means changing both that trailing name and
        // the call after it.
        FragmentUtils.writeDoubleValue(value_.duration, this.doubleAdapter, writer, "fileSize")
        HashUtil.writeNamedIntValue(value_.fileSize, this.intAdapter, writer, "id")
        HashUtil.writeNamedIntValue(value_.id, this.intAdapter, writer, "mime")
        this.stringAdapter.toJson(writer, value_.mime)
        writer.name("path")
        this.stringAdapter.toJson(writer, value_.path)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("userId")
        // Writes userId and then the voiceOver name, which the boolean value below completes.
        HashUtil.writeNamedIntValue(value_.userId, this.intAdapter, writer, "voiceOver")
        this.booleanAdapter.toJson(writer, value_.voiceOver)
        writer.endObject()
    }
}
