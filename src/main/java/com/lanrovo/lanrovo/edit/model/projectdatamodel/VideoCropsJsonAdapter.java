/*
 * Converts VideoCrops to and from a JSON object with six integer properties. fromJson gathers
 * values into nullable Integer locals while scanning names, then requires all six after the object
 * ends and unboxes them into the constructor. toJson writes the six properties in constructor
 * order through one int delegate. A JSON null inside the object and a name that never appears are
 * reported as different errors.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import fieldwriters.NullableIntWriter;

import java.util.Objects;

import jvm.Intrinsics;

import objectwriters.LastIntWriter;

import collections.EmptySet;

/**
 * {@link JsonAdapter} for {@link VideoCrops}.
 */
public final class VideoCropsJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    /**
     * Requested with Integer.TYPE, the primitive int type, and shared by all six properties in
     * both directions.
     */
    public final JsonAdapter<Integer> intAdapter;

    public VideoCropsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("height", "width", "left", "top", "originalWidth", "originalHeight");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "height");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(VideoCrops)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(VideoCrops)";
    }

    /**
     * All six properties are required. A JSON null fails right away with unexpectedNull, unknown
     * names are skipped, and a repeated name keeps its last value.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer height = null;
        Integer width = null;
        Integer left = null;
        Integer top = null;
        Integer originalWidth = null;
        Integer originalHeight = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    height = this.intAdapter.fromJson(reader);
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    continue;
                case 1:
                    width = this.intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    continue;
                case 2:
                    left = this.intAdapter.fromJson(reader);
                    if (left == null) {
                        throw Util.unexpectedNull("left", "left", reader);
                    }
                    continue;
                case 3:
                    top = this.intAdapter.fromJson(reader);
                    if (top == null) {
                        throw Util.unexpectedNull("top", "top", reader);
                    }
                    continue;
                case 4:
                    originalWidth = this.intAdapter.fromJson(reader);
                    if (originalWidth == null) {
                        throw Util.unexpectedNull("originalWidth", "originalWidth", reader);
                    }
                    continue;
                case 5:
                    originalHeight = this.intAdapter.fromJson(reader);
                    if (originalHeight == null) {
                        throw Util.unexpectedNull("originalHeight", "originalHeight", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // The missing-property checks run in constructor order, so only the first absent name is
        // reported. Example: {"height":1} fails on width even though four other names are also
        // missing.
        if (height == null) {
            throw Util.missingProperty("height", "height", reader);
        }
        int heightValue = height.intValue();
        if (width == null) {
            throw Util.missingProperty("width", "width", reader);
        }
        int widthValue = width.intValue();
        if (left == null) {
            throw Util.missingProperty("left", "left", reader);
        }
        int leftValue = left.intValue();
        if (top == null) {
            throw Util.missingProperty("top", "top", reader);
        }
        int topValue = top.intValue();
        if (originalWidth == null) {
            throw Util.missingProperty("originalWidth", "originalWidth", reader);
        }
        int originalWidthValue = originalWidth.intValue();
        if (originalHeight == null) {
            throw Util.missingProperty("originalHeight", "originalHeight", reader);
        }
        return new VideoCrops(heightValue, widthValue, leftValue, topValue, originalWidthValue, originalHeight.intValue());
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        VideoCrops videoCrops = (VideoCrops) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(videoCrops, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // The first name is written here because each helper call below writes a value before the
        // following name.
        writer.name("height");
        // Each call writes one value and then the next property name; the last one closes the object.
        NullableIntWriter.writeThenName(videoCrops.height, this.intAdapter, writer, "width");
        NullableIntWriter.writeThenName(videoCrops.width, this.intAdapter, writer, "left");
        NullableIntWriter.writeThenName(videoCrops.left, this.intAdapter, writer, "top");
        NullableIntWriter.writeThenName(videoCrops.top, this.intAdapter, writer, "originalWidth");
        NullableIntWriter.writeThenName(videoCrops.originalWidth, this.intAdapter, writer, "originalHeight");
        LastIntWriter.writeThenEnd(videoCrops.originalHeight, this.intAdapter, writer);
    }
}
