/*
 * Converts Durations to and from a JSON object with the keys templateId, duration, name, linkName
 * and videoUrl. The constructor gets one int adapter and one String adapter from the Moshi
 * instance, and both fromJson and toJson use them, with the String adapter shared by all three
 * string fields. fromJson keeps each field in a nullable local while scanning the object, then
 * checks that all five were seen before calling the Durations constructor, so a missing or null
 * field never yields an instance.
 */
package com.lanrovo.lanrovo.template.model;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Set;

import n4.Intrinsics;

import ve.EmptySet;

public final class DurationsJsonAdapter extends JsonAdapter<Durations> {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public DurationsJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        // Each name's position here is the index fromJson branches on, 0 for templateId through 4
        // for videoUrl, so reordering this list means reordering those branches.
        this.options = JsonReader.Options.of("templateId", "duration", "name", "linkName", "videoUrl");
        // Integer.TYPE is the primitive int class, matching the primitive int fields of Durations.
        Class cls = Integer.TYPE;
        Set<? extends Annotation> emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(cls, emptySet, "templateId");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
    }

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(Durations)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Durations)";
    }

    @Override
    public Durations fromJson(JsonReader jsonReader) {
        Intrinsics.h(jsonReader, "reader");
        jsonReader.c();
        // A null local means the key has not been seen yet; a repeated key simply overwrites the
        // earlier value.
        Integer templateId = null;
        Integer duration = null;
        String name = null;
        String linkName = null;
        String videoUrl = null;
        while (jsonReader.r()) {
            int index = jsonReader.L(this.options);
            // Index -1 stores nothing, so keys outside the options list leave every local
            // unchanged and do not fail the read.
            if (index == -1) {
                jsonReader.N();
                jsonReader.V();
            } else if (index == 0) {
                Integer value = (Integer) this.intAdapter.fromJson(jsonReader);
                // An explicit JSON null for a present key is rejected here, separately from the
                // check for absent keys after the loop.
                if (value == null) {
                    throw Util.l("templateId", "templateId", jsonReader);
                }
                templateId = value;
            } else if (index == 1) {
                Integer value = (Integer) this.intAdapter.fromJson(jsonReader);
                if (value == null) {
                    throw Util.l("duration", "duration", jsonReader);
                }
                duration = value;
            } else if (index == 2) {
                String value = (String) this.stringAdapter.fromJson(jsonReader);
                if (value == null) {
                    throw Util.l("name", "name", jsonReader);
                }
                name = value;
            } else if (index == 3) {
                String value = (String) this.stringAdapter.fromJson(jsonReader);
                if (value == null) {
                    throw Util.l("linkName", "linkName", jsonReader);
                }
                linkName = value;
            } else if (index == 4) {
                String value = (String) this.stringAdapter.fromJson(jsonReader);
                if (value == null) {
                    throw Util.l("videoUrl", "videoUrl", jsonReader);
                }
                videoUrl = value;
            }
        }
        jsonReader.h();
        // Fields are checked in declaration order, so the error names the first missing one; e.g.
        // an object lacking both duration and name reports duration.
        if (templateId == null) {
            throw Util.e("templateId", "templateId", jsonReader);
        } else if (duration == null) {
            throw Util.e("duration", "duration", jsonReader);
        } else if (name == null) {
            throw Util.e("name", "name", jsonReader);
        } else if (linkName == null) {
            throw Util.e("linkName", "linkName", jsonReader);
        } else if (videoUrl != null) {
            // templateId and duration were checked non-null above, so the unboxing cannot fail.
            return new Durations(templateId.intValue(), duration.intValue(), name, linkName, videoUrl);
        } else {
            throw Util.e("videoUrl", "videoUrl", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Durations durations) {
        Durations value = durations;
        Intrinsics.h(jsonWriter, "writer");
        // A null Durations is refused with this message instead of being written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        // Keys are written in the same order as the options list, each followed by its value
        // through the shared adapters.
        jsonWriter.w("templateId");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(value.templateId));
        jsonWriter.w("duration");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(value.duration));
        jsonWriter.w("name");
        this.stringAdapter.toJson(jsonWriter, value.name);
        jsonWriter.w("linkName");
        this.stringAdapter.toJson(jsonWriter, value.linkName);
        jsonWriter.w("videoUrl");
        this.stringAdapter.toJson(jsonWriter, value.videoUrl);
        jsonWriter.l();
    }
}
