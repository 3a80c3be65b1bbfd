/*
 * Reads and writes SingleProjectData with one projectId field, handing the number itself to a
 * Moshi Long adapter that the constructor creates once. fromJson goes through every name in the
 * input, keeps the value for projectId and skips any other name with its value. Extra keys in the
 * payload are therefore ignored rather than rejected.
 */
package com.lanrovo.lanrovo.myvideos.model;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class SingleProjectDataJsonAdapter extends JsonAdapter {

    /**
     * Holds the single name projectId; its index 0 is the case fromJson matches.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(SingleProjectData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(SingleProjectData)";
    }

   
    public void toJson(JsonWriter writer, SingleProjectData value) {
        Intrinsics.h(writer, "writer");
        // A null value throws before any output is written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("projectId");
        longAdapter.toJson(writer, value.projectId);
        writer.l();
    }

    @Override
    public SingleProjectData fromJson(JsonReader reader) {
        Intrinsics.h(reader, "reader");
        reader.c();
        // Stays null when the key is missing, so an empty object yields projectId=null instead of
        // an error; a repeated key keeps its last value.
        Long projectId = null;
        while(reader.r()) {
            switch (reader.L(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.N();
                    reader.V();
                    break;
                case 0:
                    projectId = this.longAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.h();
        return new SingleProjectData(projectId);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        // Bridges the untyped JsonAdapter signature; a value of any other type fails the cast with
        // ClassCastException.
        this.toJson(writer, (SingleProjectData)value);
    }

    public SingleProjectDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");
        this.options = JsonReader.Options.of("projectId");
        this.longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "projectId");
    }
}
