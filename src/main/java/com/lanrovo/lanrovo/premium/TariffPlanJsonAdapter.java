/*
 * Converts between JSON objects and TariffPlan values using Moshi-style readers and writers. The
 * constructor builds a fixed list of 21 property names and fetches one delegate adapter per value
 * type. fromJson walks the object, matches each key by its index in that list and stores the
 * decoded value in a local; after the object closes it rejects any property that never appeared,
 * then builds the TariffPlan. toJson writes the same properties in the same order through the same
 * delegates. The name list, the switch cases, the missing-property checks and the TariffPlan
 * constructor arguments all follow one order, so a new property must be added at the matching
 * place in each.
 */
package com.lanrovo.lanrovo.premium;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import gb.NullableIntWriter;

import java.util.Objects;

import n4.Intrinsics;

import rb.LastIntWriter;

import sb.NullableBooleanWriter;

import ve.EmptySet;

/**
 * Declared over Object rather than TariffPlan, so fromJson hands back a TariffPlan typed as Object
 * and toJson casts its argument back.
 */
public final class TariffPlanJsonAdapter  extends JsonAdapter<Object> {
    /**
     * selectName returns a name's index in this list, and the switch in fromJson branches on that
     * index: 0 is allowApi, 10 is priceData, 20 is visualizerDuration. Reordering these strings
     * without renumbering the cases would route values into the wrong locals.
     */
    public final JsonReader.Options options;

    /**
     * Shared by the three boolean properties allowApi, noWatermark and videoUnlimited. It is
     * requested for the primitive boolean type, but fromJson still checks its boxed result for
     * null.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    public final JsonAdapter<AppleProductIds> appleProductIdsAdapter;

    /**
     * Shared by all thirteen int properties, from fontLimit through visualizerDuration.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Shared by hdType, title and videoUpdatePeriod.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<PriceData> priceDataAdapter;

    /**
     * Each delegate is looked up once here and reused for every read and write. The string passed
     * with each lookup is the first property that uses that delegate; other properties of the same
     * type still share it.
     */
    public TariffPlanJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        super();
        this.options = JsonReader.Options.of("allowApi", "appleProductIds", "fontLimit", "hd1080Videos", "hd720Videos", "hdMax", "hdType", "id", "minuteLimit", "noWatermark", "priceData", "storageSize", "title", "totalFileCount", "totalSubUsers", "trackLimit", "uploadMaxFilesize", "videoUnlimited", "videoUpdateLimit", "videoUpdatePeriod", "visualizerDuration");
        // Booleans and ints are requested as primitive types, and no qualifier annotations are
        // applied to any delegate.
        Class<Boolean> bool = Boolean.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.booleanAdapter = moshi.adapter(bool, noAnnotations, "allowApi");
        this.appleProductIdsAdapter = moshi.adapter(AppleProductIds.class, noAnnotations, "appleProductIds");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "fontLimit");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "hdType");
        this.priceDataAdapter = moshi.adapter(PriceData.class, noAnnotations, "priceData");
    }

    /**
     * Reads one JSON object and returns a TariffPlan. It throws on a JSON null for any known key
     * and, once the whole object is consumed, on any of the 21 keys that never appeared. Unknown
     * keys are skipped. A key seen twice keeps its last value, because each case simply reassigns
     * its local.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read. A null after the loop therefore means the
        // key was absent, since a present JSON null already throws inside the loop.
        Boolean bool = null;

        AppleProductIds appleProductIds = null;

        Integer num = null;
        Integer num2 = null;
        Integer num3 = null;
        Integer num4 = null;
        String string = null;
        Integer num5 = null;
        Integer num6 = null;
        Boolean bool2 = null;
        PriceData priceData = null;
        Integer num7 = null;
        String string2 = null;
        Integer num8 = null;
        Integer num9 = null;
        Integer num10 = null;
        Integer num11 = null;
        Boolean bool3 = null;
        Integer num12 = null;
        String string3 = null;
        Integer num13 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the name is not in options. The name and its whole value, including any
                // nested object or array, are skipped so that the reader stays aligned on the next
                // key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // This null check catches an explicit "allowApi": null and reports it here, at the
                // reader's current position. A key that is missing altogether is reported only
                // after the loop.
                case 0:
                    bool = this.booleanAdapter.fromJson(reader);
                    if (bool == null) {
                        throw Util.unexpectedNull("allowApi", "allowApi", reader);
                    }
                    break;
                case 1:
                    appleProductIds = this.appleProductIdsAdapter.fromJson(reader);
                    if (appleProductIds == null) {
                        throw Util.unexpectedNull("appleProductIds", "appleProductIds", reader);
                    }
                    break;
                case 2:
                    num = this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("fontLimit", "fontLimit", reader);
                    }
                    break;
                case 3:
                    num2 = this.intAdapter.fromJson(reader);
                    if (num2 == null) {
                        throw Util.unexpectedNull("hd1080Videos", "hd1080Videos", reader);
                    }
                    break;
                case 4:
                    num3 = this.intAdapter.fromJson(reader);
                    if (num3 == null) {
                        throw Util.unexpectedNull("hd720Videos", "hd720Videos", reader);
                    }
                    break;
                case 5:
                    num4 = this.intAdapter.fromJson(reader);
                    if (num4 == null) {
                        throw Util.unexpectedNull("hdMax", "hdMax", reader);
                    }
                    break;
                case 6:
                    string = this.stringAdapter.fromJson(reader);
                    if (string == null) {
                        throw Util.unexpectedNull("hdType", "hdType", reader);
                    }
                    break;
                case 7:
                    num5 = this.intAdapter.fromJson(reader);
                    if (num5 == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 8:
                    num6 = this.intAdapter.fromJson(reader);
                    if (num6 == null) {
                        throw Util.unexpectedNull("minuteLimit", "minuteLimit", reader);
                    }
                    break;
                case 9:
                    bool2 = this.booleanAdapter.fromJson(reader);
                    if (bool2 == null) {
                        throw Util.unexpectedNull("noWatermark", "noWatermark", reader);
                    }
                    break;
                case 10:
                    priceData = this.priceDataAdapter.fromJson(reader);
                    if (priceData == null) {
                        throw Util.unexpectedNull("priceData", "priceData", reader);
                    }
                    break;
                case 11:
                    num7 = this.intAdapter.fromJson(reader);
                    if (num7 == null) {
                        throw Util.unexpectedNull("storageSize", "storageSize", reader);
                    }
                    break;
                case 12:
                    string2 = this.stringAdapter.fromJson(reader);
                    if (string2 == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;
                case 13:
                    num8 = this.intAdapter.fromJson(reader);
                    if (num8 == null) {
                        throw Util.unexpectedNull("totalFileCount", "totalFileCount", reader);
                    }
                    break;
                case 14:
                    num9 = this.intAdapter.fromJson(reader);
                    if (num9 == null) {
                        throw Util.unexpectedNull("totalSubUsers", "totalSubUsers", reader);
                    }
                    break;
                case 15:
                    num10 = this.intAdapter.fromJson(reader);
                    if (num10 == null) {
                        throw Util.unexpectedNull("trackLimit", "trackLimit", reader);
                    }
                    break;
                case 16:
                    num11 = this.intAdapter.fromJson(reader);
                    if (num11 == null) {
                        throw Util.unexpectedNull("uploadMaxFilesize", "uploadMaxFilesize", reader);
                    }
                    break;
                case 17:
                    bool3 = this.booleanAdapter.fromJson(reader);
                    if (bool3 == null) {
                        throw Util.unexpectedNull("videoUnlimited", "videoUnlimited", reader);
                    }
                    break;
                case 18:
                    num12 = this.intAdapter.fromJson(reader);
                    if (num12 == null) {
                        throw Util.unexpectedNull("videoUpdateLimit", "videoUpdateLimit", reader);
                    }
                    break;
                case 19:
                    string3 = this.stringAdapter.fromJson(reader);
                    if (string3 == null) {
                        throw Util.unexpectedNull("videoUpdatePeriod", "videoUpdatePeriod", reader);
                    }
                    break;
                case 20:
                    num13 = this.intAdapter.fromJson(reader);
                    if (num13 == null) {
                        throw Util.unexpectedNull("visualizerDuration", "visualizerDuration", reader);
                    }
                    break;
                // Not reached with this 21-name list, since selectName yields either -1 or an
                // index below 21.
                default:
                    break;

            }
        }

        // endObject runs before the presence checks, so a missing property is reported only after
        // the object has been fully read.
        reader.endObject();

        // The checks run in options order and stop at the first absent key: for input missing both
        // id and title, the error names id. Each boxed value is unboxed right after its own check,
        // so a check must stay ahead of its unboxing.
        if (bool == null) {
            throw Util.missingProperty("allowApi", "allowApi", reader);
        }
        boolean booleanValue = bool.booleanValue();
        if (appleProductIds == null) {
            throw Util.missingProperty("appleProductIds", "appleProductIds", reader);
        }
        if (num == null) {
            throw Util.missingProperty("fontLimit", "fontLimit", reader);
        }
        int intValue = num.intValue();
        if (num2 == null) {
            throw Util.missingProperty("hd1080Videos", "hd1080Videos", reader);
        }
        int intValue2 = num2.intValue();
        if (num3 == null) {
            throw Util.missingProperty("hd720Videos", "hd720Videos", reader);
        }
        int intValue3 = num3.intValue();
        if (num4 == null) {
            throw Util.missingProperty("hdMax", "hdMax", reader);
        }
        int intValue4 = num4.intValue();
        if (string == null) {
            throw Util.missingProperty("hdType", "hdType", reader);
        }
        if (num5 == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        int intValue5 = num5.intValue();
        if (num6 == null) {
            throw Util.missingProperty("minuteLimit", "minuteLimit", reader);
        }
        int intValue6 = num6.intValue();
        if (bool2 == null) {
            throw Util.missingProperty("noWatermark", "noWatermark", reader);
        }
        boolean booleanValue2 = bool2.booleanValue();
        if (priceData == null) {
            throw Util.missingProperty("priceData", "priceData", reader);
        }
        if (num7 == null) {
            throw Util.missingProperty("storageSize", "storageSize", reader);
        }
        int intValue7 = num7.intValue();
        if (string2 == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (num8 == null) {
            throw Util.missingProperty("totalFileCount", "totalFileCount", reader);
        }
        int intValue8 = num8.intValue();
        if (num9 == null) {
            throw Util.missingProperty("totalSubUsers", "totalSubUsers", reader);
        }
        int intValue9 = num9.intValue();
        if (num10 == null) {
            throw Util.missingProperty("trackLimit", "trackLimit", reader);
        }
        int intValue10 = num10.intValue();
        if (num11 == null) {
            throw Util.missingProperty("uploadMaxFilesize", "uploadMaxFilesize", reader);
        }
        int intValue11 = num11.intValue();
        if (bool3 == null) {
            throw Util.missingProperty("videoUnlimited", "videoUnlimited", reader);
        }
        boolean booleanValue3 = bool3.booleanValue();
        if (num12 == null) {
            throw Util.missingProperty("videoUpdateLimit", "videoUpdateLimit", reader);
        }
        int intValue12 = num12.intValue();
        if (string3 == null) {
            throw Util.missingProperty("videoUpdatePeriod", "videoUpdatePeriod", reader);
        }
        if (num13 == null) {
            throw Util.missingProperty("visualizerDuration", "visualizerDuration", reader);
        }
        // The arguments follow the options order exactly. visualizerDuration is unboxed inline
        // because its check is the last one.
        return new TariffPlan(booleanValue, appleProductIds, intValue, intValue2, intValue3, intValue4, string, intValue5, intValue6, booleanValue2, priceData, intValue7, string2, intValue8, intValue9, intValue10, intValue11, booleanValue3, intValue12, string3, num13.intValue());
    }

    /**
     * Writes the properties in options order. A null value fails at requireNonNull with its
     * message, while a non-null value of another class fails earlier, at the cast.
     */
    @Override
    public void toJson(JsonWriter writer, Object obj) {
        TariffPlan tariffPlan = (TariffPlan) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(tariffPlan, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // writer.name is called directly only at the start and after a delegate's own toJson call.
        // Where a helper writes the value, the next name is passed to it as its last argument
        // instead.
        writer.name("allowApi");
        // Each helper writes the value and then the name of the next property.
        NullableBooleanWriter.writeThenName(tariffPlan.allowApi, this.booleanAdapter, writer, "appleProductIds");
        // appleProductIds, hdType, priceData, title and videoUpdatePeriod go straight to their
        // delegates, so the name that follows each one must be written separately.
        this.appleProductIdsAdapter.toJson(writer, tariffPlan.appleProductIds);
        writer.name("fontLimit");
        NullableIntWriter.writeThenName(tariffPlan.fontLimit, this.intAdapter, writer, "hd1080Videos");
        NullableIntWriter.writeThenName(tariffPlan.hd1080Videos, this.intAdapter, writer, "hd720Videos");
        NullableIntWriter.writeThenName(tariffPlan.hd720Videos, this.intAdapter, writer, "hdMax");
        NullableIntWriter.writeThenName(tariffPlan.hdMax, this.intAdapter, writer, "hdType");
        this.stringAdapter.toJson(writer, tariffPlan.hdType);
        writer.name("id");
        NullableIntWriter.writeThenName(tariffPlan.id, this.intAdapter, writer, "minuteLimit");
        NullableIntWriter.writeThenName(tariffPlan.minuteLimit, this.intAdapter, writer, "noWatermark");
        NullableBooleanWriter.writeThenName(tariffPlan.noWatermark, this.booleanAdapter, writer, "priceData");
        this.priceDataAdapter.toJson(writer, tariffPlan.priceData);
        writer.name("storageSize");

        // This local alias refers to the same intAdapter field; the later lines use the field
        // directly.
        JsonAdapter<Integer> jsonAdapter = intAdapter;
        NullableIntWriter.writeThenName(tariffPlan.storageSize, jsonAdapter, writer, "title");
        stringAdapter.toJson(writer, tariffPlan.title);
        writer.name("totalFileCount");
        NullableIntWriter.writeThenName(tariffPlan.totalFileCount, intAdapter, writer, "totalSubUsers");
        NullableIntWriter.writeThenName(tariffPlan.totalSubUsers, intAdapter, writer, "trackLimit");
        NullableIntWriter.writeThenName(tariffPlan.trackLimit, intAdapter, writer, "uploadMaxFilesize");
        NullableIntWriter.writeThenName(tariffPlan.uploadMaxFilesize, intAdapter, writer, "videoUnlimited");
        NullableBooleanWriter.writeThenName(tariffPlan.videoUnlimited, booleanAdapter, writer, "videoUpdateLimit");
        NullableIntWriter.writeThenName(tariffPlan.videoUpdateLimit, intAdapter, writer, "videoUpdatePeriod");
        stringAdapter.toJson(writer, tariffPlan.videoUpdatePeriod);
        writer.name("visualizerDuration");
        // visualizerDuration is the final property and has no following name, so it goes through
        // LastIntWriter rather than a name-passing helper.
        LastIntWriter.write(tariffPlan.visualizerDuration, intAdapter, writer);
    }

    /**
     * Returns a fixed label naming the model class this adapter handles.
     */
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(TariffPlan)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(TariffPlan)";
    }
}
