/*
 * Converts a Patch to and from a JSON object with 13 optional keys. Each key has its own nullable
 * delegate adapter. fromJson reads the keys in any order and records which ones appeared in a bit
 * mask. If every key appeared, it calls the normal constructor. Otherwise it calls a reflective
 * default-applying constructor, found once and cached in constructorRef. toJson always writes all
 * 13 names in a fixed order.
 */
package com.lanrovo.videoeditor.data.models

import com.lanrovo.core.models.recommendationmodel.TemplateAudioListWrapper
import com.lanrovo.videoeditor.data.models.projectdatamodel.Fonts
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.projectdatamodel.Styles
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.data.models.watermark.Watermark
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Patch>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches and mask bits depend on it. Inserting or reordering a name means renumbering the
     * branches and their bits to match.
     */
    private val options = JsonReader.Options.of(
        "screens",
        "currentScreenId",
        "styles",
        "sounds",
        "voiceOver",
        "muteMusic",
        "projectColors",
        "fonts",
        "volume",
        "watermark",
        "muteSfx",
        "editingMode",
        "multilineAudios"
    )

    /**
     * Every delegate adapter is nullable, so a JSON null is accepted for any key and stored as
     * null. The last argument names the property in Moshi's error messages.
     */
    private val nullableListOfScreenAdapter: JsonAdapter<List<Screen>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Screen::class.java),
            emptySet(), "screens")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "currentScreenId")

    private val nullableStylesAdapter: JsonAdapter<Styles?> =
        moshi.adapter(Styles::class.java, emptySet(), "styles")

    private val nullableListOfSoundAdapter: JsonAdapter<List<Sound>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Sound::class.java),
            emptySet(), "sounds")

    private val nullableVoiceoverAdapter: JsonAdapter<Voiceover?> =
        moshi.adapter(Voiceover::class.java, emptySet(), "voiceOver")

    /**
     * Used for both muteMusic and muteSfx, since both are Boolean?.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "muteMusic")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "projectColors")

    private val nullableFontsAdapter: JsonAdapter<Fonts?> =
        moshi.adapter(Fonts::class.java, emptySet(), "fonts")

    private val nullableVolumeAdapter: JsonAdapter<Volume?> =
        moshi.adapter(Volume::class.java, emptySet(), "volume")

    private val nullableWatermarkAdapter: JsonAdapter<Watermark?> =
        moshi.adapter(Watermark::class.java, emptySet(), "watermark")

    private val nullableEditingModeAdapter: JsonAdapter<EditingMode?> =
        moshi.adapter(EditingMode::class.java, emptySet(), "editingMode")

    private val nullableListOfTemplateAudioListWrapperAdapter: JsonAdapter<List<TemplateAudioListWrapper>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TemplateAudioListWrapper::class.java),
            emptySet(), "multilineAudios")

    @Volatile
    private var constructorRef: Constructor<Patch>? = null

    override fun fromJson(reader: JsonReader): Patch {
        var screens: List<Screen>? = null
        var currentScreenId: Long? = null
        var styles: Styles? = null
        var sounds: List<Sound>? = null
        var voiceOver: Voiceover? = null
        var muteMusic: Boolean? = null
        var projectColors: List<String>? = null
        var fonts: Fonts? = null
        var volume: Volume? = null
        var watermark: Watermark? = null
        var muteSfx: Boolean? = null
        var editingMode: EditingMode? = null
        var multilineAudios: List<TemplateAudioListWrapper>? = null
        // Starts with every bit set. Bit n is cleared when the key at options index n is read, so
        // any bit still set marks an absent property whose default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit simply stays cleared.
            // Unknown names return -1.
            when (reader.selectName(options)) {
                0 -> {
                    screens = nullableListOfScreenAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default rather than falling back to it.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    currentScreenId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    styles = nullableStylesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sounds = nullableListOfSoundAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    voiceOver = nullableVoiceoverAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    muteMusic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    projectColors = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    fonts = nullableFontsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    volume = nullableVolumeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    watermark = nullableWatermarkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    muteSfx = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    editingMode = nullableEditingModeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    multilineAudios = nullableListOfTemplateAudioListWrapperAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra server
                    // fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with its low 13 bits cleared (0xFFFFE000), meaning all 13 keys were present.
        // For example, if only "screens" and "styles" arrive, mask0 is -1 & ~0x1 & ~0x4 = -6,
        // which takes the reflective path.
        if (mask0 == -8192) {
            return Patch(
                screens = screens,
                currentScreenId = currentScreenId,
                styles = styles,
                sounds = sounds,
                voiceOver = voiceOver,
                muteMusic = muteMusic,
                projectColors = projectColors,
                fonts = fonts,
                volume = volume,
                watermark = watermark,
                muteSfx = muteSfx,
                editingMode = editingMode,
                multilineAudios = multilineAudios
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<Patch> = this.constructorRef ?:
            Patch::class.java.getDeclaredConstructor(List::class.java, Long::class.javaObjectType, Styles::class.java, List::class.java,
                Voiceover::class.java, Boolean::class.javaObjectType, List::class.java, Fonts::class.java, Volume::class.java, Watermark::class.java,
                Boolean::class.javaObjectType, EditingMode::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply{ constructorRef = this }
            // The arguments must match the parameter order given to getDeclaredConstructor. mask0
            // tells the constructor which parameters to replace with their declared defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                screens,
                currentScreenId,
                styles,
                sounds,
                voiceOver,
                muteMusic,
                projectColors,
                fonts,
                volume,
                watermark,
                muteSfx,
                editingMode,
                multilineAudios,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Patch?) {
        if (value_ == null) {
            // A null Patch cannot be written directly; callers needing that must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether a null pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("screens")
        nullableListOfScreenAdapter.toJson(writer, value_.screens)
        writer.name("currentScreenId")
        nullableLongAdapter.toJson(writer, value_.currentScreenId)
        writer.name("styles")
        nullableStylesAdapter.toJson(writer, value_.styles)
        writer.name("sounds")
        nullableListOfSoundAdapter.toJson(writer, value_.sounds)
        writer.name("voiceOver")
        nullableVoiceoverAdapter.toJson(writer, value_.voiceOver)
        writer.name("muteMusic")
        nullableBooleanAdapter.toJson(writer, value_.muteMusic)
        writer.name("projectColors")
        nullableListOfStringAdapter.toJson(writer, value_.projectColors)
        writer.name("fonts")
        nullableFontsAdapter.toJson(writer, value_.fonts)
        writer.name("volume")
        nullableVolumeAdapter.toJson(writer, value_.volume)
        writer.name("watermark")
        nullableWatermarkAdapter.toJson(writer, value_.watermark)
        writer.name("muteSfx")
        nullableBooleanAdapter.toJson(writer, value_.muteSfx)
        writer.name("editingMode")
        nullableEditingModeAdapter.toJson(writer, value_.editingMode)
        writer.name("multilineAudios")
        nullableListOfTemplateAudioListWrapperAdapter.toJson(writer, value_.multilineAudios)
        writer.endObject()
    }

    /**
     * The capacity 27 is the exact length of the returned text.
     */
    override fun toString(): String {
        return buildString(27) { append("GeneratedJsonAdapter(Patch)") }
    }
}
