/*
 * Converts ProjectData to and from JSON with Moshi by listing every key and handing each value to
 * an adapter that Moshi resolves once, in the constructor. Reading walks the object's keys and
 * stores each value in a local. A bitmask records which of the seven properties that have
 * constructor defaults were present. If all seven were present, the ordinary Kotlin constructor is
 * called; otherwise a reflective call to the synthetic defaults constructor lets Kotlin fill in
 * the absent ones. Writing emits all 26 keys in a fixed order, and the only mutable state is the
 * cached reflective constructor.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.lanrovo.core.models.recommendationmodel.TemplateAudioListWrapper
import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.watermark.Watermark
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import projectstatus.ProjectStatus
import app.common.text.HashUtil
import java.lang.reflect.Constructor

/**
 * Delegate adapters are looked up once here, not on every parse, so one instance can serve many
 * reads and writes.
 */
class ProjectDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProjectData>() {
    /**
     * The position of each name is the index selectName returns, and the when-branches in fromJson
     * are keyed on those positions, so inserting or reordering a name shifts every later branch.
     * The key at position 24 is maxDuration, while the property it fills is maxDurationMinutes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "currentScreenId",
            "duration",
            "editingMode",
            "editingModes",
            "equalizer",
            "extendableScreens",
            "fonts",
            "isLego",
            "muteMusic",
            "hasSfx",
            "muteSfx",
            "orientation",
            "projectColors",
            "screens",
            "sounds",
            "styles",
            "templateId",
            "templateVersion",
            "title",
            "voiceOver",
            "volume",
            "fps",
            "watermark",
            "maxQuality",
            "maxDuration",
            "multilineAudios"
        )

    /**
     * The nullable adapters are requested with boxed Java types (javaObjectType), so a JSON null
     * becomes Kotlin null rather than a primitive value.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "currentScreenId"
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "duration"
        )

    private val nullableEditingModeAdapter: JsonAdapter<EditingMode?> =
        moshi.adapter(
            EditingMode::class.java,
            emptySet(),
            "editingMode"
        )

    /**
     * Built through Types.newParameterizedType because a plain Class object cannot carry the
     * element type; the screen, sound, color and audio lists below follow the same pattern.
     */
    private val listOfEditingModeAdapter: JsonAdapter<List<EditingMode>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                EditingMode::class.java
            ),
            emptySet(), "editingModes"
        )

    /**
     * One primitive Boolean adapter serves equalizer, extendableScreens and isLego; the name
     * passed here only labels the lookup and does not limit which properties use it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "equalizer")

    private val nullableFontsAdapter: JsonAdapter<Fonts?> =
        moshi.adapter(
            Fonts::class.java,
            emptySet(),
            "fonts"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "muteMusic"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orientation"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(), "projectColors"
        )

    private val listOfScreenAdapter: JsonAdapter<List<Screen>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Screen::class.java
            ),
            emptySet(), "screens"
        )

    private val listOfSoundAdapter: JsonAdapter<List<Sound>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Sound::class.java
            ),
            emptySet(), "sounds"
        )

    private val stylesAdapter: JsonAdapter<Styles> =
        moshi.adapter(
            Styles::class.java,
            emptySet(),
            "styles"
        )

    /**
     * Shared by templateId, templateVersion, fps and maxQuality, all of which are read as non-null
     * Ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "templateId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    private val voiceoverAdapter: JsonAdapter<Voiceover> =
        moshi.adapter(
            Voiceover::class.java,
            emptySet(),
            "voiceOver"
        )

    private val volumeAdapter: JsonAdapter<Volume?> =
        moshi.adapter(
            Volume::class.java,
            emptySet(),
            "volume"
        )

    private val watermarkAdapter: JsonAdapter<Watermark?> =
        moshi.adapter(
            Watermark::class.java,
            emptySet(),
            "watermark"
        )

    /**
     * Used for the JSON key maxDuration, whose value lands in maxDurationMinutes; a JSON null is
     * kept as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "maxDurationMinutes"
        )

    private val nullableListOfTemplateAudioListWrapperAdapter: JsonAdapter<List<TemplateAudioListWrapper>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                TemplateAudioListWrapper::class.java
            ),
            emptySet(), "multilineAudios"
        )

    /**
     * Caches the synthetic defaults constructor after the first reflective lookup, so later parses
     * skip getDeclaredConstructor. Volatile makes a stored reference visible to other threads. If
     * two threads race on the first parse, both look the constructor up and one write wins, and
     * both hold the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProjectData>? = null

    /**
     * Reads one JSON object into ProjectData. Unknown keys are skipped and a repeated key
     * overwrites the earlier value. An explicit null for a required property throws at once via
     * unexpectedNull. A required property that never appears throws via missingProperty once the
     * whole object has been read.
     */
    override fun fromJson(reader: JsonReader): ProjectData {
        // Starts with every bit set, and bit i means constructor parameter i takes its Kotlin
        // default. Reading a defaultable property clears its bit. For example, title is parameter
        // 20, and -1 and -1048577 (that is, ~(1 shl 20)) leaves every bit set except bit 20.
        var mask0 = -1

        // beginObject throws if the value is not a JSON object, so arrays or bare values are
        // rejected before any field is read.
        reader.beginObject()
        var duration: Double? = null
        var equalizer: Boolean? = null
        var extendableScreens: Boolean? = null
        var isLego: Boolean? = null
        var screens: List<Screen>? = null
        var sounds: List<Sound>? = null
        var styles: Styles? = null
        var templateId: Int? = null
        var templateVersion: Int? = null
        var title: String? = null
        var voiceOver: Voiceover? = null
        var fps: Int? = null
        // Seeded with 0 rather than null because constructor slot 25 is a primitive int. If
        // maxQuality is absent, the reflective call still gets a value it can unbox, and the set
        // bit 25 makes Kotlin use the default instead.
        var maxQuality: Int? = 0

        var currentScreenId: Long? = null
        var editingMode: EditingMode? = null
        var editingModes: List<EditingMode>? = null
        var fonts: Fonts? = null
        var muteMusic: Boolean? = null
        var hasSfx: Boolean? = null
        var muteSfx: Boolean? = null
        var orientation: String? = null
        var projectColors: List<String>? = null
        var volume: Volume? = null
        var watermark: Watermark? = null
        var maxDurationMinutes: Int? = null
        var multilineAudios: List<TemplateAudioListWrapper>? = null

        // Each value must be consumed inside the loop, either by an adapter or by skipValue, so
        // that the reader sits on the next name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 and left the name unread; skipName consumes it and
                    // skipValue discards the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null and an absent key both leave currentScreenId null; no mask bit is
                // touched for it.
                0 -> currentScreenId = nullableLongAdapter.fromJson(reader)
                1 -> {
                    // duration has no mask bit, so its absence is caught later by missingProperty
                    // whichever constructor branch is taken.
                    duration = doubleAdapter.fromJson(reader)
                    if (duration == null) {
                        throw unexpectedNull(
                            "duration",
                            "duration",
                            reader
                        )
                    }
                }

                2 -> {
                    editingMode = nullableEditingModeAdapter.fromJson(reader)
                    // Clears bit 4 (-17 is ~16), the slot of editingMode, even when the JSON value
                    // is null. An explicit null is therefore passed through instead of being
                    // replaced by the default.
                    mask0 = mask0 and -17
                }

                3 -> {
                    editingModes = listOfEditingModeAdapter.fromJson(reader)
                    if (editingModes == null) {
                        throw unexpectedNull(
                            "editingModes",
                            "editingModes",
                            reader
                        )
                    }
                    // Bit 5 (-33 is ~32) is cleared only after the null check, so a cleared bit
                    // always means a non-null list.
                    mask0 = mask0 and -33
                }

                4 -> {
                    equalizer = booleanAdapter.fromJson(reader)
                    if (equalizer == null) {
                        throw unexpectedNull(
                            "equalizer",
                            "equalizer",
                            reader
                        )
                    }
                }

                5 -> {
                    extendableScreens = booleanAdapter.fromJson(reader)
                    if (extendableScreens == null) {
                        throw unexpectedNull(
                            "extendableScreens",
                            "extendableScreens",
                            reader
                        )
                    }
                }

                6 -> fonts = nullableFontsAdapter.fromJson(reader)
                7 -> {
                    isLego = booleanAdapter.fromJson(reader)
                    if (isLego == null) {
                        throw unexpectedNull(
                            "isLego",
                            "isLego",
                            reader
                        )
                    }
                }

                8 -> muteMusic = nullableBooleanAdapter.fromJson(reader)
                9 -> hasSfx = nullableBooleanAdapter.fromJson(reader)
                10 -> muteSfx = nullableBooleanAdapter.fromJson(reader)
                11 -> orientation = nullableStringAdapter.fromJson(reader)
                12 -> projectColors = nullableListOfStringAdapter.fromJson(reader)
                13 -> {
                    screens = listOfScreenAdapter.fromJson(reader)
                    if (screens == null) {
                        throw unexpectedNull(
                            "screens",
                            "screens",
                            reader
                        )
                    }
                }

                14 -> {
                    sounds = listOfSoundAdapter.fromJson(reader)
                    if (sounds == null) {
                        throw unexpectedNull(
                            "sounds",
                            "sounds",
                            reader
                        )
                    }
                }

                15 -> {
                    styles = stylesAdapter.fromJson(reader)
                    if (styles == null) {
                        throw unexpectedNull(
                            "styles",
                            "styles",
                            reader
                        )
                    }
                }

                16 -> {
                    templateId = intAdapter.fromJson(reader)
                    if (templateId == null) {
                        throw unexpectedNull(
                            "templateId",
                            "templateId",
                            reader
                        )
                    }
                }

                17 -> {
                    templateVersion = intAdapter.fromJson(reader)
                    if (templateVersion == null) {
                        throw unexpectedNull(
                            "templateVersion",
                            "templateVersion",
                            reader
                        )
                    }
                }

                18 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                    }
                    // Clears bit 20 for title. As with editingModes, the bit is cleared only after
                    // the null check, which is why the String cast in the direct-constructor
                    // branch cannot fail.
                    mask0 = mask0 and -1048577
                }

                19 -> {
                    voiceOver = voiceoverAdapter.fromJson(reader)
                    if (voiceOver == null) {
                        throw unexpectedNull(
                            "voiceOver",
                            "voiceOver", reader
                        )
                    }
                    // Clears bit 21 (-2097153 is ~(1 shl 21)) to mark voiceOver as supplied.
                    mask0 = mask0 and -2097153
                }

                20 -> volume = volumeAdapter.fromJson(reader)
                21 -> {
                    fps = intAdapter.fromJson(reader)
                    if (fps == null) {
                        throw unexpectedNull(
                            "fps",
                            "fps",
                            reader
                        )
                    }
                }

                22 -> watermark = watermarkAdapter.fromJson(reader)
                23 -> {
                    maxQuality = intAdapter.fromJson(reader)
                    if (maxQuality == null) {
                        throw unexpectedNull(
                            "maxQuality",
                            "maxQuality", reader
                        )
                    }
                    // Clears bit 25 (-33554433 is ~(1 shl 25)) for maxQuality, whose value read
                    // from JSON now replaces the 0 seed.
                    mask0 = mask0 and -33554433
                }

                24 -> {
                    maxDurationMinutes = nullableIntAdapter.fromJson(reader)
                    // Bit 26 for maxDurationMinutes is cleared even when the value is null, so an
                    // explicit JSON null overrides the constructor default.
                    mask0 = mask0 and -67108865
                }

                25 -> {
                    multilineAudios =
                        nullableListOfTemplateAudioListWrapperAdapter.fromJson(reader)
                    // Clears bit 27 for multilineAudios, also on null, as with maxDurationMinutes.
                    mask0 = mask0 and -134217729
                }
            }
        }
        // Consumes the closing brace; a malformed object makes the reader throw here, before any
        // ProjectData is built.
        reader.endObject()
        // -238026801 is -1 with exactly the seven defaultable bits cleared: 16 + 32 + 2^20 + 2^21
        // + 2^25 + 2^26 + 2^27 = 238026800, and -1 - 238026800 = -238026801. Any other value means
        // at least one of editingMode, editingModes, title, voiceOver, maxQuality, maxDuration or
        // multilineAudios was absent, so the defaults constructor is needed.
        if (mask0 != -238026801) {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProjectData> =
                constructorRef ?: ProjectData::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    ProjectStatus::class.java,
                    Long::class.javaObjectType,
                    Double::class.javaPrimitiveType,
                    EditingMode::class.java,
                    MutableList::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Fonts::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    Styles::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Voiceover::class.java,
                    Volume::class.java,
                    Int::class.javaPrimitiveType,
                    Watermark::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored only after a successful lookup, so a failed lookup leaves the cache
                    // empty and the next parse tries again.
                    constructorRef = it
                }
            // The ten required checks run after the constructor lookup but before the call. The
            // else branch repeats the same ten checks.
            if (duration == null) {
                throw missingProperty("duration", "duration", reader)
            }
            if (equalizer == null) {
                throw missingProperty("equalizer", "equalizer", reader)
            }
            if (extendableScreens == null) {
                throw missingProperty(
                    "extendableScreens", "extendableScreens",
                    reader
                )
            }
            if (isLego == null) {
                throw missingProperty("isLego", "isLego", reader)
            }
            if (screens == null) {
                throw missingProperty("screens", "screens", reader)
            }
            if (sounds == null) {
                throw missingProperty("sounds", "sounds", reader)
            }
            if (styles == null) {
                throw missingProperty("styles", "styles", reader)
            }
            if (templateId == null) {
                throw missingProperty("templateId", "templateId", reader)
            }
            if (templateVersion == null) {
                throw missingProperty(
                    "templateVersion", "templateVersion",
                    reader
                )
            }
            if (fps == null) {
                throw missingProperty("fps", "fps", reader)
            }
            // Thirty slots hold the 28 constructor parameters, then the int mask, then the
            // DefaultConstructorMarker. Each index must match the parameter order given to
            // getDeclaredConstructor above.
            val `arrayOfAny`: Array<Any?> =
                arrayOfNulls(30)
            // Slots 0 and 1, a Long and a ProjectStatus, are never read from JSON. They are passed
            // as null with their bits still set, so Kotlin uses their defaults, just as the
            // named-argument call in the else branch omits them.
            `arrayOfAny`[0] = null
            `arrayOfAny`[1] = null
            `arrayOfAny`[2] = currentScreenId
            `arrayOfAny`[3] = duration
            `arrayOfAny`[4] = editingMode
            `arrayOfAny`[5] = editingModes
            `arrayOfAny`[6] = equalizer
            `arrayOfAny`[7] = extendableScreens
            `arrayOfAny`[8] = fonts
            `arrayOfAny`[9] = isLego
            `arrayOfAny`[10] = muteMusic
            `arrayOfAny`[11] = hasSfx
            `arrayOfAny`[12] = muteSfx
            `arrayOfAny`[13] = orientation
            `arrayOfAny`[14] = projectColors
            `arrayOfAny`[15] = screens
            `arrayOfAny`[16] = sounds
            `arrayOfAny`[17] = styles
            `arrayOfAny`[18] = templateId
            `arrayOfAny`[19] = templateVersion
            `arrayOfAny`[20] = title
            `arrayOfAny`[21] = voiceOver
            `arrayOfAny`[22] = volume
            `arrayOfAny`[23] = fps
            `arrayOfAny`[24] = watermark
            `arrayOfAny`[25] = maxQuality
            `arrayOfAny`[26] = maxDurationMinutes
            `arrayOfAny`[27] = multilineAudios
            // The mask tells the synthetic constructor which slots to replace with their defaults.
            // For example, with only title missing, bit 20 stays set and the null in slot 20 gives
            // way to the default title.
            `arrayOfAny`[28] = mask0
            // The marker parameter only gives the synthetic constructor a distinct signature, and
            // it is passed as null.
            `arrayOfAny`[29] = null
            // Reflection wraps any exception thrown inside the constructor in an
            // InvocationTargetException.
            return localConstructor.newInstance(*`arrayOfAny`)
        } else {
            // Reached only when all seven defaultable properties were read, so no defaults are
            // needed and the ordinary constructor is called without reflection.
            if (duration == null) {
                throw missingProperty("duration", "duration", reader)
            }
            if (equalizer == null) {
                throw missingProperty("equalizer", "equalizer", reader)
            }
            if (extendableScreens == null) {
                throw missingProperty(
                    "extendableScreens", "extendableScreens",
                    reader
                )
            }
            if (isLego == null) {
                throw missingProperty("isLego", "isLego", reader)
            }
            if (screens == null) {
                throw missingProperty("screens", "screens", reader)
            }
            if (sounds == null) {
                throw missingProperty("sounds", "sounds", reader)
            }
            if (styles == null) {
                throw missingProperty("styles", "styles", reader)
            }
            if (templateId == null) {
                throw missingProperty("templateId", "templateId", reader)
            }
            if (templateVersion == null) {
                throw missingProperty(
                    "templateVersion", "templateVersion",
                    reader
                )
            }
            if (fps == null) {
                throw missingProperty("fps", "fps", reader)
            }
            // The casts on editingModes, title, voiceOver and maxQuality only narrow the nullable
            // locals to the parameter types. Each of those bits was cleared after a non-null value
            // was stored, and the mask check proved all four bits clear.
            return ProjectData(
                currentScreenId = currentScreenId,
                duration = duration,
                editingMode = editingMode,
                editingModes = editingModes as List<EditingMode>,
                equalizer = equalizer,
                extendableScreens = extendableScreens,
                fonts = fonts,
                isLego = isLego,
                muteMusic = muteMusic,
                hasSfx = hasSfx,
                muteSfx = muteSfx,
                orientation = orientation,
                projectColors = projectColors,
                screens = screens,
                sounds = sounds,
                styles = styles,
                templateId = templateId,
                templateVersion = templateVersion,
                title = title as String,
                voiceOver = voiceOver as Voiceover,
                volume = volume,
                fps = fps,
                watermark = watermark,
                maxQuality = maxQuality as Int,
                maxDurationMinutes = maxDurationMinutes,
                multilineAudios = multilineAudios
            )
        }
    }

    /**
     * Writes every property under the key fromJson reads, in the order of the options list, so
     * this adapter can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: ProjectData?) {
        // A null ProjectData is rejected; wrapping the adapter with nullSafe writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties still get a name written, and whether a name with a null value
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("currentScreenId")
        nullableLongAdapter.toJson(writer, value_.currentScreenId)
        writer.name("duration")
        doubleAdapter.toJson(writer, value_.duration)
        writer.name("editingMode")
        nullableEditingModeAdapter.toJson(writer, value_.editingMode)
        writer.name("editingModes")
        listOfEditingModeAdapter.toJson(writer, value_.editingModes)
        writer.name("equalizer")
        booleanAdapter.toJson(writer, value_.equalizer)
        writer.name("extendableScreens")
        booleanAdapter.toJson(writer, value_.extendableScreens)
        writer.name("fonts")
        nullableFontsAdapter.toJson(writer, value_.fonts)
        writer.name("isLego")
        booleanAdapter.toJson(writer, value_.isLego)
        writer.name("muteMusic")
        nullableBooleanAdapter.toJson(writer, value_.muteMusic)
        writer.name("hasSfx")
        nullableBooleanAdapter.toJson(writer, value_.hasSfx)
        writer.name("muteSfx")
        nullableBooleanAdapter.toJson(writer, value_.muteSfx)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value_.orientation)
        writer.name("projectColors")
        nullableListOfStringAdapter.toJson(writer, value_.projectColors)
        writer.name("screens")
        listOfScreenAdapter.toJson(writer, value_.screens)
        writer.name("sounds")
        listOfSoundAdapter.toJson(writer, value_.sounds)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.name("templateId")
        intAdapter.toJson(writer, value_.templateId)
        writer.name("templateVersion")
        intAdapter.toJson(writer, value_.templateVersion)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("voiceOver")
        voiceoverAdapter.toJson(writer, value_.voiceOver)
        writer.name("volume")
        volumeAdapter.toJson(writer, value_.volume)
        writer.name("fps")
        intAdapter.toJson(writer, value_.fps)
        writer.name("watermark")
        watermarkAdapter.toJson(writer, value_.watermark)
        writer.name("maxQuality")
        intAdapter.toJson(writer, value_.maxQuality)
        // Written as maxDuration to match option 24, not under the property name
        // maxDurationMinutes.
        writer.name("maxDuration")
        nullableIntAdapter.toJson(writer, value_.maxDurationMinutes)
        writer.name("multilineAudios")
        nullableListOfTemplateAudioListWrapperAdapter.toJson(writer, value_.multilineAudios)
        writer.endObject()
    }

    override fun toString(): String {
        return HashUtil.buildString(33, "GeneratedJsonAdapter(ProjectData)")
    }
}
