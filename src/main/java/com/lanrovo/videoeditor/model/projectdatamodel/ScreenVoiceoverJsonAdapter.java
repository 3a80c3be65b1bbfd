/*
 * Reads and writes ScreenVoiceover as a JSON object with four required properties: the string
 * mediaPath and the doubles screenStart, mediaStart and mediaDuration. fromJson collects values by
 * name into nullable locals and, once the object ends, builds the value only if all four were
 * present. toJson writes the four back in the same order.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class ScreenVoiceoverJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Double> doubleAdapter;

    public ScreenVoiceoverJsonAdapter(Moshi moshi) {
        JsonReader.Options names;
        Set<Annotation> noAnnotations = Collections.emptySet();
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "mediaPath");
        // Double.TYPE requests the primitive double adapter, which all three numeric properties
        // share; the field name only labels error messages.
        this.doubleAdapter = moshi.adapter(Double.TYPE, noAnnotations, "screenStart");
        // Each name's index in this table is the branch number tested in fromJson.
        names = JsonReader.Options.of("mediaPath", "screenStart", "mediaStart", "mediaDuration");
        this.options = names;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // Locals are boxed Doubles in which null means not yet seen, so a missing property can be
        // told apart from a value of 0.0.
        Double mediaDuration = null;
        reader.beginObject();
        String mediaPath = null;
        Double screenStart = null;
        Double mediaStart = null;

        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unmatched name is not consumed by selectName, so both the name and its value are
            // skipped; a repeated name keeps the last value read.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                mediaPath = (String) this.stringAdapter.fromJson(reader);
                // An explicit JSON null is rejected here with unexpectedNull; a missing name is
                // reported separately by missingProperty after the loop.
                if (mediaPath == null) {
                    throw Util.unexpectedNull("mediaPath", "mediaPath", reader);
                }
            } else if (index == 1) {
                screenStart = (Double) this.doubleAdapter.fromJson(reader);
                if (screenStart == null) {
                    throw Util.unexpectedNull("screenStart", "screenStart", reader);
                }
            } else if (index == 2) {
                mediaStart = (Double) this.doubleAdapter.fromJson(reader);
                if (mediaStart == null) {
                    throw Util.unexpectedNull("mediaStart", "mediaStart", reader);
                }
            } else if (index == 3) {
                mediaDuration = (Double) this.doubleAdapter.fromJson(reader);
                if (mediaDuration == null) {
                    throw Util.unexpectedNull("mediaDuration", "mediaDuration", reader);
                }
            }
        }
        reader.endObject();
        // The checks run in a fixed order, so only the first missing property is reported. For
        // example, an object that holds only mediaDuration fails on mediaPath.
        if (mediaPath == null) {
            throw Util.missingProperty("mediaPath", "mediaPath", reader);
        }
        else if (screenStart == null) {
            throw Util.missingProperty("screenStart", "screenStart", reader);

        } else if (mediaStart == null) {
            throw Util.missingProperty("mediaStart", "mediaStart", reader);
        } else if (mediaDuration != null) {
            // All three Doubles are non-null at this point and are unboxed for the primitive
            // constructor parameters.
            return new ScreenVoiceover(mediaPath, screenStart.doubleValue(), mediaStart.doubleValue(), mediaDuration.doubleValue());
        } else {
            throw Util.missingProperty("mediaDuration", "mediaDuration", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ScreenVoiceover screenVoiceover = (ScreenVoiceover) value;
        // Rejects a null value; callers that need nulls must wrap the adapter with nullSafe().
        Objects.requireNonNull(screenVoiceover, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("mediaPath");
        this.stringAdapter.toJson(writer, screenVoiceover.getMediaPath());
        writer.name("screenStart");
        // The getters return primitive doubles, which are boxed for the adapter.
        this.doubleAdapter.toJson(writer, Double.valueOf(screenVoiceover.getScreenStart()));
        writer.name("mediaStart");
        this.doubleAdapter.toJson(writer, Double.valueOf(screenVoiceover.getMediaStart()));
        writer.name("mediaDuration");
        this.doubleAdapter.toJson(writer, Double.valueOf(screenVoiceover.getMediaDuration()));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ScreenVoiceover)";
    }
}
