/*
 * Maps Fonts to and from a JSON object with the keys defaults and selected. Each nested value is
 * handed to an adapter obtained from the Moshi instance in the constructor. fromJson collects
 * whichever keys appear and builds a Fonts even if neither does. toJson writes defaults first,
 * then selected.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

/**
 * A {@link de.JsonAdapter} implementation for {@link Fonts}.<br>
 * A json parser. (Helps to map json response to data class model)
 */
public final class FontsJsonAdapter extends JsonAdapter<Fonts> {

    /**
     * Case 0 of fromJson pairs with defaults and case 1 with selected, so this order and the
     * switch must change together.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "defaults", "selected");

    public final JsonAdapter<Defaults> defaultsAdapter;
    public final JsonAdapter<Selected> selectedAdapter;

    public FontsJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.defaultsAdapter = moshi.adapter(Defaults.class,
                emptySet, "defaults");
        this.selectedAdapter = moshi.adapter(Selected.class,
                emptySet, "selected");
    }

    @Override
    public Fonts fromJson(JsonReader jsonReader) {
        Intrinsics.h(jsonReader, "reader");
        jsonReader.c();
        // No null check follows, so an absent key or a JSON null leaves that field null in the new
        // Fonts.
        Defaults defaults = null;
        Selected selected = null;
        while (jsonReader.r()) {
            switch (jsonReader.L(options)) {
                case -1:
                    jsonReader.N();
                    jsonReader.V();
                    break;
                case 0:
                    defaults = defaultsAdapter.fromJson(jsonReader);
                    break;
                case 1:
                    selected = selectedAdapter.fromJson(jsonReader);
                    break;
            }
        }
        jsonReader.h();
        return new Fonts(defaults, selected);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Fonts fonts) {
        Intrinsics.h(jsonWriter, "writer");
        // A null Fonts fails here with a NullPointerException carrying this message, before
        // anything is written.
        Objects.requireNonNull(fonts,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        jsonWriter.w("defaults");
        defaultsAdapter.toJson(jsonWriter, fonts.defaults);
        jsonWriter.w("selected");
        selectedAdapter.toJson(jsonWriter, fonts.selected);
        jsonWriter.l();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Fonts)";
    }
}
