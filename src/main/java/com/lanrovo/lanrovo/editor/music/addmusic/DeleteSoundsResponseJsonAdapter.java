/*
 * Reads and writes DeleteSoundsResponse as a JSON object with a single projectIds key holding a
 * list of longs. The list is delegated to an adapter that Moshi builds for List<Long>. Reading
 * ignores unknown keys, throws if projectIds is explicitly null, and throws after the object ends
 * if the key is absent. Writing emits exactly that one key.
 */
package com.lanrovo.lanrovo.editor.music.addmusic;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class DeleteSoundsResponseJsonAdapter extends JsonAdapter<DeleteSoundsResponse> {

    public final JsonAdapter<List<Long>> projectIdsAdapter;
    public final JsonReader.Options options = JsonReader.Options.of("projectIds");

    public  DeleteSoundsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The parameterized type makes the delegate decode each list element as a Long.
        ParameterizedType type_projectIds = Types.newParameterizedType(List.class, Long.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<List<Long>> adapter = moshi.adapter(type_projectIds, emptySet, "projectIds");
        this.projectIdsAdapter = adapter;
    }

    @Override
    public DeleteSoundsResponse fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<Long> projectIds = null;
        while (reader.hasNext()) {
            int selectedName = reader.selectName(options);
            // An unmatched name is left in place by selectName, so the name and then its value are
            // skipped.
            if (selectedName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectedName == 0 && (projectIds = projectIdsAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("projectIds", "projectIds", reader);
            }
        }
        reader.endObject();
        // Absence is detected only after the whole object is consumed, so the key can appear
        // anywhere in it.
        if (projectIds != null) {
            return new DeleteSoundsResponse(projectIds);
        }
        throw Util.missingProperty("projectIds", "projectIds", reader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, DeleteSoundsResponse deleteSoundsResponse) {
        DeleteSoundsResponse deleteSoundsResponse2 = deleteSoundsResponse;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(deleteSoundsResponse2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("projectIds");
        this.projectIdsAdapter.toJson(jsonWriter, deleteSoundsResponse2.projectIds);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(DeleteSoundsResponse)".
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(");
        sb.append("DeleteSoundsResponse");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
