/*
 * Reads and writes FontsGeneralData as a JSON object for Moshi, using the five keys id, name,
 * postscriptName, characterSize and thumbnail. Only thumbnail is required: fromJson fails when it
 * is absent or null. The other four keys may be missing or null and are passed on as null. The
 * result is built through a constructor that also takes a bit mask and extra trailing arguments,
 * and toJson writes the five keys back in table order.
 */
package com.lanrovo.videoeditor.model.font;

import collections.EmptySet;

import internal.Util;

import java.util.Objects;

import kotlin.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

public final class FontsGeneralDataJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<String> thumbnailAdapter;

    public FontsGeneralDataJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "name", "postscriptName", "characterSize", "thumbnail");
        // This delegate is requested for Integer.class rather than int.class, and no null check
        // follows its reads of id and characterSize in fromJson.
        this.intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        // A separate String delegate is kept for thumbnail, the only key checked for null in
        // fromJson, once inside the loop and once after it.
        this.thumbnailAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumbnail");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.d();
        Integer id = null;
        String name = null;
        String postscriptName = null;
        Integer characterSize = null;
        String thumbnail = null;
        // A repeated key overwrites the earlier value, and nothing except thumbnail is checked
        // while reading.
        while (reader.B()) {
            switch (reader.X(this.options)) {
                case -1:
                    reader.f0();
                    reader.g0();
                    break;
                case 0:
                    id = this.intAdapter.fromJson(reader);
                    break;
                case 1:
                    name = this.stringAdapter.fromJson(reader);
                    break;
                case 2:
                    postscriptName = this.stringAdapter.fromJson(reader);
                    break;
                case 3:
                    characterSize = this.intAdapter.fromJson(reader);
                    break;
                case 4:
                    thumbnail = this.thumbnailAdapter.fromJson(reader);
                    if (thumbnail == null)
                        throw Util.m("thumbnail", "thumbnail", reader);
                    break;
            }
        }
        reader.i();

        // An absent thumbnail fails here after the object closes; a thumbnail that is present but
        // null has already failed inside the loop.
        if (thumbnail == null)
            throw Util.f("thumbnail", "thumbnail", reader);
        String thumbnailStr = thumbnail;

        // the mask 96 leaves the last two properties at their default values
        return new FontsGeneralData(id, name, postscriptName, characterSize, thumbnailStr,
                null, null, 96, null);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        FontsGeneralData fontsGeneralData1 = (FontsGeneralData) value;
        Intrinsics.e(writer, "writer");

        Objects.requireNonNull(fontsGeneralData1, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Each of the five keys is passed to writer.C whatever its value, so id, name,
        // postscriptName and characterSize are written through their delegates even when they came
        // in as null.
        writer.d();
        writer.C("id");
        this.intAdapter.toJson(writer, fontsGeneralData1.id);
        writer.C("name");
        this.stringAdapter.toJson(writer, fontsGeneralData1.name);
        writer.C("postscriptName");
        this.stringAdapter.toJson(writer, fontsGeneralData1.postscriptName);
        writer.C("characterSize");
        this.intAdapter.toJson(writer, fontsGeneralData1.characterSize);
        writer.C("thumbnail");
        this.thumbnailAdapter.toJson(writer, fontsGeneralData1.thumbnail);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FontsGeneralData)";
    }
}
