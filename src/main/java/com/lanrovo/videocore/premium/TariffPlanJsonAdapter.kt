/*
 * Converts between a TariffPlan and a flat JSON object, mapping each of its 24 properties to a key
 * of the same name. fromJson walks the object once and sends each recognised key through a
 * per-type delegate adapter into a nullable local. After the loop it checks that every required
 * value arrived and then builds the plan. A bit mask records which of the two defaulted list
 * properties were seen, and it decides between calling the primary constructor and a defaults
 * constructor that is found by reflection and cached in a volatile field after the first lookup.
 * toJson writes every property back in the same key order.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.lanrovo.core.models.subscription.UnlimitedAiImageModel
import com.lanrovo.core.models.subscription.UnlimitedMivoViaModel
import com.lanrovo.videocore.premium.AppleProductIds
import com.lanrovo.videocore.premium.Feature
import com.lanrovo.videocore.premium.PriceData
import com.lanrovo.videocore.premium.TariffPlan
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes TariffPlan as a flat JSON object with 24 keys. Every key except
 * unlimitedAiImageModels and unlimitedMivoViaModels must be present. Those two may be absent and
 * then take TariffPlan's constructor defaults.
 */
class TariffPlanJsonAdapter(moshi: Moshi) : JsonAdapter<TariffPlan>() {
    /**
     * Positions in this list are the indexes that selectName returns and that the when branches in
     * fromJson switch on, so reordering or inserting a name here means renumbering those branches
     * too.
     */
    private val options: Options = Options.of("allowApi", "appleProductIds",
        "fontLimit", "hd1080Videos", "hd720Videos", "hdMax", "hdType", "id", "minuteLimit", "noWatermark",
        "priceData", "storageSize", "title", "totalFileCount", "totalSubUsers", "trackLimit", "uploadMaxFilesize",
        "videoUnlimited", "videoUpdateLimit", "videoUpdatePeriod", "visualizerDuration", "features",
        "unlimitedAiImageModels", "unlimitedMivoViaModels")

    /**
     * Shared by the three Boolean properties: allowApi, noWatermark and videoUnlimited.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "allowApi")

    private val appleProductIdsAdapter: JsonAdapter<AppleProductIds> = moshi.adapter(AppleProductIds::class.java,
        emptySet(), "appleProductIds")

    /**
     * One instance serves all 13 Int properties, from fontLimit through visualizerDuration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "fontLimit")

    /**
     * Shared by hdType, title and videoUpdatePeriod.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "hdType")

    private val priceDataAdapter: JsonAdapter<PriceData> = moshi.adapter(PriceData::class.java, emptySet(),
        "priceData")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi picks an adapter for
     * List<Feature> rather than for a raw list; the next two fields use the same approach.
     */
    private val featuresAdapter: JsonAdapter<List<Feature>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Feature::class.java), emptySet(), "features")

    private val unlimitedAiImageModelsAdapter: JsonAdapter<List<UnlimitedAiImageModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnlimitedAiImageModel::class.java),
            emptySet(), "unlimitedAiImageModels")

    private val unlimitedMivoViaModelsAdapter: JsonAdapter<List<UnlimitedMivoViaModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnlimitedMivoViaModel::class.java),
            emptySet(), "unlimitedMivoViaModels")

    @Volatile
    private var _constructorRef: Constructor<TariffPlan>? = null

    /**
     * An explicit JSON null under any known key fails inside the loop, while an absent required
     * key fails only after the loop. Unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): TariffPlan {
        // Starts with all 32 bits set. Only bit 22 (unlimitedAiImageModels) and bit 23
        // (unlimitedMivoViaModels) are ever cleared, each when its key is read.
        var mask: Int = -1
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop.
        var allowApi: Boolean? = null
        var appleProductIds: AppleProductIds? = null
        var fontLimit: Int? = null
        var hd1080Videos: Int? = null
        var hd720Videos: Int? = null
        var hdMax: Int? = null
        var hdType: String? = null
        var id: Int? = null
        var minuteLimit: Int? = null
        var noWatermark: Boolean? = null
        var priceData: PriceData? = null
        var storageSize: Int? = null
        var title: String? = null
        var totalFileCount: Int? = null
        var totalSubUsers: Int? = null
        var trackLimit: Int? = null
        var uploadMaxFilesize: Int? = null
        var videoUnlimited: Boolean? = null
        var videoUpdateLimit: Int? = null
        var videoUpdatePeriod: String? = null
        var visualizerDuration: Int? = null
        var features: List<Feature>? = null
        var unlimitedAiImageModels: List<UnlimitedAiImageModel>? = null
        var unlimitedMivoViaModels: List<UnlimitedMivoViaModel>? = null

        // Input that is not a JSON object, such as an array or a literal null, makes this call
        // throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next name against options and returns its index, or -1 when the name is
            // not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed, so the reader is left at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with the key named; it is not treated like an
                    // absent key.
                    allowApi = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowApi", "allowApi",
                        reader)
                }
                1 -> {
                    appleProductIds = appleProductIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appleProductIds", "appleProductIds", reader)
                }
                2 -> {
                    fontLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontLimit", "fontLimit",
                        reader)
                }
                3 -> {
                    hd1080Videos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hd1080Videos",
                        "hd1080Videos", reader)
                }
                4 -> {
                    hd720Videos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hd720Videos",
                        "hd720Videos", reader)
                }
                5 -> {
                    hdMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdMax", "hdMax", reader)
                }
                6 -> {
                    hdType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdType", "hdType", reader)
                }
                7 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                8 -> {
                    minuteLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minuteLimit",
                        "minuteLimit", reader)
                }
                9 -> {
                    noWatermark = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noWatermark",
                        "noWatermark", reader)
                }
                10 -> {
                    priceData = priceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceData",
                        "priceData", reader)
                }
                11 -> {
                    storageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storageSize",
                        "storageSize", reader)
                }
                12 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                13 -> {
                    totalFileCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalFileCount",
                        "totalFileCount", reader)
                }
                14 -> {
                    totalSubUsers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSubUsers",
                        "totalSubUsers", reader)
                }
                15 -> {
                    trackLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackLimit",
                        "trackLimit", reader)
                }
                16 -> {
                    uploadMaxFilesize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadMaxFilesize",
                        "uploadMaxFilesize", reader)
                }
                17 -> {
                    videoUnlimited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUnlimited",
                        "videoUnlimited", reader)
                }
                18 -> {
                    videoUpdateLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUpdateLimit",
                        "videoUpdateLimit", reader)
                }
                19 -> {
                    videoUpdatePeriod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUpdatePeriod",
                        "videoUpdatePeriod", reader)
                }
                20 -> {
                    visualizerDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visualizerDuration",
                        "visualizerDuration", reader)
                }
                21 -> {
                    // features is required like the scalar fields and has no mask bit.
                    features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
                        "features", reader)
                }
                22 -> {
                    unlimitedAiImageModels = unlimitedAiImageModelsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unlimitedAiImageModels", "unlimitedAiImageModels", reader)
                    // 0xFFBFFFFF is all ones except bit 22 (0x00400000), so only that flag is
                    // cleared. Example: -1 becomes 0xFFBFFFFF.
                    mask = mask and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    unlimitedMivoViaModels = unlimitedMivoViaModelsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unlimitedMivoViaModels", "unlimitedMivoViaModels", reader)
                    // 0xFF7FFFFF clears only bit 23 (0x00800000). Once both keys are read, -1 has
                    // become 0xFF3FFFFF, the value tested below.
                    mask = mask and 0xFF7FFFFF.toInt()
                }
            }
        }
        // The loop has consumed every name, so the reader is at the closing brace that this call
        // expects.
        reader.endObject()
        // Both defaulted list properties were read, so the primary constructor can be used directly
        if (mask == 0xFF3FFFFF.toInt()) {
            // The unchecked casts hold in this branch: it is reached only when both lists were
            // read, and a null value would already have thrown.
            @Suppress("UNCHECKED_CAST")
            return TariffPlan(
                allowApi = allowApi ?: throw Util.missingProperty("allowApi", "allowApi", reader),
                appleProductIds = appleProductIds ?: throw Util.missingProperty("appleProductIds", "appleProductIds",
                    reader),
                fontLimit = fontLimit ?: throw Util.missingProperty("fontLimit", "fontLimit", reader),
                hd1080Videos = hd1080Videos ?: throw Util.missingProperty("hd1080Videos", "hd1080Videos", reader),
                hd720Videos = hd720Videos ?: throw Util.missingProperty("hd720Videos", "hd720Videos", reader),
                hdMax = hdMax ?: throw Util.missingProperty("hdMax", "hdMax", reader),
                hdType = hdType ?: throw Util.missingProperty("hdType", "hdType", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                minuteLimit = minuteLimit ?: throw Util.missingProperty("minuteLimit", "minuteLimit", reader),
                noWatermark = noWatermark ?: throw Util.missingProperty("noWatermark", "noWatermark", reader),
                priceData = priceData ?: throw Util.missingProperty("priceData", "priceData", reader),
                storageSize = storageSize ?: throw Util.missingProperty("storageSize", "storageSize", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                totalFileCount = totalFileCount ?: throw Util.missingProperty("totalFileCount", "totalFileCount",
                    reader),
                totalSubUsers = totalSubUsers ?: throw Util.missingProperty("totalSubUsers", "totalSubUsers", reader),
                trackLimit = trackLimit ?: throw Util.missingProperty("trackLimit", "trackLimit", reader),
                uploadMaxFilesize = uploadMaxFilesize ?: throw Util.missingProperty("uploadMaxFilesize",
                    "uploadMaxFilesize", reader),
                videoUnlimited = videoUnlimited ?: throw Util.missingProperty("videoUnlimited", "videoUnlimited",
                    reader),
                videoUpdateLimit = videoUpdateLimit ?: throw Util.missingProperty("videoUpdateLimit",
                    "videoUpdateLimit", reader),
                videoUpdatePeriod = videoUpdatePeriod ?: throw Util.missingProperty("videoUpdatePeriod",
                    "videoUpdatePeriod", reader),
                visualizerDuration = visualizerDuration ?: throw Util.missingProperty("visualizerDuration",
                    "visualizerDuration", reader),
                features = features ?: throw Util.missingProperty("features", "features", reader),
                unlimitedAiImageModels = unlimitedAiImageModels as List<UnlimitedAiImageModel>,
                unlimitedMivoViaModels = unlimitedMivoViaModels as List<UnlimitedMivoViaModel>
            )
        } else {
            // Some defaulted properties are missing: go through the synthetic defaults constructor
            var constructorRef: Constructor<TariffPlan>? = _constructorRef
            // On a cache miss the constructor is looked up by its exact parameter list.
            if (constructorRef == null) {
                // The parameter list gives the 24 property types in declaration order, using
                // primitive types for Int and Boolean and the erased List class for the three
                // lists, followed by an Int for the mask and the marker class. If any position
                // mismatches, the lookup throws NoSuchMethodException.
                constructorRef = TariffPlan::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    AppleProductIds::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    PriceData::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Later reads that omit a defaulted list reuse this reference and skip the
                // reflective lookup.
                this._constructorRef = constructorRef
            }
            // The mask tells the constructor which parameters to fill with their defaults: a set
            // bit 22 or 23 means that list was absent. Example: JSON with unlimitedAiImageModels
            // but without unlimitedMivoViaModels gives mask 0xFFBFFFFF, so only
            // unlimitedMivoViaModels takes its default. The trailing null fills the marker
            // parameter. Required properties are checked in the listed order before the call, so
            // the first missing one is the one reported.
            return constructorRef.newInstance(
                allowApi ?: throw Util.missingProperty("allowApi", "allowApi", reader),
                appleProductIds ?: throw Util.missingProperty("appleProductIds", "appleProductIds", reader),
                fontLimit ?: throw Util.missingProperty("fontLimit", "fontLimit", reader),
                hd1080Videos ?: throw Util.missingProperty("hd1080Videos", "hd1080Videos", reader),
                hd720Videos ?: throw Util.missingProperty("hd720Videos", "hd720Videos", reader),
                hdMax ?: throw Util.missingProperty("hdMax", "hdMax", reader),
                hdType ?: throw Util.missingProperty("hdType", "hdType", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                minuteLimit ?: throw Util.missingProperty("minuteLimit", "minuteLimit", reader),
                noWatermark ?: throw Util.missingProperty("noWatermark", "noWatermark", reader),
                priceData ?: throw Util.missingProperty("priceData", "priceData", reader),
                storageSize ?: throw Util.missingProperty("storageSize", "storageSize", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                totalFileCount ?: throw Util.missingProperty("totalFileCount", "totalFileCount", reader),
                totalSubUsers ?: throw Util.missingProperty("totalSubUsers", "totalSubUsers", reader),
                trackLimit ?: throw Util.missingProperty("trackLimit", "trackLimit", reader),
                uploadMaxFilesize ?: throw Util.missingProperty("uploadMaxFilesize", "uploadMaxFilesize", reader),
                videoUnlimited ?: throw Util.missingProperty("videoUnlimited", "videoUnlimited", reader),
                videoUpdateLimit ?: throw Util.missingProperty("videoUpdateLimit", "videoUpdateLimit", reader),
                videoUpdatePeriod ?: throw Util.missingProperty("videoUpdatePeriod", "videoUpdatePeriod", reader),
                visualizerDuration ?: throw Util.missingProperty("visualizerDuration", "visualizerDuration", reader),
                features ?: throw Util.missingProperty("features", "features", reader),
                unlimitedAiImageModels,
                unlimitedMivoViaModels,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 24 keys in the order of options, including both list properties even when they
     * hold their defaults. A null plan is rejected instead of being written as JSON null; wrapping
     * with nullSafe() is how nulls are allowed.
     */
    override fun toJson(writer: JsonWriter, value: TariffPlan?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("allowApi")
            this.booleanAdapter.toJson(writer, value.allowApi)
            writer.name("appleProductIds")
            this.appleProductIdsAdapter.toJson(writer, value.appleProductIds)
            writer.name("fontLimit")
            this.intAdapter.toJson(writer, value.fontLimit)
            writer.name("hd1080Videos")
            this.intAdapter.toJson(writer, value.hd1080Videos)
            writer.name("hd720Videos")
            this.intAdapter.toJson(writer, value.hd720Videos)
            writer.name("hdMax")
            this.intAdapter.toJson(writer, value.hdMax)
            writer.name("hdType")
            this.stringAdapter.toJson(writer, value.hdType)
            writer.name("id")
            this.intAdapter.toJson(writer, value.id)
            writer.name("minuteLimit")
            this.intAdapter.toJson(writer, value.minuteLimit)
            writer.name("noWatermark")
            this.booleanAdapter.toJson(writer, value.noWatermark)
            writer.name("priceData")
            this.priceDataAdapter.toJson(writer, value.priceData)
            writer.name("storageSize")
            this.intAdapter.toJson(writer, value.storageSize)
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("totalFileCount")
            this.intAdapter.toJson(writer, value.totalFileCount)
            writer.name("totalSubUsers")
            this.intAdapter.toJson(writer, value.totalSubUsers)
            writer.name("trackLimit")
            this.intAdapter.toJson(writer, value.trackLimit)
            writer.name("uploadMaxFilesize")
            this.intAdapter.toJson(writer, value.uploadMaxFilesize)
            writer.name("videoUnlimited")
            this.booleanAdapter.toJson(writer, value.videoUnlimited)
            writer.name("videoUpdateLimit")
            this.intAdapter.toJson(writer, value.videoUpdateLimit)
            writer.name("videoUpdatePeriod")
            this.stringAdapter.toJson(writer, value.videoUpdatePeriod)
            writer.name("visualizerDuration")
            this.intAdapter.toJson(writer, value.visualizerDuration)
            writer.name("features")
            this.featuresAdapter.toJson(writer, value.features)
            writer.name("unlimitedAiImageModels")
            this.unlimitedAiImageModelsAdapter.toJson(writer, value.unlimitedAiImageModels)
            writer.name("unlimitedMivoViaModels")
            this.unlimitedMivoViaModelsAdapter.toJson(writer, value.unlimitedMivoViaModels)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // A capacity of 32 is exactly the label's length: 21 characters for
        // "GeneratedJsonAdapter(", 10 for the class name and 1 for the closing parenthesis.
        return buildString(32) { append("GeneratedJsonAdapter(TariffPlan)") }
    }
}
