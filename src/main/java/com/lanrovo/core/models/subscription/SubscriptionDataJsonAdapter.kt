/*
 * Converts between JSON objects and SubscriptionData with Moshi, using delegate adapters that are
 * built once in the constructor and shared by properties of the same type. fromJson walks the
 * object's names through a fixed Options table and stores each value in a local. It throws on an
 * explicit null for a non-null property, and it records in a bit mask which of the six optional
 * properties appeared. After the object ends, the mask picks the primary constructor when all six
 * appeared, and otherwise the reflective defaults constructor, which is cached in constructorRef.
 * A missing required property throws in either path, and toJson writes the 27 named properties in
 * a fixed order.
 */
package com.lanrovo.core.models.subscription

import app.billing.RecurrencePeriod
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes SubscriptionData as a JSON object. Six properties (recurring, recurrencePeriod,
 * inGracePeriod, features, unlimitedAiImageModels, unlimitedMivoViaModels) are optional in the
 * input, and every other property must be present and non-null.
 */
internal class SubscriptionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionData>() {

    /**
     * selectName returns a name's index in this list, and the when branches in fromJson are keyed
     * by those indices, so inserting or reordering a name here shifts every branch after it; names
     * not listed give -1.
     */
    private val options: Options = Options.of(
        "creditRate",
        "credits",
        "endDate",
        "fontLimit",
        "gateway",
        "hd1080Videos",
        "hd720Videos",
        "hdMax",
        "id",
        "noWatermark",
        "orderNumber",
        "recurring",
        "recurrencePeriod",
        "startDate",
        "status",
        "tariffId",
        "title",
        "type",
        "videoLimitUpdateCount",
        "videoUnlimited",
        "videoUpdatePeriod",
        "nextBillingDate",
        "addOns",
        "inGracePeriod",
        "features",
        "unlimitedAiImageModels",
        "unlimitedMivoViaModels"
    )

    /**
     * Shared by every Int property (fontLimit, hd1080Videos, id, tariffId and others); the string
     * passed is only the first property that uses it, and Int::class.java here is the primitive
     * int class.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet<Annotation>(), "creditRate"
    )
    /**
     * Used only for credits, the one Double property.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet<Annotation>(), "credits"
    )
    /**
     * Non-null String adapter shared by every required String property; fromJson treats a null
     * result from it as an unexpected null and throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "endDate"
    )
    /**
     * Shared by noWatermark, videoUnlimited and inGracePeriod, all of which reject JSON null in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet<Annotation>(), "noWatermark"
    )
    /**
     * Used only for recurring, whose value may be null; fromJson stores its result without a null
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "recurring"
    )
    /**
     * Reads and writes the nullable recurrencePeriod; a JSON null is stored as null rather than
     * falling back to the default.
     */
    private val periodAdapter: JsonAdapter<RecurrencePeriod?> = moshi.adapter(
        RecurrencePeriod::class.java,
        emptySet<Annotation>(), "recurrencePeriod"
    )
    /**
     * Types.newParameterizedType builds List<AddOnItem> so that Moshi resolves the element
     * adapter; addOns is required even though it is a list, and an empty JSON array is accepted.
     */
    private val addOnsAdapter: JsonAdapter<List<AddOnItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AddOnItem::class.java
        ),
        emptySet<Annotation>(), "addOns"
    )
    /**
     * Element adapter for features, which may be absent but rejects an explicit JSON null.
     */
    private val featuresAdapter: JsonAdapter<List<Feature>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Feature::class.java
        ),
        emptySet<Annotation>(), "features"
    )
    /**
     * Optional; when it is absent, the defaults-constructor path supplies the declared default of
     * unlimitedAiImageModels.
     */
    private val unlimitedAiImageModelsAdapter: JsonAdapter<List<UnlimitedAiImageModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UnlimitedAiImageModel::class.java
        ),
        emptySet<Annotation>(), "unlimitedAiImageModels"
    )
    /**
     * Same rule as unlimitedAiImageModels, but its constructor parameter comes after
     * unlimitedAiImageModelsWithResolutions, which shifts its mask bit by one.
     */
    private val unlimitedMivoViaModelsAdapter: JsonAdapter<List<UnlimitedMivoViaModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UnlimitedMivoViaModel::class.java
        ),
        emptySet<Annotation>(), "unlimitedMivoViaModels"
    )

    @Volatile
    private var constructorRef: Constructor<SubscriptionData>? = null

    /**
     * Reads one JSON object, with the reader positioned at its start. An explicit null for a
     * non-null property throws via Util.unexpectedNull while reading, and a required property that
     * never appeared throws via Util.missingProperty after the object ends.
     */
    override fun fromJson(reader: JsonReader): SubscriptionData {
        reader.beginObject()
        // Starts with all 32 bits set, and each optional property clears its own bit when read:
        // recurring bit 11 (0x800), recurrencePeriod bit 12 (0x1000), inGracePeriod 23, features
        // 24, unlimitedAiImageModels 25 and unlimitedMivoViaModels 26. Bits for required
        // properties are never cleared, so after all six optional ones are read the mask is
        // exactly 0xf87fe7ff.
        var mask0 = -0x1
        // A null local means the name has not been seen yet; required properties are checked only
        // after endObject, so their order in the JSON does not matter.
        var creditRate: Int? = null
        var credits: Double? = null
        var endDate: String? = null
        var fontLimit: Int? = null
        var gateway: String? = null
        var hd1080Videos: Int? = null
        var hd720Videos: Int? = null
        var hdMax: Int? = null
        var id: Int? = null
        var noWatermark: Boolean? = null
        var orderNumber: String? = null
        var recurring: String? = null
        var recurrencePeriod: RecurrencePeriod? = null
        var startDate: String? = null
        var status: String? = null
        var tariffId: Int? = null
        var title: String? = null
        var type: String? = null
        var videoLimitUpdateCount: Int? = null
        var videoUnlimited: Boolean? = null
        var videoUpdatePeriod: String? = null
        var nextBillingDate: String? = null
        var addOns: List<AddOnItem>? = null
        // Starts as false, not null, so the defaults-constructor path can hand a value to the
        // primitive boolean parameter when inGracePeriod is absent, since a null there could not
        // be unboxed; its still-set mask bit makes the constructor use the declared default
        // instead.
        var inGracePeriod: Boolean? = false
        var features: List<Feature>? = null
        var unlimitedAiImageModels: List<UnlimitedAiImageModel>? = null
        var unlimitedMivoViaModels: List<UnlimitedMivoViaModel>? = null
        // Visits every name/value pair; a repeated name overwrites the earlier value, and a mask
        // bit, once cleared, stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is dropped together with its whole value, nested objects and
                    // arrays included, so extra fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Every required property follows this pattern: an explicit JSON null is
                    // rejected here with the property name, the JSON name and the reader path,
                    // while a name that never appears is caught later by Util.missingProperty.
                    creditRate = intAdapter.fromJson(reader)
                    if (creditRate == null) {
                        throw Util.unexpectedNull(
                            "creditRate", "creditRate",
                            reader
                        )
                    }
                }

                1 -> {
                    // credits is read as a Double, so an integer such as 5 in the JSON arrives as
                    // 5.0.
                    credits = doubleAdapter.fromJson(reader)
                    if (credits == null) {
                        throw Util.unexpectedNull("credits", "credits", reader)
                    }
                }

                2 -> {
                    endDate = stringAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "endDate", reader)
                    }
                }

                3 -> {
                    fontLimit = intAdapter.fromJson(reader)
                    if (fontLimit == null) {
                        throw Util.unexpectedNull("fontLimit", "fontLimit", reader)
                    }
                }

                4 -> {
                    gateway = stringAdapter.fromJson(reader)
                    if (gateway == null) {
                        throw Util.unexpectedNull("gateway", "gateway", reader)
                    }
                }

                5 -> {
                    hd1080Videos = intAdapter.fromJson(reader)
                    if (hd1080Videos == null) {
                        throw Util.unexpectedNull("hd1080Videos", "hd1080Videos", reader)
                    }
                }

                6 -> {
                    hd720Videos = intAdapter.fromJson(reader)
                    if (hd720Videos == null) {
                        throw Util.unexpectedNull("hd720Videos", "hd720Videos", reader)
                    }
                }

                7 -> {
                    hdMax = intAdapter.fromJson(reader)
                    if (hdMax == null) {
                        throw Util.unexpectedNull("hdMax", "hdMax", reader)
                    }
                }

                8 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                9 -> {
                    noWatermark = booleanAdapter.fromJson(reader)
                    if (noWatermark == null) {
                        throw Util.unexpectedNull("noWatermark", "noWatermark", reader)
                    }
                }

                10 -> {
                    orderNumber = stringAdapter.fromJson(reader)
                    if (orderNumber == null) {
                        throw Util.unexpectedNull("orderNumber", "orderNumber", reader)
                    }
                }

                11 -> {
                    // There is no null check: a JSON null is stored as null and the mask bit is
                    // still cleared, so the constructor receives null instead of the default for
                    // recurring.
                    recurring = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    // Same as recurring: an explicit null clears bit 12 and passes null through to
                    // the constructor.
                    recurrencePeriod = periodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull(
                            "startDate", "startDate",
                            reader
                        )
                    }
                }

                14 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                15 -> {
                    tariffId = intAdapter.fromJson(reader)
                    if (tariffId == null) {
                        throw Util.unexpectedNull("tariffId", "tariffId", reader)
                    }
                }

                16 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                17 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                18 -> {
                    videoLimitUpdateCount = intAdapter.fromJson(reader)
                    if (videoLimitUpdateCount == null) {
                        throw Util.unexpectedNull(
                            "videoLimitUpdateCount", "videoLimitUpdateCount",
                            reader
                        )
                    }
                }

                19 -> {
                    videoUnlimited = booleanAdapter.fromJson(reader)
                    if (videoUnlimited == null) {
                        throw Util.unexpectedNull(
                            "videoUnlimited", "videoUnlimited",
                            reader
                        )
                    }
                }

                20 -> {
                    videoUpdatePeriod = stringAdapter.fromJson(reader)
                    if (videoUpdatePeriod == null) {
                        throw Util.unexpectedNull(
                            "videoUpdatePeriod", "videoUpdatePeriod",
                            reader
                        )
                    }
                }

                21 -> {
                    nextBillingDate = stringAdapter.fromJson(reader)
                    if (nextBillingDate == null) {
                        throw Util.unexpectedNull(
                            "nextBillingDate", "nextBillingDate",
                            reader
                        )
                    }
                }

                22 -> {
                    addOns = addOnsAdapter.fromJson(reader)
                    if (addOns == null) {
                        throw Util.unexpectedNull("addOns", "addOns", reader)
                    }
                }

                23 -> {
                    // inGracePeriod may be absent but must not be null when present; its bit 23 is
                    // cleared only after the null check passes.
                    inGracePeriod = booleanAdapter.fromJson(reader)
                    if (inGracePeriod == null) {
                        throw Util.unexpectedNull(
                            "inGracePeriod", "inGracePeriod",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    features = featuresAdapter.fromJson(reader)
                    if (features == null) {
                        throw Util.unexpectedNull("features", "features", reader)
                    }
                    // 0xfeffffff has only bit 24 clear, so the and clears the bit for features and
                    // leaves every other bit unchanged.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    unlimitedAiImageModels = unlimitedAiImageModelsAdapter.fromJson(reader)
                    if (unlimitedAiImageModels == null) {
                        throw Util.unexpectedNull(
                            "unlimitedAiImageModels",
                            "unlimitedAiImageModels",
                            reader,
                        )
                    }
                    // 0xfdffffff has only bit 25 clear, for unlimitedAiImageModels.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    unlimitedMivoViaModels = unlimitedMivoViaModelsAdapter.fromJson(reader)
                    if (unlimitedMivoViaModels == null) {
                        throw Util.unexpectedNull(
                            "unlimitedMivoViaModels",
                            "unlimitedMivoViaModels",
                            reader,
                        )
                    }
                    // 0xfbffffff clears bit 26, for unlimitedMivoViaModels.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
            }
        }
        // Consumes the closing brace; required properties are validated only after this, in
        // whichever constructor path runs below.
        reader.endObject()

        // Every property with a default value was read, so the primary constructor can be used directly
        if (mask0 == 0xf87fe7ff.toInt()) {

            // All six optional locals were set here, and inGracePeriod, features and the two model
            // lists were null-checked when read, so the !! and the casts below cannot fail;
            // recurring and recurrencePeriod may still be null from an explicit JSON null.
            return SubscriptionData(
                if (creditRate != null) {
                    creditRate
                } else {
                    // Util.missingProperty reports a required name that never appeared, whereas
                    // unexpectedNull in the loop reports one that appeared with a null value.
                    throw Util.missingProperty("creditRate", "creditRate", reader)
                },
                if (credits != null) {
                    credits
                } else {
                    throw Util.missingProperty("credits", "credits", reader)
                },
                if (endDate != null) {
                    endDate
                } else {
                    throw Util.missingProperty("endDate", "endDate", reader)
                },
                if (fontLimit != null) {
                    fontLimit
                } else {
                    throw Util.missingProperty("fontLimit", "fontLimit", reader)
                },
                if (gateway != null) {
                    gateway
                } else {
                    throw Util.missingProperty("gateway", "gateway", reader)
                },
                if (hd1080Videos != null) {
                    hd1080Videos
                } else {
                    throw Util.missingProperty("hd1080Videos", "hd1080Videos", reader)
                },
                if (hd720Videos != null) {
                    hd720Videos
                } else {
                    throw Util.missingProperty("hd720Videos", "hd720Videos", reader)
                },
                if (hdMax != null) {
                    hdMax
                } else {
                    throw Util.missingProperty("hdMax", "hdMax", reader)
                },
                if (id != null) {
                    id
                } else {
                    throw Util.missingProperty("id", "id", reader)
                },
                if (noWatermark != null) {
                    noWatermark
                } else {
                    throw Util.missingProperty("noWatermark", "noWatermark", reader)
                },
                if (orderNumber != null) {
                    orderNumber
                } else {
                    throw Util.missingProperty("orderNumber", "orderNumber", reader)
                },
                recurring,
                recurrencePeriod,
                if (startDate != null) {
                    startDate
                } else {
                    throw Util.missingProperty("startDate", "startDate", reader)
                },
                if (status != null) {
                    status
                } else {
                    throw Util.missingProperty("status", "status", reader)
                },
                if (tariffId != null) {
                    tariffId
                } else {
                    throw Util.missingProperty("tariffId", "tariffId", reader)
                },
                if (title != null) {
                    title
                } else {
                    throw Util.missingProperty("title", "title", reader)
                },
                if (type != null) {
                    type
                } else {
                    throw Util.missingProperty("type", "type", reader)
                },
                if (videoLimitUpdateCount != null) {
                    videoLimitUpdateCount
                } else {
                    throw Util.missingProperty(
                        "videoLimitUpdateCount", "videoLimitUpdateCount",
                        reader
                    )
                },
                if (videoUnlimited != null) {
                    videoUnlimited
                } else {
                    throw Util.missingProperty("videoUnlimited", "videoUnlimited", reader)
                },
                if (videoUpdatePeriod != null) {
                    videoUpdatePeriod
                } else {
                    throw Util.missingProperty("videoUpdatePeriod", "videoUpdatePeriod", reader)
                },
                if (nextBillingDate != null) {
                    nextBillingDate
                } else {
                    throw Util.missingProperty("nextBillingDate", "nextBillingDate", reader)
                },
                if (addOns != null) {
                    // addOns has no default here, so an object without an addOns name fails even
                    // though every other property was present.
                    addOns
                } else {
                    throw Util.missingProperty("addOns", "addOns", reader)
                },
                inGracePeriod!!,
                features as List<Feature>,
                unlimitedAiImageModels as List<UnlimitedAiImageModel>,
                // unlimitedAiImageModelsWithResolutions, which this adapter does not read, keeps
                // its default.
                unlimitedMivoViaModels = unlimitedMivoViaModels as List<UnlimitedMivoViaModel>,
            )
        } else {
            // This is the Kotlin defaults constructor: the 28 property types in declaration order,
            // then the Int mask, then DefaultConstructorMarker. Non-null Int, Double and Boolean
            // use their primitive types. This list must track SubscriptionData's parameter list
            // exactly, or the lookup throws NoSuchMethodException.
            val localConstructor = constructorRef ?: SubscriptionData::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                RecurrencePeriod::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also {
                // Stores the looked-up constructor so that later calls skip the
                // getDeclaredConstructor search.
                constructorRef = it
            }
            // Example: with every name present except features, mask0 is 0xf97fe7ff and the
            // remapped mask is 0xf57fe7ff, with bit 24 set so features takes its default, bit 26
            // set for unlimitedAiImageModelsWithResolutions, and bit 27 clear so the read
            // unlimitedMivoViaModels is used. If no optional name appears, mask0 stays -1 and the
            // remap also yields -1, so all seven defaulted parameters take their defaults, and the
            // null or false locals passed for them are ignored.
            return localConstructor.newInstance(
                if (creditRate != null) {
                    creditRate
                } else {
                    // Absent required properties throw here too, so the defaults path still
                    // requires every property that the fast path requires.
                    throw Util.missingProperty("creditRate", "creditRate", reader)
                },
                if (credits != null) {
                    credits
                } else {
                    throw Util.missingProperty("credits", "credits", reader)
                },
                if (endDate != null) {
                    endDate
                } else {
                    throw Util.missingProperty("endDate", "endDate", reader)
                },
                if (fontLimit != null) {
                    fontLimit
                } else {
                    throw Util.missingProperty("fontLimit", "fontLimit", reader)
                },
                if (gateway != null) {
                    gateway
                } else {
                    throw Util.missingProperty("gateway", "gateway", reader)
                },
                if (hd1080Videos != null) {
                    hd1080Videos
                } else {
                    throw Util.missingProperty("hd1080Videos", "hd1080Videos", reader)
                },
                if (hd720Videos != null) {
                    hd720Videos
                } else {
                    throw Util.missingProperty("hd720Videos", "hd720Videos", reader)
                },
                if (hdMax != null) {
                    hdMax
                } else {
                    throw Util.missingProperty("hdMax", "hdMax", reader)
                },
                if (id != null) {
                    id
                } else {
                    throw Util.missingProperty("id", "id", reader)
                },
                if (noWatermark != null) {
                    noWatermark
                } else {
                    throw Util.missingProperty("noWatermark", "noWatermark", reader)
                },
                if (orderNumber != null) {
                    orderNumber
                } else {
                    throw Util.missingProperty("orderNumber", "orderNumber", reader)
                },
                recurring,
                recurrencePeriod,
                if (startDate != null) {
                    startDate
                } else {
                    throw Util.missingProperty("startDate", "startDate", reader)
                },
                if (status != null) {
                    status
                } else {
                    throw Util.missingProperty("status", "status", reader)
                },
                if (tariffId != null) {
                    tariffId
                } else {
                    throw Util.missingProperty("tariffId", "tariffId", reader)
                },
                if (title != null) {
                    title
                } else {
                    throw Util.missingProperty("title", "title", reader)
                },
                if (type != null) {
                    type
                } else {
                    throw Util.missingProperty("type", "type", reader)
                },
                if (videoLimitUpdateCount != null) {
                    videoLimitUpdateCount
                } else {
                    throw Util.missingProperty(
                        "videoLimitUpdateCount", "videoLimitUpdateCount",
                        reader
                    )
                },
                if (videoUnlimited != null) {
                    videoUnlimited
                } else {
                    throw Util.missingProperty("videoUnlimited", "videoUnlimited", reader)
                },
                if (videoUpdatePeriod != null) {
                    videoUpdatePeriod
                } else {
                    throw Util.missingProperty("videoUpdatePeriod", "videoUpdatePeriod", reader)
                },
                if (nextBillingDate != null) {
                    nextBillingDate
                } else {
                    throw Util.missingProperty("nextBillingDate", "nextBillingDate", reader)
                },
                if (addOns != null) {
                    addOns
                } else {
                    throw Util.missingProperty("addOns", "addOns", reader)
                },
                inGracePeriod,
                features,
                unlimitedAiImageModels,
                null,
                unlimitedMivoViaModels,
                // Bit 26 is the parameter unlimitedAiImageModelsWithResolutions, which takes its
                // default; the bit of unlimitedMivoViaModels moves up to 27.
                (mask0 and 0x03ffffff) or (1 shl 26) or (((mask0 shr 26) and 1) shl 27) or (0xf shl 28),
                null
            )
        }
    }

    /**
     * Writes every property except unlimitedAiImageModelsWithResolutions, in the same order as
     * options and with the same adapters used for reading; values equal to their defaults are
     * written like any other.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("creditRate")
        intAdapter.toJson(writer, value_.creditRate)
        writer.name("credits")
        doubleAdapter.toJson(writer, value_.credits)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("fontLimit")
        intAdapter.toJson(writer, value_.fontLimit)
        writer.name("gateway")
        stringAdapter.toJson(writer, value_.gateway)
        writer.name("hd1080Videos")
        intAdapter.toJson(writer, value_.hd1080Videos)
        writer.name("hd720Videos")
        intAdapter.toJson(writer, value_.hd720Videos)
        writer.name("hdMax")
        intAdapter.toJson(writer, value_.hdMax)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("noWatermark")
        booleanAdapter.toJson(writer, value_.noWatermark)
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("recurring")
        // recurring and recurrencePeriod may be null here, and whether a null pair appears in the
        // output is decided by the writer's own null handling.
        nullableStringAdapter.toJson(writer, value_.recurring)
        writer.name("recurrencePeriod")
        periodAdapter.toJson(writer, value_.recurrencePeriod)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("tariffId")
        intAdapter.toJson(writer, value_.tariffId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("videoLimitUpdateCount")
        intAdapter.toJson(writer, value_.videoLimitUpdateCount)
        writer.name("videoUnlimited")
        booleanAdapter.toJson(writer, value_.videoUnlimited)
        writer.name("videoUpdatePeriod")
        stringAdapter.toJson(writer, value_.videoUpdatePeriod)
        writer.name("nextBillingDate")
        stringAdapter.toJson(writer, value_.nextBillingDate)
        writer.name("addOns")
        addOnsAdapter.toJson(writer, value_.addOns)
        writer.name("inGracePeriod")
        // inGracePeriod, features and the two model lists are always written, so when this output
        // is read back their mask bits are cleared.
        booleanAdapter.toJson(writer, value_.inGracePeriod)
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.name("unlimitedAiImageModels")
        // unlimitedAiImageModelsWithResolutions is not written, so reading this output back gives
        // that property its default.
        unlimitedAiImageModelsAdapter.toJson(writer, value_.unlimitedAiImageModels)
        writer.name("unlimitedMivoViaModels")
        unlimitedMivoViaModelsAdapter.toJson(writer, value_.unlimitedMivoViaModels)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; it includes no property values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SubscriptionData" + ")"
    }
}
