package com.lanrovo.lanrovo.template.model.vimeoModel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Maps Progressive to a JSON object with the keys id, quality and url. One String adapter serves
 * all three fields.
 */
public final class ProgressiveJsonAdapter extends JsonAdapter<Progressive> {
    public final JsonAdapter<String> stringAdapter;
    public final JsonReader.Options options;


    public ProgressiveJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The read loop takes selections 0, 1 and 2 as id, quality and url, so this list must keep
        // that order.
        JsonReader.Options of2 = JsonReader.Options.a("id", "quality", "url");
        options = of2;
        Class<String> clazz = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<String> adapter = moshi.adapter(clazz,
                emptySet, "id");
        stringAdapter = adapter;
    }

    @Override
    public Progressive fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All three start null so the checks after the loop can detect any key that never
        // appeared.
        String id = null;
        String quality = null;
        String url = null;
        while (reader.hasNext()) {

            int selection = reader.selectName(options);
            if (selection != -1) {
                if (selection != 0) {

                    if (selection != 1) {

                        if (selection != 2) {

                            continue;

                        }

                        // A repeated key overwrites the earlier value, and a null value throws at
                        // once, naming the field.
                        url = stringAdapter.fromJson
                                (reader);
                        if (url == null) {
                            throw Util.unexpectedNull
                                    ("url", "url", reader);
                        }
                    } else {

                        quality = stringAdapter
                                .fromJson(reader);
                        if (quality == null) {
                            throw Util.unexpectedNull
                                    ("quality", "quality", reader);
                        }

                    }
                } else {

                    id = stringAdapter.fromJson
                            (reader);
                    if (id == null) {
                        throw Util.unexpectedNull
                                ("id", "id", reader);
                    }
                }
            } else {

                reader.skipName();
                reader.skipValue();
            }
        }

        // Missing keys are checked in the order id, quality, url, so only the first absent one is
        // named.
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty
                    ("id", "id", reader);
        }
        if (quality == null) {
            throw Util.missingProperty
                    ("quality", "quality", reader);
        }
        if (url != null) {
            return new Progressive
                    (id, quality, url);
        }


        throw Util.missingProperty
                ("url", "url", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Progressive value_) {
        Progressive progressive = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(progressive,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written in the same fixed order as the options, each name before its value.
        writer.name("id");
        stringAdapter.toJson(writer,
                progressive.id);
        writer.name("quality");
        stringAdapter.toJson(writer,
                progressive.quality);
        writer.name("url");
        stringAdapter.toJson(writer,
                progressive.url);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GeneratedJsonAdapter(Progressive)");
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2.toString();
    }
}
