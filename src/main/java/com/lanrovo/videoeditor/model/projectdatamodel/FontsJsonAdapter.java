/*
 * Converts Fonts to and from a JSON object with the keys "defaults" and "selected". Each value is
 * handed to an adapter for Defaults or Selected, looked up from the Moshi instance once in the
 * constructor. Reading accepts keys in any order, skips unknown keys and leaves absent ones as
 * null, so an empty object yields Fonts(null, null). Writing always emits both keys, defaults
 * first, and passes null values on to the nested adapters.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import java.util.Objects;

import kotlinruntime.Intrinsics;

public final class FontsJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Defaults> defaultsAdapter;
    public final JsonAdapter<Selected> selectedAdapter;

    public FontsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 maps to "defaults" and 1 to "selected"; the if-chain in fromJson depends on this
        // order.
        this.options = JsonReader.Options.of("defaults", "selected");
        this.defaultsAdapter = moshi.adapter(Defaults.class, kotlincollections.EmptySet.INSTANCE, "defaults");
        this.selectedAdapter = moshi.adapter(Selected.class, kotlincollections.EmptySet.INSTANCE, "selected");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Defaults defaults = null;
        Selected selected = null;
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        selected = this.selectedAdapter.fromJson(reader);
                    }
                } else {
                    defaults = this.defaultsAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new Fonts(defaults, selected);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        Fonts fonts = (Fonts) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(fonts, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("defaults");
        this.defaultsAdapter.toJson(writer, fonts.defaults);
        writer.name("selected");
        this.selectedAdapter.toJson(writer, fonts.selected);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Fonts)";
    }
}
