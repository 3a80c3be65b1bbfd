/*
 * Converts SnapshotRequest to and from a JSON object with a single projectData key, and hands the
 * nested value to an adapter looked up once from the registry in the constructor. Reading skips
 * unknown keys but fails on a null or absent projectData, and writing needs a non-null request.
 */
package com.lanrovo.videoeditor.data.models.snapshot;

import errors.JsonErrors;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import names.NameOptions;

import text.Strings;

import collections.EmptyValueSet;

import checks.NullChecks;

import json.AdapterRegistry;
import json.ValueAdapter;
import json.JsonInput;
import json.JsonOutput;

public final class SnapshotRequestJsonAdapter extends ValueAdapter {

    public final NameOptions options = NameOptions.of("projectData");

    public final ValueAdapter projectDataAdapter;

    public SnapshotRequestJsonAdapter(AdapterRegistry moshi) {
        NullChecks.checkParameter(moshi, "moshi");
        projectDataAdapter = moshi.adapterFor(ProjectData.class, EmptyValueSet.INSTANCE, "projectData");
    }

    @Override
    public Object read(JsonInput reader) {
        NullChecks.checkParameter(reader, "reader");
        reader.beginObject();
        ProjectData projectData = null;

        while (reader.hasNext()) {
            // Maps the key to its position in options, 0 for projectData; -1 means a key that is
            // not listed, and both its name and its value are skipped.
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If the key appears twice, the later value replaces the earlier one, but a
                    // null at either place throws at once.
                    projectData = (ProjectData) projectDataAdapter.read(reader);
                    if (projectData == null) {
                        throw JsonErrors.unexpectedNull("projectData", "projectData", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Reached only when the key never appeared, since a null that was present already threw
        // above, so this reports a missing property rather than a null one.
        if (projectData == null) {
            throw JsonErrors.missingProperty("projectData", "projectData", reader);
        }
        return new SnapshotRequest(projectData);
    }

    @Override
    public void write(JsonOutput resultBuilder, Object value_) {
        SnapshotRequest value = (SnapshotRequest) value_;

        NullChecks.checkParameter(resultBuilder, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        resultBuilder.beginObject();
        resultBuilder.name("projectData");
        projectDataAdapter.write(resultBuilder, value.projectData);
        resultBuilder.endObject();
    }

    @Override
    public String toString() {
        return Strings.buildWithCapacity(37, "GeneratedJsonAdapter(SnapshotRequest)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
