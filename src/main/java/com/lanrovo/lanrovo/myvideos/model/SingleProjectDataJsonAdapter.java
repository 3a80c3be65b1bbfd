package com.lanrovo.lanrovo.myvideos.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads and writes the single "projectId" name; any other name in the object is skipped.
 */
public final class SingleProjectDataJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(SingleProjectData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(SingleProjectData)";
    }

   
    public void toJson(JsonWriter writer, SingleProjectData value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null object is rejected; "projectId" is always written, even when the id is null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("projectId");
        longAdapter.toJson(writer, value.projectId);
        writer.endObject();
    }

    @Override
    public SingleProjectData fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null if "projectId" never appears; if it appears twice, the last value wins.
        Long projectId = null;
        while(reader.hasNext()) {
            // 0 is the only known index, because Options holds just "projectId".
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    projectId = this.longAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        return new SingleProjectData(projectId);
    }

    /**
     * A value that is not a SingleProjectData fails the cast with ClassCastException.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) {
        this.toJson(writer, (SingleProjectData)value);
    }

    public SingleProjectDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("projectId");
        this.longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "projectId");
    }
}
