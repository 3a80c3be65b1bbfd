/*
 * Reads and writes the JSON form of MediaUploadParent with Moshi, handing the nested data object
 * to an adapter that Moshi supplies for MediaData. fromJson accepts the three keys in any order
 * and ignores unknown ones. It builds the object only after the JSON object has closed and all
 * three keys were found. toJson always writes data, message and status in that order.
 */
package com.lanrovo.lanrovo.edit.model.mediauploadmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import rb.IntValueWriter;

import ve.EmptySet;

public final class MediaUploadParentJsonAdapter extends JsonAdapter {
    public final JsonAdapter<MediaData> mediaDataAdapter;
    /**
     * selectName returns 0 for data, 1 for message and 2 for status, and the branches in fromJson
     * rely on these indices.
     */
    public final JsonReader.Options options = JsonReader.Options.of("data", "message", "status");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public MediaUploadParentJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet set = EmptySet.INSTANCE;
        this.mediaDataAdapter = moshi.adapter(MediaData.class, set, "data");
        this.stringAdapter = moshi.adapter(String.class, set, "message");
        this.intAdapter = moshi.adapter(int.class, set, "status");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        MediaData mediaData = null;
        String message = null;
        Integer status = null;
        while (jsonReader.hasNext()) {
            // -1 marks an unrecognized key, and both its name and value are skipped; a key seen
            // twice keeps its last value.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    mediaData = this.mediaDataAdapter.fromJson(jsonReader);
                    if (mediaData == null) {
                        // Error messages name the field data_ together with the JSON key data,
                        // because the two names differ.
                        throw Util.unexpectedNull("data_", "data", jsonReader);
                    }
                } else if (selectName == 1) {
                    message = this.stringAdapter.fromJson(jsonReader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", jsonReader);
                    }
                } else if (selectName == 2) {
                    status = this.intAdapter.fromJson(jsonReader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing keys are checked in the order data, message, status, so only the first absent
        // one appears in the exception.
        if (mediaData == null) {
            throw Util.missingProperty("data_", "data", jsonReader);
        } else if (message == null) {
            throw Util.missingProperty("message", "message", jsonReader);
        } else if (status != null) {
            return new MediaUploadParent(mediaData, message, status.intValue());
        } else {
            throw Util.missingProperty("status", "status", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) {
        // A value of another type fails the cast with ClassCastException, and null passes the cast
        // but is stopped by requireNonNull.
        MediaUploadParent mediaUploadParent = (MediaUploadParent) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(mediaUploadParent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("data");
        this.mediaDataAdapter.toJson(jsonWriter, mediaUploadParent.data_);
        jsonWriter.name("message");
        this.stringAdapter.toJson(jsonWriter, mediaUploadParent.message);
        jsonWriter.name("status");
        // status is the last key, so it goes through IntValueWriter.write with no following key.
        IntValueWriter.write(mediaUploadParent.status, this.intAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("MediaUploadParent");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).…builderAction).toString()");
        return sb.toString();
    }
}
