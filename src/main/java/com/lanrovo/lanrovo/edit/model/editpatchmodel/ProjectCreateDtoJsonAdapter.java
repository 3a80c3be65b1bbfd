/*
 * Converts ProjectCreateDto to and from a JSON object with the single key projectId, using an int
 * adapter fetched from Moshi once at construction. Reading skips every other key and fails unless
 * projectId appeared with a non-null value; writing emits only that key.
 */
package com.lanrovo.lanrovo.edit.model.editpatchmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class ProjectCreateDtoJsonAdapter extends JsonAdapter<ProjectCreateDto> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public ProjectCreateDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("projectId");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "projectId");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ProjectCreateDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ProjectCreateDto)";
    }

    @Override
    public ProjectCreateDto fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer projectId = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Unknown keys give -1; skipping the name and then the value keeps the reader on the
            // next entry.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                projectId = this.intAdapter.fromJson(jsonReader);
                // An explicit null fails here with unexpectedNull, while an absent key fails after
                // the loop with missingProperty; a repeated key keeps its last value.
                if (projectId == null) {
                    throw Util.unexpectedNull("projectId", "projectId", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        if (projectId != null) {
            // Unboxing happens only after the null check, so a missing id never reaches this line.
            return new ProjectCreateDto(projectId.intValue());
        }
        throw Util.missingProperty("projectId", "projectId", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ProjectCreateDto projectCreateDto) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(projectCreateDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("projectId");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(projectCreateDto.projectId));
        jsonWriter.endObject();
    }
}
