/*
 * Converts StockVideoData to and from JSON with Moshi, mapping the JSON keys declared in the data
 * class to its Kotlin properties. fromJson reads keys in any order into nullable locals, skipping
 * unknown ones, then after endObject checks that all ten required values arrived and builds the
 * object. When isSelected is missing it goes through a cached reflective constructor so the
 * class's default applies. toJson writes all eleven keys back in a fixed order using the same
 * shared adapters.
 */
package com.lanrovo.redwood.media.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StockVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<StockVideoData>() {
    /**
     * Indices 0 to 10 are the branches of the when in fromJson; these are JSON keys, so
     * thumbnail_url is matched and thumbnailUrl is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "thumbnail_url", "type", "is_new", "preview_urls", "duration", "durationMs", "preview_url", "preview_url_small", "isSelected")

    /**
     * Primitive long adapter for id; a JSON null for id ends in an exception rather than a stored
     * null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One String adapter serves title, thumbnail_url, type, preview_url and preview_url_small;
     * none of them accept null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by is_new and isSelected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNew")

    private val previewUrlsAdapter: JsonAdapter<PreviewUrls> = moshi.adapter(PreviewUrls::class.java, emptySet(), "previewUrls")

    /**
     * Shared by duration and durationMs.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "duration")

    @Volatile
    private var cachedConstructor: Constructor<StockVideoData>? = null

    override fun fromJson(reader: JsonReader): StockVideoData {
        // All bits start set, meaning every parameter takes its default; bit 10, for isSelected as
        // the eleventh parameter, is the only one ever cleared.
        var mask0 = -1
        var id: Long? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        var type: String? = null
        var isNew: Boolean? = null
        var previewUrls: PreviewUrls? = null
        var duration: Double? = null
        var durationMs: Double? = null
        var previewUrl: String? = null
        var previewUrlSmall: String? = null
        // Starts as false and never becomes null, so the isSelected!! below cannot fail.
        var isSelected: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    // unexpectedNull gets the Kotlin property name and then the JSON key, so the
                    // error names both thumbnailUrl and thumbnail_url.
                    thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnail_url", reader)
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                4 -> {
                    isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "is_new", reader)
                }
                5 -> {
                    previewUrls = previewUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrls", "preview_urls", reader)
                }
                6 -> {
                    duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                7 -> {
                    durationMs = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationMs", "durationMs", reader)
                }
                8 -> {
                    previewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrl", "preview_url", reader)
                }
                9 -> {
                    previewUrlSmall = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrlSmall", "preview_url_small", reader)
                }
                10 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // isSelected was present, so clear its default-value bit.
                    mask0 = -1025
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 10 cleared is -1 - 1024 = -1025: isSelected was read, every argument is
        // known, and the primary constructor runs without reflection.
        return if (mask0 == -1025) {
            @Suppress("UNCHECKED_CAST")
            StockVideoData(
                id = (id as Long?) ?: throw Util.missingProperty("id", "id", reader),
                title = (title as String?) ?: throw Util.missingProperty("title", "title", reader),
                thumbnailUrl = (thumbnailUrl as String?) ?: throw Util.missingProperty("thumbnailUrl", "thumbnail_url", reader),
                type = (type as String?) ?: throw Util.missingProperty("type", "type", reader),
                isNew = (isNew as Boolean?) ?: throw Util.missingProperty("isNew", "is_new", reader),
                previewUrls = (previewUrls as PreviewUrls?) ?: throw Util.missingProperty("previewUrls", "preview_urls", reader),
                duration = (duration as Double?) ?: throw Util.missingProperty("duration", "duration", reader),
                durationMs = (durationMs as Double?) ?: throw Util.missingProperty("durationMs", "durationMs", reader),
                previewUrl = (previewUrl as String?) ?: throw Util.missingProperty("previewUrl", "preview_url", reader),
                previewUrlSmall = (previewUrlSmall as String?) ?: throw Util.missingProperty("previewUrlSmall", "preview_url_small", reader),
                isSelected = isSelected!!
            )}
         else {
            // The lookup lists the eleven property types, then Int for the mask and
            // DefaultConstructorMarker; Long, Boolean and Double properties must be given as
            // primitive classes to match the constructor's parameters.
            val localConstructor: Constructor<StockVideoData> = this.cachedConstructor ?: StockVideoData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, PreviewUrls::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Each missing required key throws missingProperty naming it; isSelected is passed as
            // false but ignored, since bit 10 of mask0 is still set and the declared default is
            // used.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnail_url", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                isNew ?: throw Util.missingProperty("isNew", "is_new", reader),
                previewUrls ?: throw Util.missingProperty("previewUrls", "preview_urls", reader),
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                durationMs ?: throw Util.missingProperty("durationMs", "durationMs", reader),
                previewUrl ?: throw Util.missingProperty("previewUrl", "preview_url", reader),
                previewUrlSmall ?: throw Util.missingProperty("previewUrlSmall", "preview_url_small", reader),
                isSelected,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null; callers needing nullable output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StockVideoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("is_new")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("preview_urls")
        previewUrlsAdapter.toJson(writer, value_.previewUrls)
        writer.name("duration")
        doubleAdapter.toJson(writer, value_.duration)
        writer.name("durationMs")
        doubleAdapter.toJson(writer, value_.durationMs)
        writer.name("preview_url")
        stringAdapter.toJson(writer, value_.previewUrl)
        writer.name("preview_url_small")
        stringAdapter.toJson(writer, value_.previewUrlSmall)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    /**
     * 36 is 21 for GeneratedJsonAdapter( plus 14 for StockVideoData plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StockVideoData").append(')')
    }
}
