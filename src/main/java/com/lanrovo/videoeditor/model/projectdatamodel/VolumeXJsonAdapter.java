/*
 * Converts VolumeX to and from a JSON object whose two members, music and video, are both required
 * ints handled by one shared adapter. fromJson accepts the members in any order, ignores unknown
 * ones and throws as soon as either holds a JSON null. After the object ends it throws for the
 * first absent one, music before video. toJson rejects a null VolumeX and writes music, then
 * video.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import cg.JsonAdapter;
import cg.JsonReader;
import cg.JsonWriter;
import cg.Moshi;

import eg.Util;

import java.util.Objects;

import ph.Intrinsics;

public final class VolumeXJsonAdapter extends JsonAdapter<VolumeX> {
    /**
     * Positions here are the indices selectName returns: 0 for music, 1 for video.
     */
    public final JsonReader.Options options = JsonReader.Options.of("music", "video");
    public final JsonAdapter<Integer> intAdapter;

    public VolumeXJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        Class<Integer> intType = Integer.TYPE;
        vg.EmptySet noAnnotations = vg.EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(intType, noAnnotations, "music");
    }

    @Override
    public VolumeX fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.beginObject();
        Integer music = null;
        Integer video = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // If video appears twice, the last value wins.
                        video = this.intAdapter.fromJson(reader);
                        if (video == null) {
                            throw Util.unexpectedNull("video", "video", reader);
                        }
                    }
                } else {
                    music = this.intAdapter.fromJson(reader);
                    if (music == null) {
                        throw Util.unexpectedNull("music", "music", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        // The closing brace is consumed first, so a successful read leaves the reader just past
        // this object.
        reader.endObject();
        if (music == null) {
            throw Util.missingProperty("music", "music", reader);
        }
        if (video != null) {
            return new VolumeX(music.intValue(), video.intValue());
        }
        throw Util.missingProperty("video", "video", reader);
    }

    @Override
    public void toJson(JsonWriter writer, VolumeX volumeX) {
        VolumeX value = volumeX;
        Intrinsics.e(writer, "writer");
        // A null value fails here with a message pointing to nullSafe() as the way to allow nulls.
        Objects.requireNonNull(value, "value_ was null! Wrap in " + ".nullSafe() to write nullable " + "values.");
        writer.beginObject();
        writer.name("music");
        this.intAdapter.toJson(writer, Integer.valueOf(value.music));
        writer.name("video");
        this.intAdapter.toJson(writer, Integer.valueOf(value.video));
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "VolumeX)";
    }
}
