/*
 * Converts TransitionDto to and from a JSON object with six keys. fromJson walks the object once,
 * matching each key against options by index and keeping the last value seen for each key. It
 * builds the DTO only after endObject, so any key that is absent or given as JSON null ends in an
 * exception instead of a partial object. toJson writes the same six keys in a fixed order. One int
 * adapter serves id and both media item ids, and one long adapter serves start and end.
 */
package com.lanrovo.redwood.project

class TransitionDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.lanrovo.redwood.project.TransitionDto>() {
    /**
     * The order here fixes the indexes that selectName returns, from 0 for id through 5 for name,
     * and these must match the when branches below.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of("id","fromMediaItemId","toMediaItemId","start","end","name")
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "start")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.lanrovo.redwood.project.TransitionDto {
        reader.beginObject()
        var id: Int? = null
        var fromMediaItemId: Int? = null
        var toMediaItemId: Int? = null
        var start: Long? = null
        var end: Long? = null
        var name: String? = null
        // selectName returns -1 for a key not in options, and that branch skips both the name and
        // its value so the reader stays aligned; for example, an extra "duration" key is read past
        // and dropped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at once, while a key that never appears
                // is caught only after the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id","id", reader).also{throw it}
                1 -> fromMediaItemId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("fromMediaItemId","fromMediaItemId", reader).also{throw it}
                2 -> toMediaItemId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("toMediaItemId","toMediaItemId", reader).also{throw it}
                3 -> start = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("start","start", reader).also{throw it}
                4 -> end = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("end","end", reader).also{throw it}
                5 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name","name", reader).also{throw it}
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Any field still null here was never present in the object; since the checks run in this
        // order, a missing id is reported before any other missing field.
        return com.lanrovo.redwood.project.TransitionDto(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id","id", reader).also{throw it},
            fromMediaItemId = fromMediaItemId ?: throw com.squareup.moshi.internal.Util.missingProperty("fromMediaItemId","fromMediaItemId", reader).also{throw it},
            toMediaItemId = toMediaItemId ?: throw com.squareup.moshi.internal.Util.missingProperty("toMediaItemId","toMediaItemId", reader).also{throw it},
            start = start ?: throw com.squareup.moshi.internal.Util.missingProperty("start","start", reader).also{throw it},
            end = end ?: throw com.squareup.moshi.internal.Util.missingProperty("end","end", reader).also{throw it},
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name","name", reader).also{throw it}
        )
    }
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: com.lanrovo.redwood.project.TransitionDto?) {
        // A null DTO is refused rather than written as JSON null, so callers that need null output
        // must use a nullSafe wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("fromMediaItemId"); intAdapter.toJson(writer, value.fromMediaItemId)
        writer.name("toMediaItemId"); intAdapter.toJson(writer, value.toMediaItemId)
        writer.name("start"); longAdapter.toJson(writer, value.start)
        writer.name("end"); longAdapter.toJson(writer, value.end)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
    override fun toString() = "GeneratedJsonAdapter(TransitionDto)"
}
