/*
 * Reads and writes SubscriptionData objects as JSON objects with twenty keys, using adapters
 * obtained from the Moshi instance. fromJson reads keys in any order into local variables and
 * rejects a JSON null or a missing key for every property except recurring. recurring is the only
 * property tracked in the bit mask. If it was present, the plain constructor is called. If it was
 * absent, a reflective constructor that also takes the mask is looked up once, cached in
 * constructorRef and invoked. toJson writes all twenty keys in alphabetical order, the same order
 * as the options list.
 */
package com.lanrovo.lanrovo.subscription.model;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import ints.NullableIntWriter;

import java.lang.reflect.Constructor;

import runtime.Intrinsics;

import doubles.NullableDoubleWriter;

import booleans.NullableBooleanWriter;

import collections.EmptySet;

public final class SubscriptionDataJsonAdapter extends JsonAdapter<SubscriptionData> {

    /**
     * Set in the constructor to the twenty keys in alphabetical order. The switch cases in
     * fromJson use the positions 0 to 19 from this list.
     */
    public final JsonReader.Options options;
    /**
     * Shared by all eight int properties; the name passed when requesting it is only the first of
     * them.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Double> doubleAdapter;
    /**
     * This and nullableStringAdapter are requested with the same type; the stricter handling of
     * stringAdapter's results comes only from the null checks in fromJson.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Filled the first time recurring is absent; volatile so a constructor cached by one thread is
     * visible to others.
     */
    public volatile Constructor<SubscriptionData> constructorRef;

    public SubscriptionDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of(
                "creditRate", "credits", "endDate",
                "fontLimit", "gateway", "hd1080Videos",
                "hd720Videos", "hdMax", "id", "noWatermark",
                "orderNumber", "recurring", "startDate",
                "status", "tariffId", "title", "type",
                "videoLimitUpdateCount", "videoUnlimited", "videoUpdatePeriod");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "creditRate");
        this.doubleAdapter = moshi.adapter(Double.TYPE, emptySet, "credits");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "endDate");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "noWatermark");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "recurring");
    }

    @Override
    public SubscriptionData fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each bit cleared marks a property with a default value that was read.
            int mask0 = -1;

            // Every local starts as null. Because a JSON null for a required key throws inside the
            // loop, a null after the loop means that key never appeared.
            Integer creditRate = null;
            Double credits = null;
            String endDate = null;
            Integer fontLimit = null;
            String gateway = null;
            Integer hd1080Videos = null;
            Integer hd720Videos = null;
            Integer hdMax = null;
            Integer id = null;
            Boolean noWatermark = null;
            String orderNumber = null;
            String recurring = null;
            String startDate = null;
            String status = null;
            Integer tariffId = null;
            String title = null;
            String type = null;
            Integer videoLimitUpdateCount = null;
            Boolean videoUnlimited = null;
            String videoUpdatePeriod = null;

            while (reader.hasNext()) {
                // -1 means a key not in options. The cases 0 to 19 follow the options order, so
                // adding a key means renumbering every case after it.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        creditRate = this.intAdapter.fromJson(reader);
                        // Each required property checks for null right after reading, so the
                        // failure is reported before any later key is read.
                        if (creditRate == null) {
                            throw Util.unexpectedNull("creditRate", "creditRate", reader);
                        }
                        break;
                    case 1:
                        credits = this.doubleAdapter.fromJson(reader);
                        if (credits == null) {
                            throw Util.unexpectedNull("credits", "credits", reader);
                        }
                        break;
                    case 2:
                        endDate = this.stringAdapter.fromJson(reader);
                        if (endDate == null) {
                            throw Util.unexpectedNull("endDate", "endDate", reader);
                        }
                        break;
                    case 3:
                        fontLimit = this.intAdapter.fromJson(reader);
                        if (fontLimit == null) {
                            throw Util.unexpectedNull("fontLimit", "fontLimit", reader);
                        }
                        break;
                    case 4:
                        gateway = this.stringAdapter.fromJson(reader);
                        if (gateway == null) {
                            throw Util.unexpectedNull("gateway", "gateway", reader);
                        }
                        break;
                    case 5:
                        hd1080Videos = this.intAdapter.fromJson(reader);
                        if (hd1080Videos == null) {
                            throw Util.unexpectedNull("hd1080Videos", "hd1080Videos", reader);
                        }
                        break;
                    case 6:
                        hd720Videos = this.intAdapter.fromJson(reader);
                        if (hd720Videos == null) {
                            throw Util.unexpectedNull("hd720Videos", "hd720Videos", reader);
                        }
                        break;
                    case 7:
                        hdMax = this.intAdapter.fromJson(reader);
                        if (hdMax == null) {
                            throw Util.unexpectedNull("hdMax", "hdMax", reader);
                        }
                        break;
                    case 8:
                        id = this.intAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 9:
                        noWatermark = this.booleanAdapter.fromJson(reader);
                        if (noWatermark == null) {
                            throw Util.unexpectedNull("noWatermark", "noWatermark", reader);
                        }
                        break;
                    case 10:
                        orderNumber = this.stringAdapter.fromJson(reader);
                        if (orderNumber == null) {
                            throw Util.unexpectedNull("orderNumber", "orderNumber", reader);
                        }
                        break;
                    case 11:
                        // There is no null check here, so an explicit JSON null is accepted and
                        // still counts as present.
                        recurring = this.nullableStringAdapter.fromJson(reader);
                        // 0x800 is bit 11, matching recurring's position in options; ~0x800 is
                        // -2049.
                        mask0 &= ~0x800;
                        break;
                    case 12:
                        startDate = this.stringAdapter.fromJson(reader);
                        if (startDate == null) {
                            throw Util.unexpectedNull("startDate", "startDate", reader);
                        }
                        break;
                    case 13:
                        status = this.stringAdapter.fromJson(reader);
                        if (status == null) {
                            throw Util.unexpectedNull("status", "status", reader);
                        }
                        break;
                    case 14:
                        tariffId = this.intAdapter.fromJson(reader);
                        if (tariffId == null) {
                            throw Util.unexpectedNull("tariffId", "tariffId", reader);
                        }
                        break;
                    case 15:
                        title = this.stringAdapter.fromJson(reader);
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", reader);
                        }
                        break;
                    case 16:
                        type = this.stringAdapter.fromJson(reader);
                        if (type == null) {
                            throw Util.unexpectedNull("type", "type", reader);
                        }
                        break;
                    case 17:
                        videoLimitUpdateCount = this.intAdapter.fromJson(reader);
                        if (videoLimitUpdateCount == null) {
                            throw Util.unexpectedNull("videoLimitUpdateCount", "videoLimitUpdateCount", reader);
                        }
                        break;
                    case 18:
                        videoUnlimited = this.booleanAdapter.fromJson(reader);
                        if (videoUnlimited == null) {
                            throw Util.unexpectedNull("videoUnlimited", "videoUnlimited", reader);
                        }
                        break;
                    case 19:
                        videoUpdatePeriod = this.stringAdapter.fromJson(reader);
                        if (videoUpdatePeriod == null) {
                            throw Util.unexpectedNull("videoUpdatePeriod", "videoUpdatePeriod", reader);
                        }
                        break;
                    // selectName gives -1 or 0 to 19 for this list, so any other index is ignored.
                    default:
                        break;
                }
            }

            reader.endObject();
            SubscriptionData data;
            // True exactly when recurring appeared, whether as a string or as null.
            if (mask0 == -2049) {
                // The checks run in declaration order and stop at the first absent property. If
                // both creditRate and id are missing, only creditRate is reported.
                if (creditRate == null) {
                    throw Util.missingProperty("creditRate", "creditRate", reader);
                }
                if (credits == null) {
                    throw Util.missingProperty("credits", "credits", reader);
                }
                if (endDate == null) {
                    throw Util.missingProperty("endDate", "endDate", reader);
                }
                if (fontLimit == null) {
                    throw Util.missingProperty("fontLimit", "fontLimit", reader);
                }
                if (gateway == null) {
                    throw Util.missingProperty("gateway", "gateway", reader);
                }
                if (hd1080Videos == null) {
                    throw Util.missingProperty("hd1080Videos", "hd1080Videos", reader);
                }
                if (hd720Videos == null) {
                    throw Util.missingProperty("hd720Videos", "hd720Videos", reader);
                }
                if (hdMax == null) {
                    throw Util.missingProperty("hdMax", "hdMax", reader);
                }
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (noWatermark == null) {
                    throw Util.missingProperty("noWatermark", "noWatermark", reader);
                }
                if (orderNumber == null) {
                    throw Util.missingProperty("orderNumber", "orderNumber", reader);
                }
                if (startDate == null) {
                    throw Util.missingProperty("startDate", "startDate", reader);
                }
                if (status == null) {
                    throw Util.missingProperty("status", "status", reader);
                }
                if (tariffId == null) {
                    throw Util.missingProperty("tariffId", "tariffId", reader);
                }
                if (title == null) {
                    throw Util.missingProperty("title", "title", reader);
                }
                if (type == null) {
                    throw Util.missingProperty("type", "type", reader);
                }
                if (videoLimitUpdateCount == null) {
                    throw Util.missingProperty("videoLimitUpdateCount", "videoLimitUpdateCount", reader);
                }
                if (videoUnlimited == null) {
                    throw Util.missingProperty("videoUnlimited", "videoUnlimited", reader);
                }
                if (videoUpdatePeriod == null) {
                    throw Util.missingProperty("videoUpdatePeriod", "videoUpdatePeriod", reader);
                }

                // recurring is passed as read, so an explicit JSON null becomes null here.
                data = new SubscriptionData(creditRate, credits, endDate, fontLimit, gateway,
                        hd1080Videos, hd720Videos, hdMax, id, noWatermark,
                        orderNumber, recurring, startDate, status, tariffId, title, type, videoLimitUpdateCount,
                        videoUnlimited, videoUpdatePeriod);
            } else {
                // Reached only when recurring was absent, so mask0 is still -1.
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The twenty property types in options order, then an int for the mask, then
                    // the marker type: twenty-two parameters, matching the args array below slot
                    // for slot.
                    localConstructor = SubscriptionData.class.getDeclaredConstructor(
                            Integer.TYPE, Double.TYPE, String.class,
                            Integer.TYPE, String.class, Integer.TYPE,
                            Integer.TYPE, Integer.TYPE, Integer.TYPE,
                            Boolean.TYPE, String.class, String.class,
                            String.class, String.class, Integer.TYPE,
                            String.class, String.class, Integer.TYPE,
                            Boolean.TYPE, String.class, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "SubscriptionData::class.\u2026his.constructorRef = it }");
                    this.constructorRef = localConstructor;
                }

                // The constructor lookup and caching above happen before these required checks, so
                // the constructor stays cached even if a check below then throws.
                Object[] args = new Object[22];
                // These are the same checks as in the other branch, interleaved with filling args,
                // so newInstance is never reached while a required property is absent.
                if (creditRate == null) {
                    throw Util.missingProperty("creditRate", "creditRate", reader);
                }

                args[0] = creditRate;
                if (credits == null) {
                    throw Util.missingProperty("credits", "credits", reader);
                }

                args[1] = credits;
                if (endDate == null) {
                    throw Util.missingProperty("endDate", "endDate", reader);
                }

                args[2] = endDate;
                if (fontLimit == null) {
                    throw Util.missingProperty("fontLimit", "fontLimit", reader);
                }

                args[3] = fontLimit;
                if (gateway == null) {
                    throw Util.missingProperty("gateway", "gateway", reader);
                }

                args[4] = gateway;
                if (hd1080Videos == null) {
                    throw Util.missingProperty("hd1080Videos", "hd1080Videos", reader);
                }

                args[5] = hd1080Videos;
                if (hd720Videos == null) {
                    throw Util.missingProperty("hd720Videos", "hd720Videos", reader);
                }

                args[6] = hd720Videos;
                if (hdMax == null) {
                    throw Util.missingProperty("hdMax", "hdMax", reader);
                }

                args[7] = hdMax;
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }

                args[8] = id;
                if (noWatermark == null) {
                    throw Util.missingProperty("noWatermark", "noWatermark", reader);
                }

                args[9] = noWatermark;
                if (orderNumber == null) {
                    throw Util.missingProperty("orderNumber", "orderNumber", reader);
                }

                args[10] = orderNumber;
                // No check is needed: on this branch recurring was never read, so this slot is
                // always null.
                args[11] = recurring;
                if (startDate == null) {
                    throw Util.missingProperty("startDate", "startDate", reader);
                }

                args[12] = startDate;
                if (status == null) {
                    throw Util.missingProperty("status", "status", reader);
                }

                args[13] = status;
                if (tariffId == null) {
                    throw Util.missingProperty("tariffId", "tariffId", reader);
                }

                args[14] = tariffId;
                if (title == null) {
                    throw Util.missingProperty("title", "title", reader);
                }

                args[15] = title;
                if (type == null) {
                    throw Util.missingProperty("type", "type", reader);
                }

                args[16] = type;
                if (videoLimitUpdateCount == null) {
                    throw Util.missingProperty("videoLimitUpdateCount", "videoLimitUpdateCount", reader);
                }

                args[17] = videoLimitUpdateCount;
                if (videoUnlimited == null) {
                    throw Util.missingProperty("videoUnlimited", "videoUnlimited", reader);
                }

                args[18] = videoUnlimited;
                if (videoUpdatePeriod == null) {
                    throw Util.missingProperty("videoUpdatePeriod", "videoUpdatePeriod", reader);
                }

                args[19] = videoUpdatePeriod;
                // With mask0 at -1, bit 11 is still set, which marks recurring as unread; the null
                // in slot 11 is therefore not a value that came from the JSON.
                args[20] = mask0;
                // The marker slot; it is passed as null.
                args[21] = null;
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                data = (SubscriptionData) instance;
            }

            return data;
        } catch (Throwable thrown) {
            // Exceptions pass through unchanged, including the checked ones from
            // getDeclaredConstructor and newInstance.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SubscriptionData value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            // Null objects are rejected outright; the message tells callers to wrap the adapter
            // with nullSafe().
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("creditRate");
            // The last argument is the next key, so each such call ends with the writer waiting
            // for the value of the key it just named.
            NullableIntWriter.writeThenName(value.creditRate, this.intAdapter, writer, "credits");
            NullableDoubleWriter.writeThenName(value.credits, this.doubleAdapter, writer, "endDate");
            // No name call here, because the call above already wrote the endDate key.
            this.stringAdapter.toJson(writer, value.endDate);
            writer.name("fontLimit");
            NullableIntWriter.writeThenName(value.fontLimit, this.intAdapter, writer, "gateway");
            // The gateway key was written by the fontLimit call just before this.
            this.stringAdapter.toJson(writer, value.gateway);
            writer.name("hd1080Videos");
            NullableIntWriter.writeThenName(value.hd1080Videos, this.intAdapter, writer, "hd720Videos");
            // Consecutive numeric properties chain by passing each next key along, so no separate
            // name calls appear between them.
            NullableIntWriter.writeThenName(value.hd720Videos, this.intAdapter, writer, "hdMax");
            NullableIntWriter.writeThenName(value.hdMax, this.intAdapter, writer, "id");
            NullableIntWriter.writeThenName(value.id, this.intAdapter, writer, "noWatermark");
            NullableBooleanWriter.writeThenName(value.noWatermark, this.booleanAdapter, writer, "orderNumber");
            // The orderNumber key came from the noWatermark call above.
            this.stringAdapter.toJson(writer, value.orderNumber);
            writer.name("recurring");
            // Only this string property goes through the nullable adapter; its value may be null,
            // because fromJson accepts a JSON null for it.
            this.nullableStringAdapter.toJson(writer, value.recurring);
            writer.name("startDate");
            this.stringAdapter.toJson(writer, value.startDate);
            writer.name("status");
            this.stringAdapter.toJson(writer, value.status);
            writer.name("tariffId");
            // Writes tariffId and then the title key, which the next line fills.
            NullableIntWriter.writeThenName(value.tariffId, this.intAdapter, writer, "title");
            this.stringAdapter.toJson(writer, value.title);
            writer.name("type");
            this.stringAdapter.toJson(writer, value.type);
            writer.name("videoLimitUpdateCount");
            // The two writeThenName calls here leave the videoUpdatePeriod key open for the last
            // value.
            NullableIntWriter.writeThenName(value.videoLimitUpdateCount, this.intAdapter, writer, "videoUnlimited");
            NullableBooleanWriter.writeThenName(value.videoUnlimited, this.booleanAdapter, writer, "videoUpdatePeriod");
            this.stringAdapter.toJson(writer, value.videoUpdatePeriod);
            // The key order here matches options, so writing an object and reading it back visits
            // the keys in the same order.
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 42 is only the starting capacity; the appended text is 38 characters long.
        StringBuilder builder = new StringBuilder(42);
        builder.append("GeneratedJsonAdapter(SubscriptionData)");
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    // Rethrows checked exceptions from reflection without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
