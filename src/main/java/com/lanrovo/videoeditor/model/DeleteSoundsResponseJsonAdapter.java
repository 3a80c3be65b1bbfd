package com.lanrovo.videoeditor.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads and writes DeleteSoundsResponse as an object with the single key projectIds, which must be
 * present and not null.
 */
public final class DeleteSoundsResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter<List<Long>> projectIdsAdapter;
    public final JsonReader.Options options;

    public DeleteSoundsResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"projectIds"});
        this.projectIdsAdapter = moshi.adapter(Types.e(List.class, Long.class), EmptySet.INSTANCE, "projectIds");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.beginObject();
        List<Long> projectIds = null;
        while (reader.hasNext()) {
            final int index = reader.selectName(this.options);
            // Keys other than projectIds take this branch and are dropped without being stored.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            }
            else {
                if (index != 0) {
                    continue;
                }
                // A repeated projectIds key overwrites the earlier value, so the last one wins.
                projectIds = this.projectIdsAdapter.fromJson(reader);
                // A key present with a JSON null fails here. A key that never appears fails after
                // the loop instead.
                if (projectIds == null) {
                    throw Util.unexpectedNull("projectIds", "projectIds", reader);
                }
                continue;
            }
        }
        reader.endObject();
        // Reached with null only when projectIds never appeared in the object.
        if (projectIds == null) {
            throw Util.missingProperty("projectIds", "projectIds", reader);
        }
        return new DeleteSoundsResponse(projectIds);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        DeleteSoundsResponse deleteSoundsResponse = (DeleteSoundsResponse) value;
        Intrinsics.e(writer, "writer");
        // A null value is rejected before anything is written.
        if (deleteSoundsResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("projectIds");
        this.projectIdsAdapter.toJson(writer, deleteSoundsResponse.projectIds);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(DeleteSoundsResponse)";
    }
}
