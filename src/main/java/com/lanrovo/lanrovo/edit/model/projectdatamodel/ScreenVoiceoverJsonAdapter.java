/*
 * Converts between JSON objects and ScreenVoiceover values, whose four properties are all
 * required. fromJson collects the string mediaPath and three doubles into nullable locals while
 * skipping unknown keys, then fails on the first one still missing, checked in option order.
 * toJson writes all four properties in that same order.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiutil.Util;

import java.util.Objects;

import intrinsics.Intrinsics;

import collections.EmptySet;

public final class ScreenVoiceoverJsonAdapter extends JsonAdapter {
    /**
     * The position of each name here is the index selectName returns in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("mediaPath", "screenStart", "mediaStart", "mediaDuration");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Double> doubleAdapter;

    public ScreenVoiceoverJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "mediaPath");
        // A single adapter for the primitive double type serves screenStart, mediaStart and
        // mediaDuration.
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "screenStart");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The locals stay null until their key is seen, which lets the code after the loop tell an
        // absent key from one that was read.
        String str = null;
        Double d = null;
        Double d2 = null;
        Double d3 = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown keys and their values are discarded, so extra fields in the input do not
            // fail the read.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                str = this.stringAdapter.fromJson(reader);
                // An explicit JSON null is rejected here with unexpectedNull, while an absent key
                // is reported after the loop with missingProperty.
                if (str == null) {
                    throw Util.unexpectedNull("mediaPath", "mediaPath", reader);
                }
            } else if (index == 1) {
                d = this.doubleAdapter.fromJson(reader);
                if (d == null) {
                    throw Util.unexpectedNull("screenStart", "screenStart", reader);
                }
            } else if (index == 2) {
                d2 = this.doubleAdapter.fromJson(reader);
                if (d2 == null) {
                    throw Util.unexpectedNull("mediaStart", "mediaStart", reader);
                }
            } else if (index == 3) {
                d3 = this.doubleAdapter.fromJson(reader);
                if (d3 == null) {
                    throw Util.unexpectedNull("mediaDuration", "mediaDuration", reader);
                }
            }
        }
        reader.endObject();
        // The checks run in option order, so an object lacking both screenStart and mediaDuration
        // reports only screenStart.
        if (str == null) {
            throw Util.missingProperty("mediaPath", "mediaPath", reader);
        } else if (d == null) {
            throw Util.missingProperty("screenStart", "screenStart", reader);
        } else {
            double doubleValue = d.doubleValue();
            if (d2 == null) {
                throw Util.missingProperty("mediaStart", "mediaStart", reader);
            }
            double doubleValue2 = d2.doubleValue();
            if (d3 != null) {
                return new ScreenVoiceover(str, doubleValue, doubleValue2, d3.doubleValue());
            }
            throw Util.missingProperty("mediaDuration", "mediaDuration", reader);
        }
    }

    /**
     * Rejects a null value; each double getter returns a primitive that is boxed before it goes to
     * the shared adapter.
     */
    @Override
    public void toJson(JsonWriter writer, Object obj) {
        ScreenVoiceover screenVoiceover = (ScreenVoiceover) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(screenVoiceover, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("mediaPath");
        this.stringAdapter.toJson(writer, screenVoiceover.getMediaPath());
        writer.name("screenStart");
        this.doubleAdapter.toJson(writer, Double.valueOf(screenVoiceover.getScreenStart()));
        writer.name("mediaStart");
        this.doubleAdapter.toJson(writer, Double.valueOf(screenVoiceover.getMediaStart()));
        writer.name("mediaDuration");
        this.doubleAdapter.toJson(writer, Double.valueOf(screenVoiceover.getMediaDuration()));
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ScreenVoiceover)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ScreenVoiceover)";
    }
}
