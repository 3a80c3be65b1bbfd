/*
 * Converts VoiceOver to and from a JSON object with the properties id and path. fromJson records
 * in a bit mask which properties appeared. When both appeared it calls the two-argument
 * constructor directly. Otherwise it calls a constructor found by reflection, passing the mask,
 * and caches that constructor in a volatile field for later calls. toJson always writes both
 * names.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import jvm.Intrinsics;

import collections.EmptySet;

/**
 * {@link JsonAdapter} for {@link VoiceOver}.
 */
public final class VoiceOverJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Filled on first use and reused afterwards. volatile makes a stored reference visible to
     * other threads; two threads racing on the first call would each store an equivalent
     * constructor.
     */
    public volatile Constructor<VoiceOver> constructorRef;

    public VoiceOverJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "path");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(Long.class, emptySet, "id");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "path");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(VoiceOver)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(VoiceOver)";
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // A bit stays set for every property missing from the JSON.
            int mask = -1;
            Long id = null;
            String path = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    id = this.longAdapter.fromJson(reader);
                    // (int) 4294967294L is -2, which is every bit except bit 0, so this AND clears
                    // bit 0 to record that id appeared.
                    mask &= (int) 4294967294L;
                } else if (index == 1) {
                    path = this.stringAdapter.fromJson(reader);
                    // (int) 4294967293L is -3, which clears bit 1 to record that path appeared.
                    mask &= (int) 4294967293L;
                }
            }
            reader.endObject();
            // (int) 4294967292L is -4, meaning both low bits are cleared and all others are still
            // set, so both names were seen. Example: input with only id leaves mask at -3, which
            // takes the reflective path below.
            if (mask == ((int) 4294967292L)) {
                return new VoiceOver(id, path);
            }
            // Missing properties go through the constructor that fills in defaults.
            Constructor<VoiceOver> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list (Long, String, int, marker type) must match a constructor
                // declared on VoiceOver; if none matches, the NoSuchMethodException goes to the
                // catch below.
                constructor = VoiceOver.class.getDeclaredConstructor(new Class[]{Long.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "VoiceOver::class.java.ge\u2026his.constructorRef = it }");
            }
            // The trailing null fills the marker parameter; the mask is boxed so it can be passed
            // through reflection.
            VoiceOver voiceOver = constructor.newInstance(new Object[]{id, path, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(voiceOver, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return voiceOver;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        VoiceOver voiceOver = (VoiceOver) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Both names are written even when the field values are null; the delegates decide how a
        // null value is written.
        Objects.requireNonNull(voiceOver, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.longAdapter.toJson(writer, voiceOver.id);
        writer.name("path");
        this.stringAdapter.toJson(writer, voiceOver.path);
        writer.endObject();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
