/*
 * Converts VimeoParent to and from a JSON object with the keys "cdn_url", "request" and
 * "vimeo_api_url". It uses one string adapter for both URL fields and a Request adapter for the
 * nested object. Reading accepts the keys in any order, keeps the last value of each, and builds
 * the result only when all three were seen non-null. Writing emits them in the fixed order
 * cdn_url, request, vimeo_api_url. Errors carry both the Java property and its JSON key, for
 * example "vimeoApiUrl" with "vimeo_api_url".
 */
package com.lanrovo.lanrovo.template.model.vimeoModel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class VimeoParentJsonAdapter extends JsonAdapter<VimeoParent> {
    public final JsonReader.Options options;
    /**
     * Shared by cdnUrl and vimeoApiUrl, although it is requested under the name "cdnUrl".
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Request> requestAdapter;

    public VimeoParentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");

        JsonReader.Options of2 = JsonReader.Options.a("cdn_url", "request",
                "vimeo_api_url");
        options = of2;

        Class<String> clazz = String.class;
        EmptySet emptySet = EmptySet.q;
        JsonAdapter<String> adapter = moshi.d(clazz,
                emptySet, "cdnUrl");
        stringAdapter = adapter;

        JsonAdapter<Request> adapter2 = moshi.d
                (Request.class, emptySet, "request");
        requestAdapter = adapter2;
    }

    @Override
    public VimeoParent a(JsonReader reader) {
        Intrinsics.h(reader, "reader");

        reader.c();

        String cdnUrl = null;
        Request request = null;
        String vimeoApiUrl = null;
        while (reader.r()) {
            // Selection 0 fills cdnUrl, 1 fills request and 2 fills vimeoApiUrl, in the order the
            // names were given to Options.a. A selection of -1 leads to N and V, and any other
            // value is skipped.
            int selection = reader.L(options);
            if (selection != -1) {
                if (selection != 0) {
                    if (selection != 1) {
                        if (selection != 2) {
                            continue;
                        }


                        vimeoApiUrl = stringAdapter.a
                                (reader);
                        // A repeated key overwrites the earlier value. An explicit null throws the
                        // result of Util.l at once, separately from a key that never appears.
                        if (vimeoApiUrl == null) {
                            throw Util.l
                                    ("vimeoApiUrl", "vimeo_api_url", reader);
                        }
                    } else {
                        request =
                                requestAdapter.a(reader);
                        if (request == null) {
                            throw Util.l
                                    ("request", "request", reader);
                        }
                    }

                } else {

                    cdnUrl = stringAdapter.a
                            (reader);
                    if (cdnUrl == null) {
                        throw Util.l
                                ("cdnUrl",
                                        "cdn_url", reader);

                    }
                }
            } else {

                reader.N();
                reader.V();

            }

        }
        reader.h();
        // The checks run in the order cdnUrl, request, vimeoApiUrl, so if all three are absent the
        // error reports cdnUrl.
        if (cdnUrl == null) {
            throw Util.e
                    ("cdnUrl", "cdn_url", reader);

        }
        if (request == null) {
            throw Util.e
                    ("request", "request", reader);
        }
        if (vimeoApiUrl != null) {
            return new VimeoParent
                    (cdnUrl, request, vimeoApiUrl);
        }


        throw Util.e
                ("vimeoApiUrl", "vimeo_api_url", reader);
    }


    @Override
    public void f(JsonWriter writer, VimeoParent value_) {
        VimeoParent vimeoParent = value_;


        Intrinsics.h(writer, "writer");

        // A null value throws a NullPointerException before any key is written.
        Objects.requireNonNull(vimeoParent,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.c();

        writer.w("cdn_url");
        stringAdapter.f(writer, vimeoParent.cdnUrl);

        // The nested request is written between the two string fields by requestAdapter.
        writer.w("request");
        requestAdapter.f
                (writer, vimeoParent.request);

        writer.w("vimeo_api_url");
        stringAdapter.f
                (writer, vimeoParent.vimeoApiUrl);

        writer.l();

    }


    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GeneratedJsonAdapter(VimeoParent)");

        Intrinsics.g(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2.toString();

    }
}
