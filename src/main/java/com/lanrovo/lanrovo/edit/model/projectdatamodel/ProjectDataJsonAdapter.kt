/*
 * Converts ProjectData to and from a JSON object with Moshi. Construction builds one delegate
 * adapter per property type. fromJson reads keys into locals by their position in options,
 * recording in mask0 which of four properties that can fall back to a default were present. It
 * then either calls the ProjectData constructor directly or, when any of those four is absent,
 * calls a reflective defaults constructor cached in constructorRef. toJson writes every property
 * under the same names, in options order. The first constructor parameter never appears in JSON,
 * so after reading it always takes its default.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import com.lanrovo.lanrovo.edit.model.watermark.Watermark
import com.lanrovo.lanrovo.editor.EditingMode
import moshi.Moshi
import moshi.Types
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is resolved when this adapter is built, so a property type that Moshi
 * cannot adapt fails at construction rather than on the first read.
 */
class ProjectDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectData>() {
    /**
     * The index of each name here is the value selectName returns, and it must match the branch
     * numbers in fromJson. Inserting or reordering a name without renumbering those branches
     * assigns values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentScreenId", "duration", "editingMode", "editingModes", "equalizer", "extendableScreens", "fonts",
        "isLego", "muteMusic", "hasSfx", "muteSfx", "orientation", "projectColors", "screens", "sounds", "styles",
        "templateId", "templateVersion", "title", "voiceOver", "volume", "fps", "watermark"
    )

    /**
     * Uses the boxed Long type, so a JSON null yields a null id instead of an error.
     */
    private val currentScreenIdAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "currentScreenId"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(),
        "duration"
    )

    private val editingModeAdapter: JsonAdapter<EditingMode?> = moshi.adapter(
        EditingMode::class.java, emptySet(),
        "editingMode"
    )

    /**
     * Types.newParameterizedType builds List<EditingMode>, so each element is read with
     * EditingMode's own adapter.
     */
    private val editingModesAdapter: JsonAdapter<List<EditingMode>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EditingMode::class.java
        ), emptySet(), "editingModes"
    )

    /**
     * Reused for equalizer, extendableScreens and isLego, which are all non-null Boolean
     * properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "equalizer"
    )

    private val fontsAdapter: JsonAdapter<Fonts?> = moshi.adapter(Fonts::class.java, emptySet(), "fonts")

    /**
     * Reused for muteMusic, hasSfx and muteSfx, which all accept JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "muteMusic"
    )

    private val orientationAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "orientation"
    )

    private val projectColorsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "projectColors"
    )

    private val screensAdapter: JsonAdapter<List<Screen>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Screen::class.java
        ), emptySet(), "screens"
    )

    private val soundsAdapter: JsonAdapter<List<Sound>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Sound::class.java
        ), emptySet(), "sounds"
    )

    private val stylesAdapter: JsonAdapter<Styles> = moshi.adapter(Styles::class.java, emptySet(), "styles")

    /**
     * Reused for templateId, templateVersion and fps.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "templateId"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val voiceOverAdapter: JsonAdapter<VoiceOver> = moshi.adapter(
        VoiceOver::class.java, emptySet(),
        "voiceOver"
    )

    private val volumeAdapter: JsonAdapter<Volume?> = moshi.adapter(Volume::class.java, emptySet(), "volume")

    private val watermarkAdapter: JsonAdapter<Watermark?> = moshi.adapter(
        Watermark::class.java, emptySet(),
        "watermark"
    )

    /**
     * Filled by the first read that needs the defaults constructor. Volatile makes the cached
     * value visible across threads. Concurrent first reads may each look it up, and the last write
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ProjectData>? = null

    /**
     * Yields "GeneratedJsonAdapter(ProjectData)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProjectData").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectData {

        reader.beginObject()
        // Starts with every bit set. Bit n stands for ProjectData constructor parameter n,
        // counting the unserialized first parameter as 0. A set bit tells the defaults constructor
        // to use that parameter's default. Only bits 3 (editingMode), 4 (editingModes), 19 (title)
        // and 20 (voiceOver) are ever cleared.
        var mask0 = -1
        // Every local starts null, so after the loop null means the key was absent. For the
        // nullable properties, an explicit JSON null and an absent key end up the same here.
        var currentScreenId: Long? = null
        var duration: Double? = null
        var editingMode: EditingMode? = null
        var editingModes: List<EditingMode>? = null
        var equalizer: Boolean? = null
        var extendableScreens: Boolean? = null
        var fonts: Fonts? = null
        var isLego: Boolean? = null
        var muteMusic: Boolean? = null
        var hasSfx: Boolean? = null
        var muteSfx: Boolean? = null
        var orientation: String? = null
        var projectColors: List<String>? = null
        var screens: List<Screen>? = null
        var sounds: List<Sound>? = null
        var styles: Styles? = null
        var templateId: Int? = null
        var templateVersion: Int? = null
        var title: String? = null
        var voiceOver: VoiceOver? = null
        var volume: Volume? = null
        var fps: Int? = null
        var watermark: Watermark? = null
        // A key repeated within the object is read each time, and the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> currentScreenId = currentScreenIdAdapter.fromJson(reader)
                // This is a required property. An explicit JSON null fails immediately here, while
                // an absent key is only caught after the loop by missingProperty.
                1 -> duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "duration", "duration", reader
                )
                2 -> {
                    // editingMode may be null, yet clearing bit 3 still marks it as given, so an
                    // explicit null overrides the constructor default.
                    editingMode = editingModeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                3 -> {
                    editingModes = editingModesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "editingModes", "editingModes", reader
                    )
                    // Bit 4 is cleared only after a non-null list is read, so the unchecked cast
                    // in the direct-constructor branch never sees null.
                    mask0 = mask0 and 0x10.inv()
                }
                4 -> equalizer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "equalizer", "equalizer", reader
                )
                5 -> extendableScreens = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "extendableScreens",
                    "extendableScreens", reader
                )
                6 -> {
                    fonts = fontsAdapter.fromJson(reader)
                }
                7 -> isLego = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLego", "isLego", reader)
                8 -> {
                    muteMusic = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    hasSfx = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    muteSfx = nullableBooleanAdapter.fromJson(reader)
                }
                11 -> {
                    orientation = orientationAdapter.fromJson(reader)
                }
                12 -> {
                    projectColors = projectColorsAdapter.fromJson(reader)
                }
                13 -> screens = screensAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "screens", "screens", reader
                )
                14 -> sounds = soundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sounds", "sounds", reader)
                15 -> styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles", "styles", reader)
                16 -> templateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "templateId", "templateId", reader
                )
                17 -> templateVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "templateVersion", "templateVersion", reader
                )
                18 -> {
                    // Clearing bit 19 records that a non-null title was read, which lets the
                    // direct-constructor branch cast title to String.
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                19 -> {
                    voiceOver = voiceOverAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voiceOver", "voiceOver", reader
                    )
                    // Bit 20 plays the same role for voiceOver that bit 19 plays for title.
                    mask0 = mask0 and 0x100000.inv()
                }
                20 -> {
                    volume = volumeAdapter.fromJson(reader)
                }
                21 -> fps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fps", "fps", reader)
                22 -> {
                    watermark = watermarkAdapter.fromJson(reader)
                }
            }
        }
        // The whole object is consumed before required properties are checked, so every key has
        // been read even when one turns out to be missing.
        reader.endObject()
        // 0xFFE7FFE7 is -1 with bits 3, 4, 19 and 20 cleared, so this branch runs only when
        // editingMode, editingModes, title and voiceOver were all present. For example, without
        // title the mask is 0xFFEFFFE7, and the defaults constructor is used instead.
        return if (mask0 == 0xFFE7FFE7.toInt()) {
            // The first constructor parameter is not serialized and keeps its default value
            ProjectData(
                currentScreenId = currentScreenId,
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                editingMode = editingMode,
                editingModes = @Suppress("UNCHECKED_CAST") (editingModes as List<EditingMode>),
                equalizer = equalizer ?: throw Util.missingProperty("equalizer", "equalizer", reader),
                extendableScreens = extendableScreens
                    ?: throw Util.missingProperty("extendableScreens", "extendableScreens", reader),
                fonts = fonts,
                isLego = isLego ?: throw Util.missingProperty("isLego", "isLego", reader),
                muteMusic = muteMusic,
                hasSfx = hasSfx,
                muteSfx = muteSfx,
                orientation = orientation,
                projectColors = projectColors,
                screens = screens ?: throw Util.missingProperty("screens", "screens", reader),
                sounds = sounds ?: throw Util.missingProperty("sounds", "sounds", reader),
                styles = styles ?: throw Util.missingProperty("styles", "styles", reader),
                templateId = templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
                templateVersion = templateVersion
                    ?: throw Util.missingProperty("templateVersion", "templateVersion", reader),
                title = title as String,
                voiceOver = voiceOver as VoiceOver,
                volume = volume,
                fps = fps ?: throw Util.missingProperty("fps", "fps", reader),
                watermark = watermark
            )
        } else {
            // The parameter types follow constructor order: the unserialized first Long, then the
            // 23 properties, then the Int mask and the marker that selects Kotlin's synthetic
            // defaults constructor. Any change to ProjectData's constructor must be mirrored here
            // and in the newInstance arguments.
            val localConstructor = constructorRef
                ?: ProjectData::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Double::class.javaPrimitiveType, EditingMode::class.java,
                    List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Fonts::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    List::class.java, List::class.java, List::class.java, Styles::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    VoiceOver::class.java, Volume::class.java, Int::class.javaPrimitiveType,
                    Watermark::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // null fills the first parameter, and bit 0 stays set so its default is used. title
            // and voiceOver can be null here only when their bits are still set, in which case the
            // constructor substitutes their defaults. Absent required properties still throw
            // missingProperty before the call.
            localConstructor.newInstance(
                null,
                currentScreenId,
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                editingMode,
                editingModes,
                equalizer ?: throw Util.missingProperty("equalizer", "equalizer", reader),
                extendableScreens ?: throw Util.missingProperty("extendableScreens", "extendableScreens", reader),
                fonts,
                isLego ?: throw Util.missingProperty("isLego", "isLego", reader),
                muteMusic,
                hasSfx,
                muteSfx,
                orientation,
                projectColors,
                screens ?: throw Util.missingProperty("screens", "screens", reader),
                sounds ?: throw Util.missingProperty("sounds", "sounds", reader),
                styles ?: throw Util.missingProperty("styles", "styles", reader),
                templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
                templateVersion ?: throw Util.missingProperty("templateVersion", "templateVersion", reader),
                title,
                voiceOver,
                volume,
                fps ?: throw Util.missingProperty("fps", "fps", reader),
                watermark,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written; as the message says, wrapping this adapter
     * with nullSafe handles nulls.
     */
    override fun toJson(writer: JsonWriter, value: ProjectData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and nullable properties hand null to
        // their adapters. The first constructor parameter is never written, so a write-then-read
        // round trip resets it to its default.
        writer.beginObject()
        writer.name("currentScreenId")
        currentScreenIdAdapter.toJson(writer, value.currentScreenId)
        writer.name("duration")
        doubleAdapter.toJson(writer, value.duration)
        writer.name("editingMode")
        editingModeAdapter.toJson(writer, value.editingMode)
        writer.name("editingModes")
        editingModesAdapter.toJson(writer, value.editingModes)
        writer.name("equalizer")
        booleanAdapter.toJson(writer, value.equalizer)
        writer.name("extendableScreens")
        booleanAdapter.toJson(writer, value.extendableScreens)
        writer.name("fonts")
        fontsAdapter.toJson(writer, value.fonts)
        writer.name("isLego")
        booleanAdapter.toJson(writer, value.isLego)
        writer.name("muteMusic")
        nullableBooleanAdapter.toJson(writer, value.muteMusic)
        writer.name("hasSfx")
        nullableBooleanAdapter.toJson(writer, value.hasSfx)
        writer.name("muteSfx")
        nullableBooleanAdapter.toJson(writer, value.muteSfx)
        writer.name("orientation")
        orientationAdapter.toJson(writer, value.orientation)
        writer.name("projectColors")
        projectColorsAdapter.toJson(writer, value.projectColors)
        writer.name("screens")
        screensAdapter.toJson(writer, value.screens)
        writer.name("sounds")
        soundsAdapter.toJson(writer, value.sounds)
        writer.name("styles")
        stylesAdapter.toJson(writer, value.styles)
        writer.name("templateId")
        intAdapter.toJson(writer, value.templateId)
        writer.name("templateVersion")
        intAdapter.toJson(writer, value.templateVersion)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("voiceOver")
        voiceOverAdapter.toJson(writer, value.voiceOver)
        writer.name("volume")
        volumeAdapter.toJson(writer, value.volume)
        writer.name("fps")
        intAdapter.toJson(writer, value.fps)
        writer.name("watermark")
        watermarkAdapter.toJson(writer, value.watermark)
        writer.endObject()
    }
}
