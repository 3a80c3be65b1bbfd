/*
 * Reads and writes Template objects as JSON with Moshi, handing each property's value to an
 * adapter for its type that is built once from the given Moshi instance. fromJson walks the
 * object's keys and matches them by index against options. For every property that has a
 * constructor default, it clears one bit in mask0 when that key appears. Once the object closes,
 * the mask decides between calling Template's primary constructor directly and calling Kotlin's
 * synthetic default-arguments constructor by reflection, which is looked up once and cached.
 * toJson writes every property back under its JSON name in a fixed order.
 */
package com.lanrovo.templates.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import types.TemplateType

class TemplateJsonAdapter(moshi: Moshi) : JsonAdapter<Template>() {

    /**
     * The order of these keys fixes the index that selectName returns, and fromJson's when
     * branches match on that index. Reordering a name here without renumbering the branches sends
     * values into the wrong variables. The keys thumbnail, thumbnail_16_9 and thumbnail_original
     * are the JSON names for thumbFavorite, thumbnailWidescreen and originalThumbnail.
     */
    private val options = JsonReader.Options.of("description", "durations", "favorite", "id", "templateId", "numberOfScreens", "type", "rendCount", "title", "videoUrl", "order", "maxQuality", "previewUrl", "isPremium", "hasPremiumScreens", "aspectRatio", "thumbnail", "thumbnail_16_9", "maxDuration", "thumbnail_original")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val durationsAdapter: JsonAdapter<List<Durations>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Durations::class.java), emptySet(), "durations")

    private val favoriteAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favorite")

    /**
     * This primitive int adapter is shared with maxQuality, and it gives a non-null Int.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One adapter serves every nullable Int property: templateId, numberOfScreens, rendCount,
     * order and maxDuration.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "templateId")

    private val typeAdapter: JsonAdapter<TemplateType?> = moshi.adapter(TemplateType::class.java, emptySet(), "type")

    /**
     * This non-null String adapter is reused for title, videoUrl and aspectRatio, while
     * descriptionAdapter serves the nullable strings previewUrl and thumbnail.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This primitive boolean adapter is also used for hasPremiumScreens.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPremium")

    private val thumbnailWidescreenAdapter: JsonAdapter<TemplateWidescreen?> = moshi.adapter(TemplateWidescreen::class.java, emptySet(), "thumbnailWidescreen")

    private val originalThumbnailAdapter: JsonAdapter<OriginalThumbnail?> = moshi.adapter(OriginalThumbnail::class.java, emptySet(), "originalThumbnail")

    @Volatile
    private var cachedConstructor: Constructor<Template>? = null

    override fun fromJson(reader: JsonReader): Template {
        // Scratch value that holds the inverted bit for the key just read, before it is ANDed into
        // mask0.
        var fieldMask = 0
        reader.beginObject()
        // Starts with all bits set, and each defaulted key that is read clears its bit: templateId
        // is bit 4 up to originalThumbnail at bit 19. A bit still set tells the synthetic
        // constructor to use that parameter's default.
        var mask0 = -1
        var description: String? = null
        var durations: List<Durations>? = null
        var favorite: Boolean? = null
        var id: Int? = null
        var templateId: Int? = null
        var numberOfScreens: Int? = null
        var type: TemplateType? = null
        var rendCount: Int? = null
        var title: String? = null
        var videoUrl: String? = null
        var order: Int? = null
        // The placeholders 0 and false are passed on only when their key was absent, and in that
        // case the synthetic constructor ignores them because the matching bit is still set.
        var maxQuality: Int? = 0
        var previewUrl: String? = null
        var isPremium: Boolean? = false
        var hasPremiumScreens: Boolean? = false
        var aspectRatio: String? = null
        var thumbFavorite: String? = null
        var thumbnailWidescreen: TemplateWidescreen? = null
        var maxDuration: Int? = null
        var originalThumbnail: OriginalThumbnail? = null
        while (reader.hasNext()) {
            val nameIndex = reader.selectName(options)
            when (nameIndex) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = descriptionAdapter.fromJson(reader)
                }
                1 -> {
                    durations = durationsAdapter.fromJson(reader)
                }
                2 -> {
                    favorite = favoriteAdapter.fromJson(reader)
                }
                3 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here with Moshi's
                    // unexpected-null error, while an absent key is caught after the loop by
                    // missingProperty.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                4 -> {
                    templateId = nullableIntAdapter.fromJson(reader)
                    // -17 is ~16, which clears bit 4, the default flag of the templateId
                    // parameter.
                    fieldMask = -17
                    mask0 = mask0 and fieldMask
                }
                5 -> {
                    numberOfScreens = nullableIntAdapter.fromJson(reader)
                    fieldMask = -33
                    mask0 = mask0 and fieldMask
                }
                6 -> {
                    type = typeAdapter.fromJson(reader)
                    fieldMask = -65
                    mask0 = mask0 and fieldMask
                }
                7 -> {
                    rendCount = nullableIntAdapter.fromJson(reader)
                    fieldMask = -129
                    mask0 = mask0 and fieldMask
                }
                8 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                9 -> {
                    videoUrl = titleAdapter.fromJson(reader)
                    if (videoUrl == null) throw Util.unexpectedNull("videoUrl", "videoUrl", reader)
                }
                10 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    fieldMask = -1025
                    mask0 = mask0 and fieldMask
                }
                11 -> {
                    maxQuality = idAdapter.fromJson(reader)
                    // maxQuality has a default but is non-nullable, so a null that is present is
                    // rejected rather than falling back to the default.
                    if (maxQuality == null) throw Util.unexpectedNull("maxQuality", "maxQuality", reader)
                    fieldMask = -2049
                    mask0 = mask0 and fieldMask
                }
                12 -> {
                    previewUrl = descriptionAdapter.fromJson(reader)
                    fieldMask = -4097
                    mask0 = mask0 and fieldMask
                }
                13 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                    if (isPremium == null) throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    fieldMask = -8193
                    mask0 = mask0 and fieldMask
                }
                14 -> {
                    hasPremiumScreens = booleanAdapter.fromJson(reader)
                    if (hasPremiumScreens == null) throw Util.unexpectedNull("hasPremiumScreens", "hasPremiumScreens", reader)
                    fieldMask = -16385
                    mask0 = mask0 and fieldMask
                }
                15 -> {
                    aspectRatio = titleAdapter.fromJson(reader)
                    if (aspectRatio == null) throw Util.unexpectedNull("aspectRatio", "aspectRatio", reader)
                    fieldMask = -32769
                    mask0 = mask0 and fieldMask
                }
                16 -> {
                    thumbFavorite = descriptionAdapter.fromJson(reader)
                    fieldMask = -65537
                    mask0 = mask0 and fieldMask
                }
                17 -> {
                    thumbnailWidescreen = thumbnailWidescreenAdapter.fromJson(reader)
                    fieldMask = -131073
                    mask0 = mask0 and fieldMask
                }
                18 -> {
                    maxDuration = nullableIntAdapter.fromJson(reader)
                    fieldMask = -262145
                    mask0 = mask0 and fieldMask
                }
                19 -> {
                    originalThumbnail = originalThumbnailAdapter.fromJson(reader)
                    fieldMask = -524289
                    mask0 = mask0 and fieldMask
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present: call the primary constructor directly
        return if (mask0 == -1047793) {
            // The casts of maxQuality, isPremium, hasPremiumScreens and aspectRatio succeed here
            // because reaching this branch means each of those keys was read and checked for null.
            Template(
                description,
                durations,
                favorite,
                if (id != null) {
                    id
                } else {
                    throw Util.missingProperty("id", "id", reader)
                },
                templateId,
                numberOfScreens,
                type,
                rendCount,
                if (title != null) {
                    title
                } else {
                    throw Util.missingProperty("title", "title", reader)
                },
                if (videoUrl != null) {
                    videoUrl
                } else {
                    throw Util.missingProperty("videoUrl", "videoUrl", reader)
                },
                order,
                maxQuality as Int,
                previewUrl,
                isPremium as Boolean,
                hasPremiumScreens as Boolean,
                aspectRatio as String,
                thumbFavorite,
                thumbnailWidescreen,
                maxDuration,
                originalThumbnail
            )
        } else {
            // Some defaulted properties are missing: use the synthetic constructor that applies defaults by mask
            var it = cachedConstructor
            if (it == null) {
                // The parameter list repeats Template's 20 constructor parameter types, followed
                // by the Int mask and Kotlin's DefaultConstructorMarker. Any change to Template's
                // constructor must be copied here and into args, or getDeclaredConstructor throws
                // NoSuchMethodException.
                val declaredConstructor = Template::class.java.getDeclaredConstructor(String::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType, TemplateType::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, TemplateWidescreen::class.java, Int::class.javaObjectType, OriginalThumbnail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                cachedConstructor = declaredConstructor
                it = declaredConstructor
            }
            // There are 22 slots: the 20 property values, then the mask, then the marker, which is
            // passed as null.
            val args = arrayOfNulls<Any>(22)
            args[0] = description
            args[1] = durations
            args[2] = favorite
            // The required checks still apply on this path, because id, title and videoUrl have no
            // default for the mask to select.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            args[3] = id
            args[4] = templateId
            args[5] = numberOfScreens
            args[6] = type
            args[7] = rendCount
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            args[8] = title
            if (videoUrl == null) {
                throw Util.missingProperty("videoUrl", "videoUrl", reader)
            }
            args[9] = videoUrl
            args[10] = order
            args[11] = maxQuality
            args[12] = previewUrl
            args[13] = isPremium
            args[14] = hasPremiumScreens
            args[15] = aspectRatio
            args[16] = thumbFavorite
            args[17] = thumbnailWidescreen
            args[18] = maxDuration
            args[19] = originalThumbnail
            // For example, a payload with only id, title and videoUrl leaves mask0 at -1, so every
            // defaulted parameter takes its default. A payload missing only templateId gives
            // -1047777 (-1047793 + 16), so only templateId falls back to its default.
            args[20] = mask0
            args[21] = null
            val template = it.newInstance(*args)
            template
        }
    }

    override fun toJson(writer: JsonWriter, value_: Template?) {
        // It throws here rather than writing a JSON null, so this adapter on its own handles only
        // non-null Templates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 20 keys are written every time, in the same order as options. Null values are
        // emitted or dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("durations")
        durationsAdapter.toJson(writer, value_.durations)
        writer.name("favorite")
        favoriteAdapter.toJson(writer, value_.favorite)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("templateId")
        nullableIntAdapter.toJson(writer, value_.templateId)
        writer.name("numberOfScreens")
        nullableIntAdapter.toJson(writer, value_.numberOfScreens)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("rendCount")
        nullableIntAdapter.toJson(writer, value_.rendCount)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("videoUrl")
        titleAdapter.toJson(writer, value_.videoUrl)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("maxQuality")
        idAdapter.toJson(writer, value_.maxQuality)
        writer.name("previewUrl")
        descriptionAdapter.toJson(writer, value_.previewUrl)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("hasPremiumScreens")
        booleanAdapter.toJson(writer, value_.hasPremiumScreens)
        writer.name("aspectRatio")
        titleAdapter.toJson(writer, value_.aspectRatio)
        writer.name("thumbnail")
        descriptionAdapter.toJson(writer, value_.thumbFavorite)
        writer.name("thumbnail_16_9")
        thumbnailWidescreenAdapter.toJson(writer, value_.thumbnailWidescreen)
        writer.name("maxDuration")
        // The maxDuration key is written from maxDurationMinutes, while fromJson passes this key's
        // value to the constructor in the maxDuration position.
        nullableIntAdapter.toJson(writer, value_.maxDurationMinutes)
        writer.name("thumbnail_original")
        originalThumbnailAdapter.toJson(writer, value_.originalThumbnail)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Template)"
    }
}
