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
 * Maps VimeoParent to JSON using the snake_case keys cdn_url, request and vimeo_api_url. Both URL
 * fields share one String adapter.
 */
public final class VimeoParentJsonAdapter extends JsonAdapter<VimeoParent> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Request> requestAdapter;

    public VimeoParentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Selections 0, 1 and 2 in the read loop stand for these keys in this order, so reordering
        // them would swap the fields that get read.
        JsonReader.Options of2 = JsonReader.Options.a("cdn_url", "request",
                "vimeo_api_url");
        options = of2;

        Class<String> clazz = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<String> adapter = moshi.adapter(clazz,
                emptySet, "cdnUrl");
        stringAdapter = adapter;

        JsonAdapter<Request> adapter2 = moshi.adapter
                (Request.class, emptySet, "request");
        requestAdapter = adapter2;
    }

    @Override
    public VimeoParent fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // Each stays null until its key is read, so the checks after the loop can name any key
        // that is missing.
        String cdnUrl = null;
        Request request = null;
        String vimeoApiUrl = null;
        while (reader.hasNext()) {
            int selection = reader.selectName(options);
            if (selection != -1) {
                if (selection != 0) {
                    if (selection != 1) {
                        if (selection != 2) {
                            continue;
                        }


                        // Errors pass the field name and then the JSON key. These differ here and
                        // for cdn_url.
                        vimeoApiUrl = stringAdapter.fromJson
                                (reader);
                        if (vimeoApiUrl == null) {
                            throw Util.unexpectedNull
                                    ("vimeoApiUrl", "vimeo_api_url", reader);
                        }
                    } else {
                        // A repeated key replaces the earlier value, and a null value throws at
                        // once.
                        request =
                                requestAdapter.fromJson(reader);
                        if (request == null) {
                            throw Util.unexpectedNull
                                    ("request", "request", reader);
                        }
                    }

                } else {

                    cdnUrl = stringAdapter.fromJson
                            (reader);
                    if (cdnUrl == null) {
                        throw Util.unexpectedNull
                                ("cdnUrl",
                                        "cdn_url", reader);

                    }
                }
            } else {

                reader.skipName();
                reader.skipValue();

            }

        }
        reader.endObject();
        // Missing keys are checked in the order cdn_url, request, vimeo_api_url, and only the
        // first missing one is reported.
        if (cdnUrl == null) {
            throw Util.missingProperty
                    ("cdnUrl", "cdn_url", reader);

        }
        if (request == null) {
            throw Util.missingProperty
                    ("request", "request", reader);
        }
        if (vimeoApiUrl != null) {
            return new VimeoParent
                    (cdnUrl, request, vimeoApiUrl);
        }


        throw Util.missingProperty
                ("vimeoApiUrl", "vimeo_api_url", reader);
    }


    @Override
    public void toJson(JsonWriter writer, VimeoParent value_) {
        VimeoParent vimeoParent = value_;


        Intrinsics.checkNotNullParameter(writer, "writer");

        Objects.requireNonNull(vimeoParent,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        // Writes all three keys every time, in the same order as the options.
        writer.name("cdn_url");
        stringAdapter.toJson(writer, vimeoParent.cdnUrl);

        writer.name("request");
        requestAdapter.toJson
                (writer, vimeoParent.request);

        writer.name("vimeo_api_url");
        stringAdapter.toJson
                (writer, vimeoParent.vimeoApiUrl);

        writer.endObject();

    }


    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GeneratedJsonAdapter(VimeoParent)");

        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2.toString();

    }
}
