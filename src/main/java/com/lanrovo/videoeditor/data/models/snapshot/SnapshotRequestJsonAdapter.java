package com.lanrovo.videoeditor.data.models.snapshot;

import com.squareup.moshi.internal.Util;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import com.squareup.moshi.JsonReader.Options;

import text.Strings;

import collections.EmptyValueSet;

import checks.NullChecks;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class SnapshotRequestJsonAdapter extends JsonAdapter {

    /**
     * The order of names fixes the indices that selectName returns, so projectData is index 0.
     */
    public final Options options = Options.of("projectData");

    public final JsonAdapter projectDataAdapter;

    public SnapshotRequestJsonAdapter(Moshi moshi) {
        NullChecks.checkParameter(moshi, "moshi");
        projectDataAdapter = moshi.adapter(ProjectData.class, EmptyValueSet.INSTANCE, "projectData");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        NullChecks.checkParameter(reader, "reader");
        reader.beginObject();
        ProjectData projectData = null;

        while (reader.hasNext()) {
            // An index of -1 means the name is not in options, so unknown fields are tolerated
            // rather than rejected.
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    projectData = (ProjectData) projectDataAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here. A key that is absent entirely is
                    // caught after endObject.
                    if (projectData == null) {
                        throw Util.unexpectedNull("projectData", "projectData", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // This is reached only when the key never appeared. If the key appears twice, the last
        // value wins.
        if (projectData == null) {
            throw Util.missingProperty("projectData", "projectData", reader);
        }
        return new SnapshotRequest(projectData);
    }

    @Override
    public void toJson(JsonWriter resultBuilder, Object value_) {
        SnapshotRequest value = (SnapshotRequest) value_;

        NullChecks.checkParameter(resultBuilder, "writer");
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        resultBuilder.beginObject();
        resultBuilder.name("projectData");
        projectDataAdapter.toJson(resultBuilder, value.projectData);
        resultBuilder.endObject();
    }

    @Override
    public String toString() {
        return Strings.buildWithCapacity(37, "GeneratedJsonAdapter(SnapshotRequest)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
