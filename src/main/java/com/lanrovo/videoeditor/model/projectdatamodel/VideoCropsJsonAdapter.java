/*
 * Converts VideoCrops to and from a flat JSON object with six integer members, using one shared
 * int adapter for every member. fromJson fills six nullable boxes while scanning names; after the
 * closing brace it checks that each was set and builds the object. toJson writes the same six
 * names in a fixed order. Unknown members are skipped, a JSON null for any member fails at once,
 * and an absent member fails after the scan.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import cg.JsonAdapter;
import cg.JsonReader;
import cg.JsonWriter;
import cg.Moshi;

import eg.Util;

import java.util.Objects;

import ph.Intrinsics;

public final class VideoCropsJsonAdapter extends JsonAdapter<VideoCrops> {
    /**
     * The index selectName returns is the position in this list, so the switch cases in fromJson
     * depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("height", "width", "left", "top", "originalWidth",
            "originalHeight");

    public final JsonAdapter<Integer> intAdapter;

    public VideoCropsJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        Class<Integer> intType = Integer.TYPE;
        vg.EmptySet noAnnotations = vg.EmptySet.INSTANCE;
        // All six properties share the primitive int type and carry no qualifier annotations, so
        // this one adapter serves each of them.
        this.intAdapter = moshi.adapter(intType, noAnnotations, "height");
    }

    @Override
    public VideoCrops fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.beginObject();
        // Boxed so that null can mean not seen yet; a zero in the JSON is still a real value.
        Integer height = null;
        Integer width = null;
        Integer left = null;
        Integer top = null;
        Integer originalWidth = null;
        Integer originalHeight = null;
        while (reader.hasNext()) {
            // A name repeated in the object overwrites the earlier value, since each case simply
            // reassigns.
            switch (reader.selectName(this.options)) {
                case -1:
                    // A name not in the options yields -1; skipping both the name and its value
                    // leaves the reader at the next member.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    height = this.intAdapter.fromJson(reader);
                    // A primitive field cannot hold null, so an explicit JSON null is reported
                    // here with the member name rather than treated as absent.
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    break;
                case 1:
                    width = this.intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    break;
                case 2:
                    left = this.intAdapter.fromJson(reader);
                    if (left == null) {
                        throw Util.unexpectedNull("left", "left", reader);
                    }
                    break;
                case 3:
                    top = this.intAdapter.fromJson(reader);
                    if (top == null) {
                        throw Util.unexpectedNull("top", "top", reader);
                    }
                    break;
                case 4:
                    originalWidth = this.intAdapter.fromJson(reader);
                    if (originalWidth == null) {
                        throw Util.unexpectedNull("originalWidth", "originalWidth", reader);
                    }
                    break;
                case 5:
                    originalHeight = this.intAdapter.fromJson(reader);
                    if (originalHeight == null) {
                        throw Util.unexpectedNull("originalHeight",
                                "originalHeight", reader);
                    }
                    break;
            }
        }
        // The closing brace is consumed before the required-field checks. These run in declaration
        // order, so when several members are absent only the first, height, is named.
        reader.endObject();
        if (height == null) {
            throw Util.missingProperty("height", "height", reader);
        }
        if (width == null) {
            throw Util.missingProperty("width", "width", reader);
        }
        if (left == null) {
            throw Util.missingProperty("left", "left", reader);
        }
        if (top == null) {
            throw Util.missingProperty("top", "top", reader);
        }
        if (originalWidth == null) {
            throw Util.missingProperty("originalWidth",
                    "originalWidth", reader);
        }
        // Reaching here means the other five are set; the last check is inverted so that
        // construction sits inside it.
        if (originalHeight != null) {
            return new VideoCrops(height.intValue(), width.intValue(), left.intValue(),
                    top.intValue(), originalWidth.intValue(), originalHeight.intValue());
        }
        throw Util.missingProperty("originalHeight",
                "originalHeight", reader);
    }

    @Override
    public void toJson(JsonWriter writer, VideoCrops videoCrops) {
        VideoCrops crops = videoCrops;
        Intrinsics.e(writer, "writer");
        // A null crop object is rejected with a message that points to nullSafe(), which handles
        // nulls before this method is reached.
        Objects.requireNonNull(crops, "value_ was null! Wrap in " + ".nullSafe() to write nullable " + "values.");
        writer.beginObject();
        writer.name("height");
        this.intAdapter.toJson(writer, Integer.valueOf(crops.height));
        writer.name("width");
        this.intAdapter.toJson(writer, Integer.valueOf(crops.width));
        writer.name("left");
        this.intAdapter.toJson(writer, Integer.valueOf(crops.left));
        writer.name("top");
        this.intAdapter.toJson(writer, Integer.valueOf(crops.top));
        writer.name("originalWidth");
        this.intAdapter.toJson(writer, Integer.valueOf(crops.originalWidth));
        writer.name("originalHeight");
        this.intAdapter.toJson(writer, Integer.valueOf(crops.originalHeight));
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "VideoCrops)";
    }
}
