/*
 * Reads and writes Durations as a JSON object with the keys templateId, duration, name, linkName
 * and videoUrl. One int adapter serves both numeric fields and one string adapter serves all three
 * strings; both are obtained from Moshi in the constructor. toJson emits all five keys in a fixed
 * order. fromJson tolerates any key order and unknown keys, then requires that every key was
 * present and non-null before it constructs the Durations.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class DurationsJsonAdapter extends JsonAdapter<Durations> {
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Indices 0 to 4 follow the order given to Options.of, and fromJson maps each index to a
     * field, so the name list and the branches must stay in step.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public DurationsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("templateId", "duration", "name", "linkName", "videoUrl");
        this.options = options;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "templateId");
        this.intAdapter = adapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Durations durations) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (durations == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("templateId");
        this.intAdapter.toJson(writer, Integer.valueOf(durations.templateId));
        writer.name("duration");
        this.intAdapter.toJson(writer, Integer.valueOf(durations.duration));
        writer.name("name");
        this.stringAdapter.toJson(writer, durations.name);
        writer.name("linkName");
        this.stringAdapter.toJson(writer, durations.linkName);
        writer.name("videoUrl");
        this.stringAdapter.toJson(writer, durations.videoUrl);
        writer.endObject();
    }

    @Override
    public Durations fromJson(JsonReader reader) throws IOException {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        String videoUrl = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer duration = null;
        Integer templateId = null;
        String linkName = null;
        String name = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // An unknown key returns -1 with its name still pending, so both skipName and
            // skipValue are needed to move past the pair.
            if (selectName != -1) {
                if (selectName == 0) {
                    // The int is stored first and then checked, unlike in the string branches;
                    // either way, an explicit JSON null for a required key throws unexpectedNull
                    // naming that key.
                    templateId = this.intAdapter.fromJson(reader);
                    if (templateId == null) {
                        throw Util.unexpectedNull("templateId", "templateId", reader);
                    }
                } else if (selectName == 1) {
                    duration = this.intAdapter.fromJson(reader);
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader);
                    }
                } else if (selectName == 2) {
                    // A duplicate key overwrites the earlier value, so the last occurrence wins.
                    String nameValue = this.stringAdapter.fromJson(reader);
                    if (nameValue != null) {
                        name = nameValue;
                    } else {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                } else if (selectName == 3) {
                    String linkNameValue = this.stringAdapter.fromJson(reader);
                    if (linkNameValue != null) {
                        linkName = linkNameValue;
                    } else {
                        throw Util.unexpectedNull("linkName", "linkName", reader);
                    }
                } else if (selectName == 4) {
                    String videoUrlValue = this.stringAdapter.fromJson(reader);
                    if (videoUrlValue != null) {
                        videoUrl = videoUrlValue;
                    } else {
                        throw Util.unexpectedNull("videoUrl", "videoUrl", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Presence is checked in declaration order and the first missing key is reported:
        // {"templateId":1,"duration":30} fails naming name, even though linkName and videoUrl are
        // also missing.
        if (templateId == null) {
            throw Util.missingProperty("templateId", "templateId", reader);
        } else if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader);
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        } else if (linkName == null) {
            throw Util.missingProperty("linkName", "linkName", reader);
        } else if (videoUrl != null) {
            return new Durations(templateId.intValue(), duration.intValue(), name, linkName, videoUrl);
        } else {
            throw Util.missingProperty("videoUrl", "videoUrl", reader);
        }
    }

    public String toString() {
        // The capacity is only a starting size; the result is "GeneratedJsonAdapter(Durations)".
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Durations");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
