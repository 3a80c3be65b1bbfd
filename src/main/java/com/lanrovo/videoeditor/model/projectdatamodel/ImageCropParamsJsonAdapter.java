/*
 * Converts ImageCropParams to and from a JSON object with five keys, width, height, left, top and
 * transform, all required ints. One adapter for the primitive int type, taken from Moshi in the
 * constructor, reads and writes every field. fromJson reads keys in any order and skips unknown
 * ones. It fails at once on an explicit JSON null, and after the object closes it fails on the
 * first required key that never appeared. toJson writes all five keys in a fixed order.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiinternal.Util;

import java.util.Objects;

import kotlinruntime.Intrinsics;

public final class ImageCropParamsJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public ImageCropParamsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 4 follow this order and are the case labels of the switch in fromJson.
        this.options = JsonReader.Options.of("width", "height", "left", "top", "transform");
        // Integer.TYPE is the primitive int class, so this adapter handles non-nullable numbers;
        // each read is still followed by a null check.
        this.intAdapter = moshi.adapter(Integer.TYPE, kotlincollections.EmptySet.INSTANCE, "width");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The boxed locals start as null, so after the loop a null means the key never appeared; a
        // null that is present is rejected inside the loop.
        Integer width = null;
        Integer height = null;
        Integer left = null;
        Integer top = null;
        Integer transform = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the name is not one of the five, so the name and its value are skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    width = this.intAdapter.fromJson(reader);
                    // Each case throws on null rather than falling through; the break is reached
                    // only with a value, so a null "width" stops parsing before the next key.
                    if (width != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                case 1:
                    height = this.intAdapter.fromJson(reader);
                    if (height != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                case 2:
                    left = this.intAdapter.fromJson(reader);
                    if (left != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("left", "left", reader);
                    }
                case 3:
                    top = this.intAdapter.fromJson(reader);
                    if (top != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("top", "top", reader);
                    }
                case 4:
                    transform = this.intAdapter.fromJson(reader);
                    if (transform != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("transform", "transform", reader);
                    }
            }
        }
        reader.endObject();
        // The checks run in field order, so for the input {"top":1} the error names width, the
        // first missing key, not every missing one.
        if (width == null) {
            throw Util.missingProperty("width", "width", reader);
        } else if (height == null) {
            throw Util.missingProperty("height", "height", reader);
        } else if (left == null) {
            throw Util.missingProperty("left", "left", reader);
        } else if (top == null) {
            throw Util.missingProperty("top", "top", reader);
        } else if (transform != null) {
            // Reached only when all five values are present; each is unboxed into the constructor.
            return new ImageCropParams(
                    width.intValue(),
                    height.intValue(),
                    left.intValue(),
                    top.intValue(),
                    transform.intValue());
        } else {
            throw Util.missingProperty("transform", "transform", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        ImageCropParams imageCropParams = (ImageCropParams) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null ImageCropParams is rejected here; to write nullable values, the adapter must be
        // wrapped with nullSafe, as the message says.
        Objects.requireNonNull(
                imageCropParams,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("width");
        this.intAdapter
                .toJson(writer,
                        Integer.valueOf(imageCropParams.width));
        writer.name("height");
        this.intAdapter
                .toJson(writer,
                        Integer.valueOf(imageCropParams.height));
        writer.name("left");
        this.intAdapter
                .toJson(writer, Integer.valueOf(imageCropParams.left));
        writer.name("top");
        this.intAdapter.toJson(writer,
                Integer.valueOf(imageCropParams.top));
        writer.name("transform");
        this.intAdapter
                .toJson(writer,
                        Integer.valueOf(imageCropParams.transform));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ImageCropParams)";
    }
}
