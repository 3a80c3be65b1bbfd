/*
 * Maps a TTSVoiceDto to and from a JSON object with eight required keys: id, displayName, gender,
 * voiceName, sample, icon, langName and isPremium. fromJson matches each incoming name against the
 * CompositeHandler list and parses the value with the adapter for that field's type into a
 * nullable local. The DTO is constructed only after the object ends. toJson writes all eight keys
 * in the same order as that list. Four adapters come from the supplied Moshi instance, and a
 * single String adapter serves the five text fields.
 */
package com.lanrovo.core.models

import app.bridge2.CompositeHandler
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

class TTSVoiceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TTSVoiceDto>() {
    /**
     * Each name's position here is the number its when branch in fromJson expects. Reordering or
     * inserting a name without renumbering those branches would route values into the wrong
     * fields.
     */
    private val options: CompositeHandler =
        CompositeHandler.fromStrings(
            "id",
            "displayName",
            "gender",
            "voiceName",
            "sample",
            "icon",
            "langName",
            "isPremium",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )
    /**
     * The "displayName" argument only accompanies the lookup. The returned adapter is also reused
     * for voiceName, sample, icon and langName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayName",
        )
    /**
     * How a gender value maps to a VoiceGenderEnum constant, and what happens on an unknown one,
     * is left to whatever adapter Moshi supplies for that type.
     */
    private val voiceGenderEnumAdapter: JsonAdapter<VoiceGenderEnum> =
        moshi.adapter(
            VoiceGenderEnum::class.java,
            emptySet(),
            "gender",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isPremium",
        )

    override fun fromJson(reader: JsonReader): TTSVoiceDto {
        reader.beginObject()
        var id: Int? = null
        var displayName: String? = null
        var gender: VoiceGenderEnum? = null
        var voiceName: String? = null
        var sample: String? = null
        var icon: String? = null
        var langName: String? = null
        var isPremium: Boolean? = null
        // A null local means the key has not been seen yet. A repeated key overwrites the earlier
        // local, so only its last occurrence counts.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any of the eight keys given an explicit JSON null throws immediately with an
                // unexpected-null error naming that key, so null is never accepted as a value.
                0 ->
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                1 ->
                    displayName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayName",
                                "displayName",
                                reader,
                            )
                2 ->
                    gender =
                        voiceGenderEnumAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "gender",
                                "gender",
                                reader,
                            )
                3 ->
                    voiceName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "voiceName",
                                "voiceName",
                                reader,
                            )
                4 ->
                    sample =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sample",
                                "sample",
                                reader,
                            )
                5 ->
                    icon =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "icon",
                                "icon",
                                reader,
                            )
                6 ->
                    langName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "langName",
                                "langName",
                                reader,
                            )
                // isPremium is read with the Boolean adapter, so it is expected as a JSON boolean
                // rather than a string or number.
                7 ->
                    isPremium =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isPremium",
                                "isPremium",
                                reader,
                            )
                -1 -> {
                    // A -1 result marks a name outside the list and leaves it unread. The name and
                    // its value are both skipped so the reader moves on to the next pair, letting
                    // extra fields such as "rating" pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order the arguments are written, after the object has
        // closed. For an object holding everything except icon and isPremium, the error names icon
        // because that check runs first.
        return TTSVoiceDto(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            displayName =
                displayName
                    ?: throw Util.missingProperty(
                        "displayName",
                        "displayName",
                        reader,
                    ),
            gender =
                gender ?: throw Util.missingProperty(
                    "gender",
                    "gender",
                    reader,
                ),
            voiceName =
                voiceName
                    ?: throw Util.missingProperty(
                        "voiceName",
                        "voiceName",
                        reader,
                    ),
            sample =
                sample ?: throw Util.missingProperty(
                    "sample",
                    "sample",
                    reader,
                ),
            icon =
                icon ?: throw Util.missingProperty(
                    "icon",
                    "icon",
                    reader,
                ),
            langName =
                langName ?: throw Util.missingProperty(
                    "langName",
                    "langName",
                    reader,
                ),
            isPremium =
                isPremium ?: throw Util.missingProperty(
                    "isPremium",
                    "isPremium",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TTSVoiceDto?,
    ) {
        // A null value throws before anything is written, so the writer is left unchanged.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        // All eight keys are written unconditionally, matching the eight keys that fromJson
        // requires, and empty strings are written as they are rather than omitted.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("gender")
        voiceGenderEnumAdapter.toJson(writer, value_.gender)
        writer.name("voiceName")
        stringAdapter.toJson(writer, value_.voiceName)
        writer.name("sample")
        stringAdapter.toJson(writer, value_.sample)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("langName")
        stringAdapter.toJson(writer, value_.langName)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "TTSVoiceDto" + ")"
}
