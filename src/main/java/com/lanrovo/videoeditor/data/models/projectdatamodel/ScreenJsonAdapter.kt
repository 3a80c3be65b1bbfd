/*
 * Converts Screen objects to and from JSON with Moshi, passing each property to a delegate adapter
 * resolved once in the constructor. fromJson matches each key against the options table by index
 * and stores its value in a local. A bit mask records which of six properties with defaults
 * appeared. When all six appeared it calls Screen's constructor directly. Otherwise it calls
 * Kotlin's default-arguments constructor by reflection, caching it after the first lookup. toJson
 * writes every property under the same key names that fromJson matches, with voiceOver going
 * through the ScreenVoiceover adapter as a nested object.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.lanrovo.videoeditor.model.projectdatamodel.SerializeNullsImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.text.HashUtil

/**
 * All delegate adapters are looked up from the given Moshi while this adapter is constructed, so
 * each call to fromJson or toJson only reuses them.
 */
class ScreenJsonAdapter(moshi: Moshi) : JsonAdapter<Screen>() {
    /**
     * Keys are matched by position: selectName returns a key's index in this list, and that index
     * picks the when branch below, so "hidden" yields 7. Inserting or reordering a key shifts
     * every later index, and the branch numbers must move with it. Appending a key keeps existing
     * indices.
     */
    private val options = Options.of(
        "characterBasedDuration", "compositionName",
        "duration", "extraVideoSecond", "gifBigPath", "gifPath", "gifThumbnailPath", "hidden",
        "iconAdjustable", "id", "isDynamic", "maxDuration", "order", "path", "removable",
        "selectedDuration", "tags", "title", "type", "areas", "lowerThirdAdjustable",
        "lowerThirdDuration", "lowerThirdStart", "secondGenAddBtn", "voiceOver", "isPremium",
        "videoThumbnailPath", "stretchToAudio"
    )

    /**
     * Primitive boolean adapter shared by characterBasedDuration, hidden, isPremium and
     * stretchToAudio in both directions. The property name passed is only that of the first
     * property using it, and the same holds for the other shared adapters.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet<Annotation?>(), "characterBasedDuration"
    )

    /**
     * Requested with the SerializeNullsImpl qualifier, so Moshi resolves the adapter for that
     * annotation rather than the plain String one. It serves compositionName, gifBigPath, gifPath,
     * gifThumbnailPath and tags, while title and videoThumbnailPath go through titleAdapter
     * instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(SerializeNullsImpl()), "compositionName"
    )

    /**
     * Boxed Double type, so a JSON null reads as a null duration instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet<Annotation?>(), "duration"
    )

    /**
     * Shared by the eight Int? properties: extraVideoSecond, iconAdjustable, maxDuration, order,
     * selectedDuration, type, lowerThirdDuration and lowerThirdStart.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation?>(), "extraVideoSecond"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet<Annotation?>(), "id"
    )

    /**
     * Boxed Boolean for isDynamic, removable, lowerThirdAdjustable and secondGenAddBtn, where null
     * is an accepted value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet<Annotation?>(), "isDynamic"
    )

    /**
     * Used only for path. The non-null guarantee comes from the null check after each read, not
     * from this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation?>(), "path"
    )

    /**
     * Same type and annotations as stringAdapter, but its results for title and videoThumbnailPath
     * are kept even when null.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation?>(), "title"
    )

    /**
     * Built from a parameterized List<Area> type, so Moshi supplies a list adapter that delegates
     * each element to the Area adapter.
     */
    private val areasAdapter: JsonAdapter<List<Area>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Area::class.java),
        emptySet<Annotation?>(), "areas"
    )

    /**
     * Reads and writes voiceOver as a nested JSON object through the adapter Moshi resolves for
     * ScreenVoiceover.
     */
    private val screenVoiceoverAdapter: JsonAdapter<ScreenVoiceover?> = moshi.adapter(
        ScreenVoiceover::class.java,
        emptySet<Annotation?>(), "voiceOver"
    )

    /**
     * Holds the reflective constructor once a partial object first needs it. It is volatile so
     * other threads see the stored reference, and a race between first callers only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Screen>? = null

    /**
     * Reads exactly one JSON object into locals and builds the Screen only after endObject. The
     * required path and areas fail in two ways: a JSON null throws unexpectedNull while reading,
     * and an absent key throws missingProperty at construction.
     */
    override fun fromJson(reader: JsonReader): Screen {
        reader.beginObject()
        // Bit n stands for the n-th Screen constructor parameter, and a set bit makes the
        // synthetic constructor use that parameter's default. Only the six fields with defaults
        // clear their bit when read.
        var mask = -1
        // The false start values of the four non-null booleans are placeholders. When their key is
        // missing, their mask bit (0, 7, 26 or 28) stays set, so the reflective constructor
        // replaces the false with the declared default.
        var characterBasedDuration = false
        var compositionName: String? = null
        var duration: Double? = null
        var extraVideoSecond: Int? = null
        var gifBigPath: String? = null
        var gifPath: String? = null
        var gifThumbnailPath: String? = null
        var hidden = false
        var iconAdjustable: Int? = null
        var id: Long? = null
        var isDynamic: Boolean? = null
        var maxDuration: Int? = null
        var order: Int? = null
        var path: String? = null
        var removable: Boolean? = null
        var selectedDuration: Int? = null
        var tags: String? = null
        var title: String? = null
        var type: Int? = null
        var areas: List<Area>? = null
        var lowerThirdAdjustable: Boolean? = null
        var lowerThirdDuration: Int? = null
        var lowerThirdStart: Int? = null
        var secondGenAddBtn: Boolean? = null
        var isPremium = false
        var videoThumbnailPath: String? = null
        var stretchToAudio = false
        var voiceOver: ScreenVoiceover? = null

        // Keys may arrive in any order, and a repeated key overwrites the value read earlier, so
        // the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // An unknown key (index -1) has both its name and its value consumed, so the
                    // reader stays aligned on the next key and extra keys never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property throws here, naming the property and the
                    // reader's current path.
                    characterBasedDuration = booleanAdapter.fromJson(reader) as Boolean? ?: throw Util.unexpectedNull(
                        "characterBasedDuration", "characterBasedDuration",
                        reader
                    )
                    // Clears bit 0: mask goes from 0xffffffff to 0xfffffffe, so this parameter
                    // takes the value read instead of its default.
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    // An explicit JSON null still clears bit 1, so null overrides
                    // compositionName's default. Only an absent key keeps the default.
                    compositionName = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    // For properties without a mask bit, an absent key and a JSON null both leave
                    // null, so the two cases can't be told apart.
                    duration = nullableDoubleAdapter.fromJson(reader) as Double?
                }

                3 -> {
                    extraVideoSecond = nullableIntAdapter.fromJson(reader) as Int?
                }

                4 -> {
                    gifBigPath = nullableStringAdapter.fromJson(reader) as String?
                }

                5 -> {
                    gifPath = nullableStringAdapter.fromJson(reader) as String?
                }

                6 -> {
                    gifThumbnailPath = nullableStringAdapter.fromJson(reader) as String?
                }

                7 -> {
                    hidden = booleanAdapter.fromJson(reader) as Boolean?
                        ?: throw Util.unexpectedNull("hidden", "hidden", reader)
                    // 0x80 is bit 7, matching hidden's position among the constructor parameters.
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    iconAdjustable = nullableIntAdapter.fromJson(reader) as Int?
                }

                9 -> {
                    id = nullableLongAdapter.fromJson(reader) as Long?
                }

                10 -> {
                    isDynamic = nullableBooleanAdapter.fromJson(reader) as Boolean?
                }

                11 -> {
                    maxDuration = nullableIntAdapter.fromJson(reader) as Int?
                }

                12 -> {
                    order = nullableIntAdapter.fromJson(reader) as Int?
                }

                13 -> {
                    // A null path fails here. An absent path is caught only after the loop.
                    path = stringAdapter.fromJson(reader) as String? ?: throw Util.unexpectedNull(
                        "path", "path",
                        reader
                    )
                }

                14 -> {
                    removable = nullableBooleanAdapter.fromJson(reader) as Boolean?
                }

                15 -> {
                    selectedDuration = nullableIntAdapter.fromJson(reader) as Int?
                }

                16 -> {
                    tags = nullableStringAdapter.fromJson(reader) as String?
                }

                17 -> {
                    title = titleAdapter.fromJson(reader) as String?
                }

                18 -> {
                    type = nullableIntAdapter.fromJson(reader) as Int?
                }

                19 -> {
                    // Same rule as path: a null value throws now, and an absent key throws at
                    // construction.
                    areas = areasAdapter.fromJson(reader) as List<Area>? ?: throw Util.unexpectedNull(
                        "areas", "areas",
                        reader
                    )
                }

                20 -> {
                    lowerThirdAdjustable = nullableBooleanAdapter.fromJson(reader) as Boolean?
                }

                21 -> {
                    lowerThirdDuration = nullableIntAdapter.fromJson(reader) as Int?
                }

                22 -> {
                    lowerThirdStart = nullableIntAdapter.fromJson(reader) as Int?
                }

                23 -> {
                    secondGenAddBtn = nullableBooleanAdapter.fromJson(reader) as Boolean?
                }

                // Branches 24 and 25 appear here in swapped order. 25 is the index of "isPremium"
                // in options and 24 is the index of "voiceOver".
                25 -> {
                    isPremium = booleanAdapter.fromJson(reader) as Boolean?
                        ?: throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    // 0x4000000 is bit 26, isPremium's constructor position. It is 26 rather than
                    // 25 because the constructor has a parameter at 24 that no key fills, and
                    // voiceOver takes 25.
                    mask = mask and 0x4000000.inv()
                }

                24 -> {
                    // voiceOver has no mask bit, so an absent or null value passes null.
                    voiceOver = screenVoiceoverAdapter.fromJson(reader) as ScreenVoiceover?
                }

                26 -> {
                    // As with compositionName, an explicit null clears bit 27 and overrides the
                    // default.
                    videoThumbnailPath = titleAdapter.fromJson(reader) as String?
                    mask = mask and 0x8000000.inv()
                }

                27 -> {
                    stretchToAudio = booleanAdapter.fromJson(reader) as Boolean?
                        ?: throw Util.unexpectedNull("stretchToAudio", "stretchToAudio", reader)
                    // 0x10000000 is bit 28, the last constructor parameter before the mask and
                    // marker.
                    mask = mask and 0x10000000.inv()
                }
            }
        }

        // The whole object, including its closing brace, is consumed before any Screen is built,
        // so the caller's reader ends positioned after this object.
        reader.endObject()
        // 0xe3ffff7c is -1 with bits 0, 1, 7, 26, 27 and 28 cleared, so this holds only when all six
        // defaulted fields were present. Example: without "hidden", bit 7 stays set, mask becomes
        // 0xe3fffffc and the reflective path runs.
        if (mask == 0xe3ffff7c.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (path == null) throw Util.missingProperty("path", "path", reader)
            // Together with the path check above, this lets both values pass as non-null arguments
            // below. A missing key throws missingProperty.
            if (areas == null) throw Util.missingProperty("areas", "areas", reader)

            // The named arguments leave out the parameter at constructor position 24, so it takes
            // its declared default. This matches the reflective path, where bit 24 stays set.
            return Screen(
                characterBasedDuration = characterBasedDuration,
                compositionName = compositionName,
                duration = duration,
                extraVideoSecond = extraVideoSecond,
                gifBigPath = gifBigPath,
                gifPath = gifPath,
                gifThumbnailPath = gifThumbnailPath,
                hidden = hidden,
                iconAdjustable = iconAdjustable,
                id = id,
                isDynamic = isDynamic,
                maxDuration = maxDuration,
                order = order,
                path = path,
                removable = removable,
                selectedDuration = selectedDuration,
                tags = tags,
                title = title,
                type = type,
                areas = areas as MutableList<Area>,
                lowerThirdAdjustable = lowerThirdAdjustable,
                lowerThirdDuration = lowerThirdDuration,
                lowerThirdStart = lowerThirdStart,
                secondGenAddBtn = secondGenAddBtn,
                voiceOver = voiceOver,
                isPremium = isPremium,
                videoThumbnailPath = videoThumbnailPath,
                stretchToAudio = stretchToAudio
            )
        } else {
            // Types must follow Screen's parameter order exactly: 29 parameters, then the int mask
            // and marker that Kotlin adds to its default-arguments constructor. A new Screen field
            // needs its type here and its value below at the same position. The false passed at
            // position 24 is ignored because bit 24 is never cleared, so that parameter always
            // takes its default.
            @Suppress("DEPRECATION")
            val localConstructor = this.cachedConstructor
                ?: Screen::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, Double::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType, List::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    ScreenVoiceover::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.cachedConstructor = it }

            // Call the synthetic constructor with default arguments for missing parameters
            return localConstructor.newInstance(
                characterBasedDuration,
                compositionName,
                duration,
                extraVideoSecond,
                gifBigPath,
                gifPath,
                gifThumbnailPath,
                hidden,
                iconAdjustable,
                id,
                isDynamic,
                maxDuration,
                order,
                path
                    ?: throw Util.missingProperty("path", "path", reader),
                removable,
                selectedDuration,
                tags,
                title,
                type,
                areas
                    ?: throw Util.missingProperty("areas", "areas", reader),
                lowerThirdAdjustable,
                lowerThirdDuration,
                lowerThirdStart,
                secondGenAddBtn,
                false,
                voiceOver,
                isPremium,
                videoThumbnailPath,
                stretchToAudio,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 28 keys in a fixed order whatever their values. A null Screen is rejected, so
     * callers writing nullable values must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Screen?) {
        // The signature takes Screen? as JsonAdapter requires, so null has to be rejected
        // explicitly here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order follows the options table, so each written key maps back to the same branch
        // when read.
        writer.beginObject()
        writer.name("characterBasedDuration")
        booleanAdapter.toJson(writer, value.characterBasedDuration)
        writer.name("compositionName")
        nullableStringAdapter.toJson(writer, value.compositionName)
        writer.name("duration")
        nullableDoubleAdapter.toJson(writer, value.duration)
        writer.name("extraVideoSecond")
        nullableIntAdapter.toJson(writer, value.extraVideoSecond)
        writer.name("gifBigPath")
        nullableStringAdapter.toJson(writer, value.gifBigPath)
        writer.name("gifPath")
        nullableStringAdapter.toJson(writer, value.gifPath)
        writer.name("gifThumbnailPath")
        nullableStringAdapter.toJson(writer, value.gifThumbnailPath)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value.hidden)
        writer.name("iconAdjustable")
        nullableIntAdapter.toJson(writer, value.iconAdjustable)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("isDynamic")
        nullableBooleanAdapter.toJson(writer, value.isDynamic)
        writer.name("maxDuration")
        nullableIntAdapter.toJson(writer, value.maxDuration)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("removable")
        nullableBooleanAdapter.toJson(writer, value.removable)
        writer.name("selectedDuration")
        nullableIntAdapter.toJson(writer, value.selectedDuration)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value.tags)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("areas")
        // Written through the list adapter as a JSON array, one Area object per element in list
        // order.
        areasAdapter.toJson(writer, value.areas)
        writer.name("lowerThirdAdjustable")
        nullableBooleanAdapter.toJson(writer, value.lowerThirdAdjustable)
        writer.name("lowerThirdDuration")
        nullableIntAdapter.toJson(writer, value.lowerThirdDuration)
        writer.name("lowerThirdStart")
        nullableIntAdapter.toJson(writer, value.lowerThirdStart)
        writer.name("secondGenAddBtn")
        nullableBooleanAdapter.toJson(writer, value.secondGenAddBtn)
        writer.name("voiceOver")
        screenVoiceoverAdapter.toJson(writer, value.voiceOver)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value.isPremium)
        writer.name("videoThumbnailPath")
        titleAdapter.toJson(writer, value.videoThumbnailPath)
        writer.name("stretchToAudio")
        booleanAdapter.toJson(writer, value.stretchToAudio)
        writer.endObject()
    }

    override fun toString(): String {
        // The count 28 equals the length of the label text.
        return HashUtil.buildString(28, "GeneratedJsonAdapter(Screen)")
    }
}
