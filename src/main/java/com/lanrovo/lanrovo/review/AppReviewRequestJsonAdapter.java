/*
 * Reads and writes AppReviewRequest objects as JSON objects with the keys appVersionCode,
 * requestDateTimeStamp and result, using adapters taken from the Moshi instance passed in.
 * fromJson matches each key against the options list and skips unknown keys. It records in a bit
 * mask which of the first two properties were read. When both were read it calls the constructor
 * directly. Otherwise it finds a reflective constructor that also takes the mask, caches it in
 * constructorRef and calls it. toJson always writes the three keys in that same order.
 */
package com.lanrovo.lanrovo.review;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import ints.NullableIntWriter;

import java.lang.reflect.Constructor;

import runtime.Intrinsics;

import collections.EmptySet;

public final class AppReviewRequestJsonAdapter extends JsonAdapter<AppReviewRequest> {

    /**
     * selectName returns a key's position in this list (0, 1 or 2) or -1 for any other key, so the
     * branches in fromJson rely on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("appVersionCode", "requestDateTimeStamp", "result");
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Long> longAdapter;
    /**
     * Requested for the boxed Integer class, not the primitive int type, and read without a null
     * check, so a JSON null for result is kept as null.
     */
    public final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * Filled the first time fromJson needs it; volatile so a constructor cached by one thread is
     * visible to others.
     */
    public volatile Constructor<AppReviewRequest> constructorRef;

    public AppReviewRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "appVersionCode");
        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "requestDateTimeStamp");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "result");
    }

    @Override
    public AppReviewRequest fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // If either key is absent, this zero is what gets passed, and that property's mask bit
            // stays set.
            Integer appVersionCode = 0;
            Long requestDateTimeStamp = 0L;

            reader.beginObject();
            // Each bit cleared marks a property with a default value that was read.
            int mask0 = -1;
            Integer result = null;

            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                result = this.nullableIntAdapter.fromJson(reader);
                            }
                        } else {
                            requestDateTimeStamp = this.longAdapter.fromJson(reader);
                            // A JSON null for a required value throws at once, with an exception
                            // built from the property name and the reader.
                            if (requestDateTimeStamp == null) {
                                throw Util.unexpectedNull("requestDateTimeStamp", "requestDateTimeStamp", reader);
                            }
                            // -3 is ~2, so this clears bit 1, the bit for requestDateTimeStamp.
                            mask0 &= -3;
                        }
                    } else {
                        appVersionCode = this.intAdapter.fromJson(reader);
                        if (appVersionCode == null) {
                            throw Util.unexpectedNull("appVersionCode", "appVersionCode", reader);
                        }
                        // -2 is ~1, so this clears bit 0. For example, an object holding only
                        // appVersionCode leaves mask0 at -2.
                        mask0 &= -2;
                    }
                } else {
                    // Both the name and its value are skipped, so the reader ends up at the next
                    // key.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            AppReviewRequest request;
            // -4 is ~3, meaning both bits were cleared and both values came from the JSON. result
            // clears no bit, so whether it is present never changes which constructor is used.
            if (mask0 == -4) {
                request = new AppReviewRequest(appVersionCode, requestDateTimeStamp, result);
            } else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter types are the three property types, then an int for the mask,
                    // then the marker type; the args array below must follow the same order.
                    localConstructor = AppReviewRequest.class.getDeclaredConstructor(
                            Integer.TYPE, Long.TYPE, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "AppReviewRequest::class.\u2026his.constructorRef = it }");
                    this.constructorRef = localConstructor;
                }

                Object[] args = new Object[5];
                args[0] = appVersionCode;
                args[1] = requestDateTimeStamp;
                args[2] = result;
                // In the -2 example, bit 1 is still set, which marks requestDateTimeStamp as
                // unread even though 0L sits in its slot.
                args[3] = mask0;
                args[4] = null;
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                request = (AppReviewRequest) instance;
            }

            return request;
        } catch (Throwable thrown) {
            // Every failure leaves the method unchanged, including the checked exceptions from
            // reflection, which are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AppReviewRequest value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("appVersionCode");
            // The last argument is the next key, which is why the long below is written without
            // its own name call.
            NullableIntWriter.writeThenName(value.getAppVersionCode(), this.intAdapter, writer, "requestDateTimeStamp");
            this.longAdapter.toJson(writer, value.getRequestDateTimeStamp());
            writer.name("result");
            this.nullableIntAdapter.toJson(writer, value.getResult());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 43 is only the starting capacity; the text that follows is 38 characters long.
        StringBuilder builder = new StringBuilder(43);
        builder.append("GeneratedJsonAdapter(AppReviewRequest)");
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    // Rethrows checked exceptions from reflection without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
