/*
 * Converts VideoAudio to and from a JSON object holding a required float volume and an optional
 * fadeType. fromJson skips unknown keys and throws if volume is null or absent, while fadeType
 * stays null when its key is missing or null. The values are passed to the VideoAudio constructor
 * by position, volume first.
 */
package com.lanrovo.redwood.project

class VideoAudioJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.lanrovo.redwood.project.VideoAudio>() {
    private val options = com.squareup.moshi.JsonReader.Options.of("volume","fadeType")
    private val floatAdapter: com.squareup.moshi.JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "volume")
    private val fadeTypeAdapter: com.squareup.moshi.JsonAdapter<app.editor2.FadeType?> = moshi.adapter(app.editor2.FadeType::class.java, emptySet(), "fadeTypeDto")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.lanrovo.redwood.project.VideoAudio {
        reader.beginObject()
        var volume: Float? = null
        var fadeType: app.editor2.FadeType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> volume = floatAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("volume","volume", reader).also{throw it}
                // There is no null check here, unlike for volume, since fadeType is allowed to be
                // null.
                1 -> fadeType = fadeTypeAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return com.lanrovo.redwood.project.VideoAudio(
            volume ?: throw com.squareup.moshi.internal.Util.missingProperty("volume","volume", reader).also{throw it},
            fadeType
        )
    }
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: com.lanrovo.redwood.project.VideoAudio?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("volume"); floatAdapter.toJson(writer, value.volume)
        // fadeType may be null; its key is written first, and the value, null or not, is handed to
        // fadeTypeAdapter.
        writer.name("fadeType"); fadeTypeAdapter.toJson(writer, value.fadeType)
        writer.endObject()
    }
    override fun toString() = "GeneratedJsonAdapter(VideoAudio)"
}
