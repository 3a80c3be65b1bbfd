/*
 * Reads and writes FontInfo as a JSON object with keys characterSize, id, name and path, all
 * optional and nullable. Reading records in an int mask whether path appeared. If it did, the
 * public four-argument constructor is used. If not, a constructor that also takes the mask and a
 * marker is found by reflection, cached in a volatile field and called, so FontInfo can supply its
 * own default for path. Any failure during reading, including a reflective one, passes out
 * unchanged through rethrow.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import collections.EmptySet;

import internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

public final class FontInfoJsonAdapter extends JsonAdapter<FontInfo> {
    /**
     * Set on the first read that lacks path, then reused by later reads.
     */
    public volatile Constructor<FontInfo> constructorRef;
    public final JsonReader.Options options = JsonReader.Options.of("characterSize", "id", "name", "path");
    /**
     * Built from boxed Integer, so characterSize and id may be null when read and when written.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public FontInfoJsonAdapter(Moshi moshi) {
        this.intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "characterSize");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override // moshi.JsonAdapter
    public FontInfo fromJson(JsonReader reader) {
        try {
            FontInfo fontInfo;
            reader.beginObject();
            // All bits start set; only bit 3 (value 8), which stands for path, is ever cleared
            // here.
            int mask = -1;
            Integer characterSize = null;
            Integer id = null;
            String name = null;
            String path = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // A repeated key overwrites the earlier value; an absent key stays null.
                    characterSize = this.intAdapter.fromJson(reader);
                } else if (index == 1) {
                    id = this.intAdapter.fromJson(reader);
                } else if (index != 2) {
                    if (index == 3) {
                        path = this.stringAdapter.fromJson(reader);
                        // path was present, so its default value is not used
                        mask &= -9;
                    }
                } else {
                    name = this.stringAdapter.fromJson(reader);
                }
            }
            reader.endObject();
            // -1 & -9 = -9, so this is true exactly when a path key was read, even if its value
            // was a JSON null.
            if (mask == -9) {
                fontInfo = new FontInfo(characterSize, id, name, path);
            } else {
                // the synthetic constructor fills in defaults for the parameters flagged in the mask
                Constructor<FontInfo> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is the four values, the int mask and the marker type; if
                    // no such constructor exists, the resulting exception reaches the catch below.
                    Constructor<FontInfo> declaredConstructor = FontInfo.class.getDeclaredConstructor(Integer.class, Integer.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    constructor = declaredConstructor;
                }
                // For an object without path the mask passed is -1; the trailing null fills the
                // marker parameter.
                FontInfo newInstance = constructor.newInstance(characterSize, id, name, path, Integer.valueOf(mask), null);
                fontInfo = newInstance;
            }
            return fontInfo;
        } catch (Throwable thrown) {
            // The original throwable propagates unwrapped, for example an
            // InvocationTargetException from the constructor call or an exception from the reader.
            throw rethrow(thrown);
        }
    }

    @Override // moshi.JsonAdapter
    public void toJson(JsonWriter writer, FontInfo value) {
        FontInfo fontInfo = value;
        // A null FontInfo fails here before any output is written.
        Objects.requireNonNull(fontInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All four keys are named in a fixed order, whatever their values are.
        writer.name("characterSize");
        this.intAdapter.toJson(writer, fontInfo.characterSize);
        writer.name("id");
        this.intAdapter.toJson(writer, fontInfo.id);
        writer.name("name");
        this.stringAdapter.toJson(writer, fontInfo.name);
        writer.name("path");
        this.stringAdapter.toJson(writer, fontInfo.path);
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(FontInfo)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked, so the same throwable object is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
