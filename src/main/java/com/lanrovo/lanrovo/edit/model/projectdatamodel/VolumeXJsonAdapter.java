/*
 * Converts VolumeX objects to and from JSON objects with two integer keys, music and video, using
 * one int adapter from Moshi for both. fromJson collects each key into a nullable holder while
 * scanning, then builds a VolumeX only after the object has closed and both holders are set.
 * toJson writes the two fields in the same key order.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import jsonwrite.NullableIntWriter;

import jsonclose.IntWriter;

import java.util.Objects;

import collections.EmptySet;

public final class VolumeXJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public VolumeXJsonAdapter(Moshi moshi) {
        // Option indexes follow this order: selectName returns 0 for music and 1 for video, and
        // the branches in fromJson rely on that.
        JsonReader.Options of = JsonReader.Options.of("music", "video");
        this.options = of;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "music");
        this.intAdapter = adapter;
    }

    public String toString() {
        // Capacity 29 fits the result exactly: 21 characters of prefix, 7 for VolumeX and 1 for
        // the closing parenthesis.
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(");
        sb.append("VolumeX");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader reader) {
        reader.beginObject();
        Integer num = null;
        Integer num2 = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // -1 means the key is not in options, so the name and its whole value are skipped and
            // unknown keys do not end parsing.
            if (selectName != -1) {
                if (selectName == 0) {
                    num = this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("music", "music", reader);
                    }
                } else if (selectName == 1) {
                    num2 = this.intAdapter.fromJson(reader);
                    if (num2 == null) {
                        throw Util.unexpectedNull("video", "video", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // An absent key fails here, separately from an explicit JSON null, which already failed
        // inside the loop.
        if (num == null) {
            throw Util.missingProperty("music", "music", reader);
        }
        int intValue = num.intValue();
        if (num2 != null) {
            return new VolumeX(intValue, num2.intValue());
        }
        throw Util.missingProperty("video", "video", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        VolumeX volumeX = (VolumeX) value;
        Objects.requireNonNull(volumeX, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("music");
        // No writer.name call comes before video; that key name is passed to the helper together
        // with the music value.
        NullableIntWriter.write(volumeX.music, this.intAdapter, writer, "video");
        IntWriter.write(volumeX.video, this.intAdapter, writer);
    }
}
