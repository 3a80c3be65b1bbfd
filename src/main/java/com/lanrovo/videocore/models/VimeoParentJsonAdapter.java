/*
 * Reads and writes VimeoParent as a JSON object keyed cdn_url, request and vimeo_api_url. fromJson
 * walks the object once and stores each recognised value in a local, failing at once on an
 * explicit JSON null. After the object closes, it fails on the first key that never appeared.
 * toJson writes the three keys in a fixed order. The String delegate is shared by both URL fields.
 */
package com.lanrovo.videocore.models;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import com.lanrovo.core.models.Request;

import internal.Util;

import collections.EmptySet;

import jvm.Intrinsics;

public final class VimeoParentJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<String> cdnUrlAdapter;
    public final JsonAdapter<Request> requestAdapter;

    public VimeoParentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order here is the case order in fromJson: 0 is cdn_url, 1 is request, 2 is
        // vimeo_api_url.
        this.options = JsonReader.Options.of("cdn_url", "request", "vimeo_api_url");
        EmptySet annotations = EmptySet.INSTANCE;
        this.cdnUrlAdapter = moshi.adapter(String.class, annotations, "cdnUrl");
        this.requestAdapter = moshi.adapter(Request.class, annotations, "request");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String cdnUrl = null;
        Request request = null;
        String vimeoApiUrl = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                // An unknown key is skipped along with its value, so it never causes an error.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    cdnUrl = this.cdnUrlAdapter.fromJson(reader);
                    // A key present with a null value is a different error from an absent key. It
                    // names both the field and the JSON key.
                    if (cdnUrl == null) {
                        throw Util.unexpectedNull("cdnUrl", "cdn_url", reader);
                    }
                    break;
                case 1:
                    request = this.requestAdapter.fromJson(reader);
                    if (request == null) {
                        throw Util.unexpectedNull("request", "request", reader);
                    }
                    break;
                case 2:
                    vimeoApiUrl = this.cdnUrlAdapter.fromJson(reader);
                    if (vimeoApiUrl == null) {
                        throw Util.unexpectedNull("vimeoApiUrl", "vimeo_api_url", reader);
                    }
            }

        }

        reader.endObject();
        // Absence is checked in field order, so if both cdn_url and request are missing, only
        // cdn_url is reported.
        if (cdnUrl == null) {
            throw Util.missingProperty("cdnUrl", "cdn_url", reader);
        } else if (request == null) {
            throw Util.missingProperty("request", "request", reader);
        } else if (vimeoApiUrl == null) {
            throw Util.missingProperty("vimeoApiUrl", "vimeo_api_url", reader);
        } else {
            return new VimeoParent(cdnUrl, request, vimeoApiUrl);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object o) {
        VimeoParent value_ = (VimeoParent) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws before anything is written, so the writer is never left with an open
        // object.
        if (value_ == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("cdn_url");

        this.cdnUrlAdapter.toJson(writer, value_.cdnUrl);
        writer.name("request");

        this.requestAdapter.toJson(writer, value_.request);
        writer.name("vimeo_api_url");

        this.cdnUrlAdapter.toJson(writer, value_.vimeoApiUrl);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VimeoParent)";
    }
}
