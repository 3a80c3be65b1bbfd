/*
 * Maps NewVoiceDto to and from a JSON object with seven required keys. fromJson matches each key
 * against the options table, reads its value with the adapter for its type into a nullable local,
 * and skips unknown keys. Once the object closes, every local must be set or construction throws.
 * toJson writes all seven keys in declaration order. The three adapters are fetched from Moshi
 * once, at construction, and reused on every call.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewVoiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewVoiceDto>() {
    /**
     * 33 is exactly the label length: 21 prefix characters, 11 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NewVoiceDto").append(')')
    }

    /**
     * selectName returns the position in this list, so the branch numbers in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "gender", "voiceName", "sample",
        "icon", "langName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    /**
     * One String adapter serves all five text fields; the name passed here only labels the field
     * in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "displayName")

    /**
     * The VoiceGenderEnum adapter from Moshi decides how gender text maps to constants.
     */
    private val genderAdapter: JsonAdapter<VoiceGenderEnum> = moshi.adapter(VoiceGenderEnum::class.java,
        emptySet(), "gender")

    override fun fromJson(reader: JsonReader): NewVoiceDto {
        var id: Int? = null
        var displayName: String? = null
        var gender: VoiceGenderEnum? = null
        var voiceName: String? = null
        var sample: String? = null
        var icon: String? = null
        var langName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit null with a data error; a key seen twice keeps
                // its last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                2 -> gender = genderAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gender", "gender", reader)
                3 -> voiceName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("voiceName", "voiceName", reader)
                4 -> sample = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sample", "sample", reader)
                5 -> icon = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("icon", "icon", reader)
                6 -> langName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("langName", "langName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in argument order, so an empty object fails with an error naming
        // id.
        return NewVoiceDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
                        reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                voiceName = voiceName ?: throw Util.missingProperty("voiceName", "voiceName",
                        reader),
                sample = sample ?: throw Util.missingProperty("sample", "sample", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                langName = langName ?: throw Util.missingProperty("langName", "langName", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: NewVoiceDto?) {
        // Null input is rejected here; callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("voiceName")
        stringAdapter.toJson(writer, value.voiceName)
        writer.name("sample")
        stringAdapter.toJson(writer, value.sample)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("langName")
        stringAdapter.toJson(writer, value.langName)
        writer.endObject()
    }
}
