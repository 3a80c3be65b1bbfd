/*
 * Converts an Area to and from a JSON object with seventeen known keys. It uses one field adapter
 * per value type, each taken from the Moshi instance in the constructor. Reading accepts keys in
 * any order and matches each against the options table into a local. Only after the closing brace
 * does it check that the five required values (id, cords, height, type, width) are present, and
 * then it builds the Area. Writing emits all seventeen names in a fixed order through the same
 * adapters, which are final and built once per adapter instance.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import collections.EmptySet;

import internal.Util;

import java.util.List;
import java.util.Objects;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;
import moshi.Types;

public final class AreaJsonAdapter extends JsonAdapter<Area> {
    /**
     * The position of each name in this table is the case number that fromJson switches on, so
     * reordering the names means renumbering the cases.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<List<Integer>> cordsAdapter;
    public final JsonAdapter<ColorFilters> colorFiltersAdapter;
    public final JsonAdapter<Font> fontAdapter;
    public final JsonAdapter<ImageCropParams> imageCropParamsAdapter;
    /**
     * Built from the primitive int type and used for the required id, height and width; fromJson
     * still checks each value it reads from this adapter for null.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Built from the boxed Integer class and used for the optional numbers such as order and
     * wordCount, whose null is stored as is.
     */
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Built the same way as nullableStringAdapter; the only difference is that fromJson rejects a
     * null read through this one, for type.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<VideoCropParams> videoCropParamsAdapter;

    public AreaJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("id", "cords", "font", "height", "order", "originalHeight", "originalWidth", "title", "type", "value", "width", "wordCount", "fileName", "thumbnailPath", "videoCropParams", "imageCropParams", "colorFilters");
        Class<Integer> CLASS = Integer.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(CLASS, noAnnotations, "id");
        // Cords are read as a list of boxed integers through a parameterized List<Integer> type
        // rather than a raw List.
        this.cordsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), noAnnotations, "cords");
        this.fontAdapter = moshi.adapter(Font.class, noAnnotations, "font");
        this.nullableIntAdapter = moshi.adapter(Integer.class, noAnnotations, "order");
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "title");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "type");
        this.videoCropParamsAdapter = moshi.adapter(VideoCropParams.class, noAnnotations, "videoCropParams");
        this.imageCropParamsAdapter = moshi.adapter(ImageCropParams.class, noAnnotations, "imageCropParams");
        this.colorFiltersAdapter = moshi.adapter(ColorFilters.class, noAnnotations, "colorFilters");
    }


    @Override // moshi.JsonAdapter
    public Area fromJson(JsonReader reader) {
        reader.beginObject();
        // Every local starts null, so after the loop null means the key never appeared; a key seen
        // twice keeps its last value.
        Integer id = null;
        List<Integer> list = null;
        Font font = null;
        Integer height = null;
        Integer order = null;
        Integer originalHeight = null;
        Integer originalWidth = null;
        String title = null;
        String type = null;
        String value = null;
        Integer width = null;
        Integer wordCount = null;
        String fileName = null;
        String thumbnailPath = null;
        VideoCropParams videoCropParams = null;
        ImageCropParams imageCropParams = null;
        ColorFilters colorFilters = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Names missing from options are skipped along with their value, so unknown keys
                // never fail the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A present key whose value reads as null fails at once with unexpectedNull,
                    // before any later key is read.
                    Integer readId = this.intAdapter.fromJson(reader);
                    if (readId != null) {
                        id = readId;
                        break;
                    } else {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                case 1:
                    List<Integer> readCords = this.cordsAdapter.fromJson(reader);
                    if (readCords != null) {
                        list = readCords;
                        break;
                    } else {
                        throw Util.unexpectedNull("cords", "cords", reader);
                    }
                case 2:
                    // Font is optional: an absent key and an explicit JSON null both leave it
                    // null.
                    font = this.fontAdapter.fromJson(reader);
                    break;
                case 3:
                    Integer readHeight = this.intAdapter.fromJson(reader);
                    if (readHeight != null) {
                        height = readHeight;
                        break;
                    } else {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                case 4:
                    order = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 5:
                    originalHeight = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 6:
                    originalWidth = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 7:
                    title = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 8:
                    String readType = this.stringAdapter.fromJson(reader);
                    if (readType != null) {
                        type = readType;
                        break;
                    } else {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                case 9:
                    value = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 10:
                    Integer readWidth = this.intAdapter.fromJson(reader);
                    if (readWidth != null) {
                        width = readWidth;
                        break;
                    } else {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                case 11:
                    wordCount = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 12:
                    fileName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 13:
                    thumbnailPath = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 14:
                    videoCropParams = this.videoCropParamsAdapter.fromJson(reader);
                    break;
                case 15:
                    imageCropParams = this.imageCropParamsAdapter.fromJson(reader);
                    break;
                case 16:
                    colorFilters = this.colorFiltersAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Required values are checked in the order id, cords, height, type, width, and only the
        // first missing one is reported; an object lacking both height and width fails on height.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (list == null) {
            throw Util.missingProperty("cords", "cords", reader);
        } else if (height == null) {
            throw Util.missingProperty("height", "height", reader);
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        } else if (width != null) {
            // Arguments are positional, so the slot between value and width and the last two slots
            // take the literal null, 1024 and null, which no JSON key supplies.
            return new Area(id.intValue(), list, font, height.intValue(), order, originalHeight, originalWidth, title, type, value, null, width.intValue(), wordCount, fileName, thumbnailPath, videoCropParams, imageCropParams, colorFilters, 1024, null);
        } else {
            throw Util.missingProperty("width", "width", reader);
        }
    }

    @Override // moshi.JsonAdapter
    public void toJson(JsonWriter writer, Area value) {
        Area area = value;
        // Writing needs a non-null Area; a null fails here before any output is started.
        Objects.requireNonNull(area, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Primitive fields are boxed so they can pass through the same Integer adapter used for
        // reading.
        this.intAdapter.toJson(writer, Integer.valueOf(area.id));
        writer.name("cords");
        this.cordsAdapter.toJson(writer, area.cords);
        writer.name("font");
        this.fontAdapter.toJson(writer, area.font);
        writer.name("height");
        this.intAdapter.toJson(writer, Integer.valueOf(area.height));
        writer.name("order");
        this.nullableIntAdapter.toJson(writer, area.order);
        writer.name("originalHeight");
        this.nullableIntAdapter.toJson(writer, area.originalHeight);
        writer.name("originalWidth");
        this.nullableIntAdapter.toJson(writer, area.originalWidth);
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, area.title);
        writer.name("type");
        this.stringAdapter.toJson(writer, area.type);
        writer.name("value");
        this.nullableStringAdapter.toJson(writer, area.value);
        writer.name("width");
        this.intAdapter.toJson(writer, Integer.valueOf(area.width));
        writer.name("wordCount");
        this.nullableIntAdapter.toJson(writer, area.wordCount);
        writer.name("fileName");
        this.nullableStringAdapter.toJson(writer, area.fileName);
        writer.name("thumbnailPath");
        this.nullableStringAdapter.toJson(writer, area.thumbnailPath);
        writer.name("videoCropParams");
        this.videoCropParamsAdapter.toJson(writer, area.videoCropParams);
        writer.name("imageCropParams");
        this.imageCropParamsAdapter.toJson(writer, area.imageCropParams);
        writer.name("colorFilters");
        this.colorFiltersAdapter.toJson(writer, area.colorFilters);
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(Area)";
    }
}
