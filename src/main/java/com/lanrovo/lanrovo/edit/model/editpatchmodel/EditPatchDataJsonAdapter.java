/*
 * Reads and writes EditPatchData as a JSON object with the keys duration and projectId, handing
 * each value to a number adapter obtained once from Moshi in the constructor. Reading matches each
 * key against a prebuilt options table, skips unknown keys, and builds the object only when both
 * values were seen and non-null. Writing emits both keys in a fixed order.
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

public final class EditPatchDataJsonAdapter extends JsonAdapter<EditPatchData> {
    /**
     * Key table whose order fixes the indices selectName returns: 0 for duration, 1 for projectId.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public EditPatchDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("duration", "projectId");
        Class doubleClass = Double.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        // The primitive double and int types are requested with an empty annotation set, so no
        // qualified adapter is involved.
        this.doubleAdapter = moshi.adapter(doubleClass, emptySet, "duration");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "projectId");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(EditPatchData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(EditPatchData)";
    }

    @Override
    public EditPatchData fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Double duration = null;
        Integer projectId = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means the key is not in the table; both name and value are skipped so the reader
            // stays on the next entry.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName == 1) {
                    // A repeated key overwrites the earlier value, so the last one wins; an
                    // explicit JSON null is rejected here rather than treated as absent.
                    projectId = this.intAdapter.fromJson(jsonReader);
                    if (projectId == null) {
                        throw Util.unexpectedNull("projectId", "projectId", jsonReader);
                    }
                }
            } else {
                duration = this.doubleAdapter.fromJson(jsonReader);
                if (duration == null) {
                    throw Util.unexpectedNull("duration", "duration", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Absent keys are reported only after the object is closed, duration first, so input
        // lacking both fails naming duration.
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", jsonReader);
        } else if (projectId != null) {
            return new EditPatchData(duration.doubleValue(), projectId.intValue());
        } else {
            throw Util.missingProperty("projectId", "projectId", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, EditPatchData editPatchData) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused; nullable writes need the nullSafe wrapper the message names.
        Objects.requireNonNull(editPatchData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("duration");
        this.doubleAdapter.toJson(jsonWriter, Double.valueOf(editPatchData.duration));
        jsonWriter.name("projectId");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(editPatchData.projectId));
        jsonWriter.endObject();
    }
}
