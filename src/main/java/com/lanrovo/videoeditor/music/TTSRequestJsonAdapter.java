/*
 * Converts TTSRequest to and from a JSON object with the keys text, id and speed, using String,
 * int and double Moshi adapters fetched once in the constructor. fromJson accepts keys in any
 * order, skips unknown ones and rejects explicit nulls. It fails when text or id is missing, and
 * records in an int mask whether speed was read. With speed present it calls the three-argument
 * constructor; otherwise it calls a five-argument constructor found by reflection, caches it in
 * constructorRef and passes the mask. toJson writes the three keys in a fixed order.
 */
package com.lanrovo.videoeditor.music;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class TTSRequestJsonAdapter extends JsonAdapter<TTSRequest> {
    /**
     * The index of each name here is the case number in fromJson's switch (text 0, id 1, speed 2),
     * so the two must change together.
     */
    public final JsonReader.Options options = JsonReader.Options.of("text", "id", "speed");

    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Double> doubleAdapter;

    /**
     * Set by the first fromJson call that takes the reflective path; volatile so that a reference
     * stored by one thread is visible to others.
     */
    public volatile Constructor<TTSRequest> constructorRef;

    public TTSRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "text");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        this.doubleAdapter = moshi.adapter(Double.TYPE, emptySet, "speed");
    }

    @Override
    public TTSRequest fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Mask for the defaulted parameter: -1 means speed was not read, and reading speed
            // sets it to 0xfffffffb, which is -5, clearing bit 2.
            int i = -1;
            Double speed = 0.0;
            String text = null;
            Integer id = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        if ((text = stringAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("text",
                                    "text",
                                    reader);
                        }
                        break;
                    case 1:
                        id = intAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id",
                                    "id",
                                    reader);
                        }

                        break;
                    case 2:
                        if ((speed = doubleAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("speed",
                                    "speed",
                                    reader);
                        }

                        i = 0xfffffffb;
                        break;
                }
            }
            reader.endObject();
            TTSRequest result;
            // Example: {"text":"hi","id":3,"speed":1.5} leaves i at -5 and takes this direct path,
            // while {"text":"hi","id":3} leaves i at -1 and speed at 0.0 and goes to the
            // reflective branch.
            if (i == -5) {
                if (text == null) {
                    throw Util.missingProperty("text",
                            "text",
                            reader);
                }

                if (id == null) {
                    throw Util.missingProperty("id",
                            "id", reader);
                }

                return new TTSRequest(text, id, speed);
            } else {
                Constructor<TTSRequest> constructor = constructorRef;
                if (constructor == null) {
                    // If TTSRequest has no constructor with exactly these parameter types,
                    // getDeclaredConstructor throws NoSuchMethodException, which the catch passes
                    // on.
                    constructor = TTSRequest.class.getDeclaredConstructor(String.class, Integer.TYPE, Double.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "TTSRequest::class.java.g\u2026his.constructorRef = it }");
                }

                // The constructor is looked up and cached before text and id are checked, so a
                // payload missing them still fills the cache before it fails.
                Object[] arr = new Object[5];
                if (text == null) {
                    throw Util.missingProperty("text",
                            "text",
                            reader);
                }

                arr[0] = text;
                if (id == null) {
                    throw Util.missingProperty("id",
                            "id",
                            reader);
                }

                arr[1] = id;
                arr[2] = speed;
                arr[3] = i;
                arr[4] = null;

                Intrinsics.checkNotNullExpressionValue(result = constructor.newInstance(arr), "localConstructor.newInst\u2026torMarker */ null\n      )");
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including checked reflection exceptions, leaves this method
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TTSRequest value) {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null value throws instead of being written as JSON null.
        if (value != null) {
            writer.beginObject();
            writer.name("text");
            stringAdapter.toJson(writer,
                    value.getText());
            writer.name("id");
            intAdapter.toJson(writer,
                    value.getId());
            writer.name("speed");
            doubleAdapter.toJson(writer,
                    value.getSpeed());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "TTSRequest" + ')';
    }

    // Rethrows checked reflection exceptions unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is and no value is
        // ever returned.
        throw (T) thrown;
    }
}
