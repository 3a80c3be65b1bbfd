/*
 * Converts Durations to and from a JSON object whose keys match the field names, using Moshi's
 * streaming reader and writer. The constructor resolves the option table and the int and String
 * adapters once. fromJson fills five nullable locals in whatever order the keys arrive, then
 * checks them all after the object closes. toJson writes the five keys in a fixed order.
 */
package com.lanrovo.templates.data.models;

import java.io.IOException;
import java.util.Objects;

import ps.EmptySet;

import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;
import tr.Moshi;

import vr.Util;

import w6.Options;

import jn.Intrinsics;

public final class DurationsJsonAdapter extends JsonAdapter<Durations> {

    public final Options options;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<String> stringAdapter;

    public DurationsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns positions in this table, so the branches in fromJson depend on this
        // order: templateId is 0 and videoUrl is 4.
        this.options = Options.of("templateId", "duration", "name", "linkName", "videoUrl");
        // One int adapter serves both int fields and one String adapter serves all three strings.
        // The last argument is only the property label that Moshi uses in error messages.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "templateId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public final Durations fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Locals start as null so that, after the loop, null means the key never appeared.
        Integer templateId = null;
        Integer duration = null;
        String name = null;
        String linkName = null;
        String videoUrl = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // Unknown keys are skipped together with their whole value, nested objects included,
            // so extra fields do not stop parsing.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                // An explicit JSON null fails at once through unexpectedNull and does not wait for
                // the missing-property check. If a key repeats, the later value replaces the
                // earlier one.
                templateId = this.intAdapter.fromJson(jsonReader);
                if (templateId == null) {
                    throw Util.unexpectedNull("templateId", "templateId", jsonReader);
                }
            } else if (index == 1) {
                duration = this.intAdapter.fromJson(jsonReader);
                if (duration == null) {
                    throw Util.unexpectedNull("duration", "duration", jsonReader);
                }
            } else if (index == 2) {
                name = this.stringAdapter.fromJson(jsonReader);
                if (name == null) {
                    throw Util.unexpectedNull("name", "name", jsonReader);
                }
            } else if (index == 3) {
                linkName = this.stringAdapter.fromJson(jsonReader);
                if (linkName == null) {
                    throw Util.unexpectedNull("linkName", "linkName", jsonReader);
                }
            } else if (index == 4 && (videoUrl = this.stringAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("videoUrl", "videoUrl", jsonReader);
            }
        }
        jsonReader.endObject();
        // Required keys are checked in declaration order, so when several are absent the error
        // names the first one, for example templateId before videoUrl.
        if (templateId == null) {
            throw Util.missingProperty("templateId", "templateId", jsonReader);
        } else if (duration == null) {
            throw Util.missingProperty("duration", "duration", jsonReader);
        } else if (name == null) {
            throw Util.missingProperty("name", "name", jsonReader);
        } else if (linkName == null) {
            throw Util.missingProperty("linkName", "linkName", jsonReader);
        } else if (videoUrl != null) {
            return new Durations(templateId.intValue(), duration.intValue(), name, linkName, videoUrl);
        } else {
            throw Util.missingProperty("videoUrl", "videoUrl", jsonReader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Durations durations) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value throws NullPointerException here, so nullable values must go through a
        // nullSafe wrapper of this adapter.
        Objects.requireNonNull(durations, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("templateId");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(durations.templateId));
        jsonWriter.name("duration");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(durations.duration));
        jsonWriter.name("name");
        this.stringAdapter.toJson(jsonWriter, durations.name);
        jsonWriter.name("linkName");
        this.stringAdapter.toJson(jsonWriter, durations.linkName);
        jsonWriter.name("videoUrl");
        this.stringAdapter.toJson(jsonWriter, durations.videoUrl);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Durations)", "toString(...)");
        return "GeneratedJsonAdapter(Durations)";
    }
}
