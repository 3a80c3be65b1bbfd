/*
 * Converts Speed to and from a JSON object with the keys "max" and "min", using an int adapter for
 * max and a double adapter for min. Nulls and missing keys both raise errors, and writing always
 * emits max before min.
 */
package com.lanrovo.videoeditor.music.model;

import collections.EmptySet;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import json.Options;

import runtime.Intrinsics;

import util.StringBuilderUtil;

public final class SpeedJsonAdapter extends JsonAdapter {

    public final Options options;

    public final JsonAdapter intAdapter;

    public final JsonAdapter doubleAdapter;

    public SpeedJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is max and index 1 is min. Each index picks its own adapter below.
        this.options = Options.of("max", "min");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "max");
        // This is the primitive double adapter, so a JSON number with a fraction can be read into
        // min.
        this.doubleAdapter = moshi.adapter(Double.TYPE, emptySet, "min");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer max = null;
        Double min = null;
        // A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    Object maxValue = this.intAdapter.fromJson(reader);
                    if (maxValue == null) {
                        throw Util.unexpectedNull("max", "max", reader);
                    }
                    max = (Integer) maxValue;
                } else if (index == 1) {
                    Object minValue = this.doubleAdapter.fromJson(reader);
                    if (minValue == null) {
                        throw Util.unexpectedNull("min", "min", reader);
                    }
                    min = (Double) minValue;
                }
            } else {
                // Unknown names are skipped together with their values.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Max is checked before min, so a body without either reports max.
        if (max == null) {
            throw Util.missingProperty("max", "max", reader);
        }
        int intValue = max.intValue();
        if (min != null) {
            // The arguments go in the constructor's order, min and then max. Swapping them would
            // not compile, because min is a double.
            return new Speed(min.doubleValue(), intValue);
        }
        throw Util.missingProperty("min", "min", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        Speed speed = (Speed) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Speed cannot be written and throws here.
        if (speed == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("max");
        this.intAdapter.toJson(writer, Integer.valueOf(speed.max));
        writer.name("min");
        this.doubleAdapter.toJson(writer, Double.valueOf(speed.min));
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Returns a constant label naming the model type.
        return StringBuilderUtil.build(27, "GeneratedJsonAdapter(Speed)", "toString(...)");
    }
}
