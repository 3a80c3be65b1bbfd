/*
 * Maps ProjectPatchRequest to and from a JSON object whose single member, data, holds a Patch. The
 * Patch itself is handled by an adapter fetched from Moshi once, in the constructor. Reading skips
 * any other member and requires data to be present and non-null, throwing otherwise. Writing
 * always emits exactly the one member.
 */
package com.lanrovo.lanrovo.editor;

import com.lanrovo.lanrovo.core.Patch;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.io.IOException;
import java.util.Objects;

import ee.Util;

import n4.Intrinsics;

import ve.EmptySet;

public final class ProjectPatchRequestJsonAdapter extends JsonAdapter<ProjectPatchRequest> {
    public final JsonReader.Options options;
    public final JsonAdapter<Patch> dataAdapter;

    public ProjectPatchRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("data");
        this.options = of;
        JsonAdapter<Patch> adapter = moshi.adapter(Patch.class, EmptySet.INSTANCE, "data");
        this.dataAdapter = adapter;
    }

    @Override
    public ProjectPatchRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Patch patch = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // -1 means the name is not in the options table; skipping both the name and the value
            // keeps the reader aligned on the next member.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                patch = this.dataAdapter.fromJson(reader);
                if (patch == null) {
                    // A literal null for data fails here, while an absent data key instead reaches
                    // the missingProperty throw after the loop.
                    throw Util.unexpectedNull("data_", "data", reader);
                }
            }
        }
        reader.endObject();
        if (patch != null) {
            return new ProjectPatchRequest(patch);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public void toJson(JsonWriter writer, ProjectPatchRequest value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, value.data);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ProjectPatchRequest)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ProjectPatchRequest)";
    }
}
