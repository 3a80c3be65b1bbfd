/*
 * Converts ImageCropParams to and from a JSON object whose five keys are all required ints.
 * fromJson reads each matched key through one primitive-int adapter and rejects a JSON null as
 * soon as it is read. After the object ends, it rejects any key that never appeared, checking in
 * the order width, height, left, top, transform. toJson writes the keys in that same order,
 * sharing the single adapter across all five fields.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import jsonclose.ClosingIntWriter;

import jsonnext.NullableIntWriter;

import n4.Intrinsics;

import ve.EmptySet;

/**
 * A {@link de.JsonAdapter} implementation for {@link ImageCropParams}.<br>
 * A json parser. (Helps to map json response to data class model)
 */
public final class ImageCropParamsJsonAdapter extends JsonAdapter<ImageCropParams> {

    /**
     * The switch cases 0 to 4 follow this order, so it must stay in step with them.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "width", "height", "left", "top", "transform");

    public final JsonAdapter<Integer> intAdapter;

    public ImageCropParamsJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        // Integer.TYPE is the primitive int class, and all five fields reuse this adapter even
        // though it is looked up under the name width.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "width");
    }

    @Override
    public ImageCropParams fromJson(JsonReader jsonReader) {
        Intrinsics.h(jsonReader, "reader");
        jsonReader.c();
        // These boxed Integers start as null, so a null after the loop means the key was never
        // seen.
        Integer width = null;
        Integer height = null;
        Integer left = null;
        Integer top = null;
        Integer transform = null;
        while (jsonReader.r()) {
            switch (jsonReader.L(options)) {
                case -1:
                    jsonReader.N();
                    jsonReader.V();
                    break;
                case 0:
                    width = intAdapter.fromJson(jsonReader);
                    // A present key with a JSON null value is rejected here, before the rest of
                    // the object is read.
                    if (width == null) {
                        throw Util.l(
                                "width", "width", jsonReader);
                    }
                    break;
                case 1:
                    height = intAdapter.fromJson(jsonReader);
                    if (height == null) {
                        throw Util.l(
                                "height", "height", jsonReader);
                    }
                    break;
                case 2:
                    left = intAdapter.fromJson(jsonReader);
                    if (left == null) {
                        throw Util.l(
                                "left", "left", jsonReader);
                    }
                    break;
                case 3:
                    top = intAdapter.fromJson(jsonReader);
                    if (top == null) {
                        throw Util.l(
                                "top", "top", jsonReader);
                    }
                    break;
                case 4:
                    transform = intAdapter.fromJson(jsonReader);
                    if (transform == null) {
                        throw Util.l(
                                "transform", "transform", jsonReader);
                    }
                    break;
            }
        }
        jsonReader.h();
        // Only the first missing key is reported: if both height and top are absent, the exception
        // names height.
        if (width == null) {
            throw Util.e("width", "width", jsonReader);
        } else if (height == null) {
            throw Util.e("height", "height", jsonReader);
        } else if (left == null) {
            throw Util.e("left", "left", jsonReader);
        } else if (top == null) {
            throw Util.e("top", "top", jsonReader);
        } else if (transform == null) {
            throw Util.e("transform", "transform", jsonReader);
        }
        return new ImageCropParams(width, height, left, top, transform);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ImageCropParams imageCropParams) {
        Intrinsics.h(jsonWriter, "writer");
        Objects.requireNonNull(imageCropParams,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        jsonWriter.w("width");
        // Each call receives one field's value together with the name of the following field, so
        // the name argument runs one step ahead of the value. transform, the last field, goes to
        // ClosingIntWriter instead, and that call ends toJson.
        NullableIntWriter.writeIntAndName(imageCropParams.width, this.intAdapter, jsonWriter, "height");
        NullableIntWriter.writeIntAndName(imageCropParams.height, this.intAdapter, jsonWriter, "left");
        NullableIntWriter.writeIntAndName(imageCropParams.left, this.intAdapter, jsonWriter, "top");
        NullableIntWriter.writeIntAndName(imageCropParams.top, this.intAdapter, jsonWriter, "transform");
        ClosingIntWriter.writeIntAndClose(imageCropParams.transform, this.intAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ImageCropParams)";
    }
}
