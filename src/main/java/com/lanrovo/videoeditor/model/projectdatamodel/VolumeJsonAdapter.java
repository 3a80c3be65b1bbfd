/*
 * Reads and writes Volume as a JSON object whose members music and voiceOver are both required
 * ints, handled by one shared int adapter. fromJson tracks each member in a nullable box, skips
 * unknown names and fails at once on a JSON null. After the closing brace it fails on the first
 * absent member, checking music before voiceOver. toJson rejects a null Volume and writes music,
 * then voiceOver.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import cg.JsonAdapter;
import cg.JsonReader;
import cg.JsonWriter;
import cg.Moshi;

import eg.Util;

import java.util.Objects;

import ph.Intrinsics;

public final class VolumeJsonAdapter extends JsonAdapter<Volume> {
    public final JsonReader.Options options = JsonReader.Options.of("music", "voiceOver");
    public final JsonAdapter<Integer> intAdapter;

    public VolumeJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        Class<Integer> intType = Integer.TYPE;
        vg.EmptySet noAnnotations = vg.EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(intType, noAnnotations, "music");
    }

    @Override
    public Volume fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.beginObject();
        Integer music = null;
        Integer voiceOver = null;
        while (reader.hasNext()) {
            // 0 is music and 1 is voiceOver, following the options list; -1 marks a name not in
            // it.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        voiceOver = this.intAdapter.fromJson(reader);
                        // A primitive int field cannot hold null, so an explicit JSON null is an
                        // error instead of being treated as absent.
                        if (voiceOver == null) {
                            throw Util.unexpectedNull("voiceOver", "voiceOver", reader);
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
        reader.endObject();
        // An object with neither member reports music, as it is checked first.
        if (music == null) {
            throw Util.missingProperty("music", "music", reader);
        }
        if (voiceOver != null) {
            return new Volume(music.intValue(), voiceOver.intValue());
        }
        throw Util.missingProperty("voiceOver", "voiceOver", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Volume volume) {
        Volume value = volume;
        Intrinsics.e(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in " + ".nullSafe() to write nullable " + "values.");
        writer.beginObject();
        writer.name("music");
        // Both values are boxed for the generic adapter, and the output is always music before
        // voiceOver, whatever order the input used.
        this.intAdapter.toJson(writer, Integer.valueOf(value.music));
        writer.name("voiceOver");
        this.intAdapter.toJson(writer, Integer.valueOf(value.voiceOver));
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "Volume)";
    }
}
