/*
 * Converts MyVideosData to and from JSON with Moshi. Each property goes through one of several
 * delegate adapters that are looked up once when the adapter is built. fromJson finds each key by
 * its index in a fixed name table and collects the values into local nullables. It throws when a
 * required property is JSON null or absent, and it records in a bit mask which of the six
 * defaulted constructor parameters appeared. When all six appeared it calls the constructor
 * directly. Otherwise it calls the Kotlin synthetic defaults constructor, found by reflection and
 * cached, and passes the mask. toJson writes the twenty constructor properties in a fixed order.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyVideosDataJsonAdapter(moshi: Moshi) : JsonAdapter<MyVideosData>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Adding or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api", "createdAt",
        "customTitle", "id", "privacy", "projectThumbnail", "renderedQualities",
        "renderedQualitiesOrder", "renders", "status", "templateId", "templateThumbnail",
        "title", "updatedAt", "rendering", "templateMaxQuality","isPremium","userImpactedDate","templateThumbnailOriginalRatio","templateAspectRatio"
    )

    /**
     * Shared by api and isPremium.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "api")

    /**
     * Shared by createdAt, privacy, status, templateThumbnail, title and updatedAt.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdAt")

    /**
     * This is the same String lookup as stringAdapter. The two differ only in that callers of this
     * one accept a null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customTitle")

    /**
     * Shared by id and templateId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val renderedQualitiesAdapter: JsonAdapter<RenderedQualities> = moshi.adapter(RenderedQualities::class.java, emptySet(), "renderedQualities")

    /**
     * Builds the List<String> type at runtime so that Moshi resolves an adapter for String
     * elements rather than for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "renderedQualitiesOrder")

    private val rendersAdapter: JsonAdapter<Renders> = moshi.adapter(Renders::class.java, emptySet(), "renders")

    private val renderingAdapter: JsonAdapter<Rendering?> = moshi.adapter(Rendering::class.java, emptySet(), "rendering")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxQuality")

    @Volatile
    private var constructorCache: Constructor<MyVideosData>? = null
    /**
     * Expects the reader to be at the start of an object and leaves it just past the closing
     * brace.
     */
    override fun fromJson(reader: JsonReader): MyVideosData {
        // Starts at 0 rather than null so that reflection can unbox it into the primitive int slot
        // even when templateMaxQuality is absent. In that case the mask makes the constructor use
        // 1080, and this 0 never reaches the object.
        var MaxQuality: Int? = 0

        // Every bit starts set. Bit i belongs to constructor parameter i, and reading a defaulted
        // key clears its bit: rendering is parameter 14 and clears 0x4000, templateAspectRatio is
        // parameter 19 and clears 0x80000.
        var mask0 = -1
        var api: Boolean? = null
        var createdAt: String? = null
        var customTitle: String? = null
        var id: Long? = null
        var privacy: String? = null
        var projectThumbnail: String? = null
        var renderedQualities: RenderedQualities? = null
        var renderedQualitiesOrder: List<String>? = null
        var renders: Renders? = null
        var status: String? = null
        var templateId: Long? = null
        var templateThumbnail: String? = null
        var title: String? = null
        var updatedAt: String? = null
        var rendering: Rendering? = null

        // Starts at false for the same reason as MaxQuality: a null could not be unboxed into the
        // primitive boolean parameter, and an absent key leaves the bit set so that the default
        // applies.
        var isPremium: Boolean? = false
        var userImpactedDate: String? = null
        var templateThumbnailOriginalRatio: String? = null
        var templateAspectRatio: String? = null

        reader.beginObject()
        // A repeated key is read again, and its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    api = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here with the reader's
                    // path. An absent property is caught only after endObject.
                    if (api == null) {
                        throw Util.unexpectedNull("api",
                            "api", reader)
                    }
                }
                1 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                    }
                }
                // customTitle has no default and so no mask bit. An absent key and a null value
                // both leave it null. projectThumbnail below behaves the same way.
                2 -> customTitle = nullableStringAdapter.fromJson(reader)
                3 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id",
                            reader)
                    }
                }
                4 -> {
                    privacy = stringAdapter.fromJson(reader)
                    if (privacy == null) {
                        throw Util.unexpectedNull("privacy",
                            "privacy", reader)
                    }
                }
                5 -> projectThumbnail = nullableStringAdapter.fromJson(reader)
                6 -> {
                    renderedQualities = renderedQualitiesAdapter.fromJson(reader)
                    if (renderedQualities == null) {
                        throw Util.unexpectedNull("renderedQualities",
                            "renderedQualities", reader)
                    }
                }
                7 -> {
                    renderedQualitiesOrder = listOfStringAdapter.fromJson(reader)
                    if (renderedQualitiesOrder == null) {
                        throw Util.unexpectedNull("renderedQualitiesOrder",
                            "renderedQualitiesOrder", reader)
                    }
                }
                8 -> {
                    renders = rendersAdapter.fromJson(reader)
                    if (renders == null) {
                        throw Util.unexpectedNull("renders",
                            "renders", reader)
                    }
                }
                9 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status",
                            "status", reader)
                    }
                }
                10 -> {
                    templateId = longAdapter.fromJson(reader)
                    if (templateId == null) {
                        throw Util.unexpectedNull("templateId",
                            "templateId", reader)
                    }
                }
                11 -> {
                    templateThumbnail = stringAdapter.fromJson(reader)
                    if (templateThumbnail == null) {
                        throw Util.unexpectedNull("templateThumbnail",
                            "templateThumbnail", reader)
                    }
                }
                12 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title",
                            "title", reader)
                    }
                }
                13 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                    }
                }
                14 -> {
                    rendering = renderingAdapter.fromJson(reader)
                    // Clearing the bit records that the key was present, whatever the value. An
                    // explicit null is therefore passed through rather than replaced by the
                    // default.
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    MaxQuality = intAdapter.fromJson(reader)
                    // templateMaxQuality may be absent but not null. An explicit null throws and
                    // names both the Kotlin property maxQuality and the JSON key.
                    if (MaxQuality == null) {
                        throw Util.unexpectedNull("maxQuality",
                            "templateMaxQuality", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                    // isPremium follows the same rule: it may be absent, but an explicit null
                    // throws.
                    if (isPremium == null) {
                        throw Util.unexpectedNull("isPremium",
                            "isPremium", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // These three nullable strings accept null and clear their bits only to mark
                    // that the key was present.
                    userImpactedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    templateThumbnailOriginalRatio  = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    templateAspectRatio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

            }
        }
        reader.endObject()
        // 0xfff03fff is -1 with 0x000fc000 removed, that is, all ones except bits 14 to 19. The
        // mask equals it only when all six defaulted keys were read.
        if (mask0 == 0xfff03fff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (api == null) {
                // These checks run after the whole object has been consumed, so a missing required
                // key is reported with the reader already past the object.
                throw Util.missingProperty("api", "api", reader)
            }
            if (createdAt == null) {
                throw Util.missingProperty("createdAt", "createdAt", reader)
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (privacy == null) {
                throw Util.missingProperty("privacy", "privacy", reader)
            }
            if (renderedQualities == null) {
                throw Util.missingProperty("renderedQualities", "renderedQualities", reader)
            }
            if (renderedQualitiesOrder == null) {
                throw Util.missingProperty("renderedQualitiesOrder", "renderedQualitiesOrder", reader)
            }
            if (renders == null) {
                throw Util.missingProperty("renders", "renders", reader)
            }
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            if (templateId == null) {
                throw Util.missingProperty("templateId", "templateId", reader)
            }
            if (templateThumbnail == null) {
                throw Util.missingProperty("templateThumbnail", "templateThumbnail", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (updatedAt == null) {
                throw Util.missingProperty("updatedAt", "updatedAt", reader)
            }
            // Reaching here means all six defaulted keys appeared. MaxQuality and isPremium
            // therefore hold values read from JSON, not their starting 0 and false.
            return MyVideosData(
                api = api,
                createdAt = createdAt!!,
                customTitle = customTitle,
                id = id!!,
                privacy = privacy!!,
                projectThumbnail = projectThumbnail,
                renderedQualities = renderedQualities!!,
                renderedQualitiesOrder = renderedQualitiesOrder!!,
                renders = renders!!,
                status = status!!,
                templateId = templateId!!,
                templateThumbnail = templateThumbnail!!,
                title = title!!,
                updatedAt = updatedAt!!,
                rendering = rendering,
                maxQuality = MaxQuality!!,
                isPremium = isPremium!!,
                userImpactedDate = userImpactedDate,
                templateThumbnailOriginalRatio = templateThumbnailOriginalRatio,
                templateAspectRatio = templateAspectRatio
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor which will then
            // return the object through a direct call to the non-default constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?:
            MyVideosData::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
                String::class.java, String::class.java, java.lang.Long.TYPE,
                String::class.java, String::class.java, RenderedQualities::class.java,
                List::class.java, Renders::class.java, String::class.java,
                java.lang.Long.TYPE, String::class.java, String::class.java,
                String::class.java, Rendering::class.java, Int::class.java,
                Boolean::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorCache = it }
            // The lookup above lists twenty-two types: the twenty declared parameters, then an Int
            // mask and the DefaultConstructorMarker. Int::class.java and Boolean::class.java
            // resolve to the primitive types, which match the Kotlin Int and Boolean parameters.
            // The required checks are repeated because this branch does not pass through the first
            // one.
            if (api == null) {
                throw Util.missingProperty("api", "api", reader)
            }
            if (createdAt == null) {
                throw Util.missingProperty("createdAt", "createdAt", reader)
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (privacy == null) {
                throw Util.missingProperty("privacy", "privacy", reader)
            }
            if (renderedQualities == null) {
                throw Util.missingProperty("renderedQualities", "renderedQualities", reader)
            }
            if (renderedQualitiesOrder == null) {
                throw Util.missingProperty("renderedQualitiesOrder", "renderedQualitiesOrder", reader)
            }
            if (renders == null) {
                throw Util.missingProperty("renders", "renders", reader)
            }
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            if (templateId == null) {
                throw Util.missingProperty("templateId", "templateId", reader)
            }
            if (templateThumbnail == null) {
                throw Util.missingProperty("templateThumbnail", "templateThumbnail", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (updatedAt == null) {
                throw Util.missingProperty("updatedAt", "updatedAt", reader)
            }
             // Passes mask0 as the mask. For example, with only templateMaxQuality absent it is
             // 0xfff0bfff, so bit 15 is set and the constructor uses 1080 instead of the 0 held in
             // MaxQuality. Set bits for parameters without defaults are not consulted, and the
             // trailing null fills the marker slot. A throw inside the constructor arrives wrapped
             // in InvocationTargetException.
             return localConstructor.newInstance(
                api,
                createdAt,
                customTitle,
                id,
                privacy,
                projectThumbnail,
                renderedQualities,
                renderedQualitiesOrder,
                renders,
                status,
                templateId,
                templateThumbnail,
                title,
                updatedAt,
                rendering,
                MaxQuality,
                isPremium,
                userImpactedDate,
                templateThumbnailOriginalRatio,
                templateAspectRatio,
                mask0,
                null
            )
        }
    }

    /**
     * Writes only the constructor properties; the body var properties are never written. Null
     * nullable values go through the writer, so whether their names appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MyVideosData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api")
        booleanAdapter.toJson(writer, value_.api)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("customTitle")
        nullableStringAdapter.toJson(writer, value_.customTitle)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("privacy")
        stringAdapter.toJson(writer, value_.privacy)
        writer.name("projectThumbnail")
        nullableStringAdapter.toJson(writer, value_.projectThumbnail)
        writer.name("renderedQualities")
        renderedQualitiesAdapter.toJson(writer, value_.renderedQualities)
        writer.name("renderedQualitiesOrder")
        listOfStringAdapter.toJson(writer, value_.renderedQualitiesOrder)
        writer.name("renders")
        rendersAdapter.toJson(writer, value_.renders)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("templateId")
        longAdapter.toJson(writer, value_.templateId)
        writer.name("templateThumbnail")
        stringAdapter.toJson(writer, value_.templateThumbnail)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("rendering")
        renderingAdapter.toJson(writer, value_.rendering)
        // maxQuality is written under templateMaxQuality, the key that fromJson reads at index 15,
        // so a written object reads back with the same value.
        writer.name("templateMaxQuality")
        intAdapter.toJson(writer, value_.maxQuality)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("userImpactedDate")
        nullableStringAdapter.toJson(writer, value_.userImpactedDate)
        writer.name("templateThumbnailOriginalRatio")
        nullableStringAdapter.toJson(writer, value_.templateThumbnailOriginalRatio)
        writer.name("templateAspectRatio")
        nullableStringAdapter.toJson(writer, value_.templateAspectRatio)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of "GeneratedJsonAdapter(MyVideosData)": 21 + 12 + 1 characters,
        // so the builder never has to grow.
        return buildString(34) { append("GeneratedJsonAdapter(").append("MyVideosData").append(')') }
    }
}
