/*
 * Converts Volume to and from a JSON object with the properties music and voiceOver. One int
 * delegate reads and writes both values. Reading requires both properties to be present and
 * non-null.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import fieldwriters.NullableIntWriter;

import java.util.Objects;

import jvm.Intrinsics;

import objectwriters.LastIntWriter;

import collections.EmptySet;

/**
 * {@link JsonAdapter} for {@link Volume}.
 */
public final class VolumeJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    /**
     * Requested with Integer.TYPE, the primitive int type, and shared by both properties.
     */
    public final JsonAdapter<Integer> intAdapter;

    public VolumeJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("music", "voiceOver");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "music");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Volume)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Volume)";
    }

    /**
     * Unknown names are skipped, a repeated name keeps its last value, and a JSON null for either
     * property fails at once with unexpectedNull.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer music = null;
        Integer voiceOver = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                music = this.intAdapter.fromJson(reader);
                if (music == null) {
                    throw Util.unexpectedNull("music", "music", reader);
                }
            } else if (index == 1) {
                voiceOver = this.intAdapter.fromJson(reader);
                if (voiceOver == null) {
                    throw Util.unexpectedNull("voiceOver", "voiceOver", reader);
                }
            }
        }
        reader.endObject();
        // music is checked first, so input with neither name reports music. Example: {"music":5}
        // passes this check and then fails on the missing voiceOver after the branch below.
        if (music == null) {
            throw Util.missingProperty("music", "music", reader);
        }
        int musicValue = music.intValue();
        if (voiceOver != null) {
            return new Volume(musicValue, voiceOver.intValue());
        }
        throw Util.missingProperty("voiceOver", "voiceOver", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        Volume volume = (Volume) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(volume, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("music");
        // Writes the music value and then the voiceOver name; the following call writes that value
        // and closes the object.
        NullableIntWriter.writeThenName(volume.music, this.intAdapter, writer, "voiceOver");
        LastIntWriter.writeThenEnd(volume.voiceOver, this.intAdapter, writer);
    }
}
