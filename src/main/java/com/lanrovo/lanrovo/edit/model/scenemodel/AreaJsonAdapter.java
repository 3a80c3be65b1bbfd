/*
 * Converts Area to and from a JSON object with ten keys, sharing one Moshi adapter per value type.
 * The int adapter serves height, id, order, width and wordCount, and the string adapter serves
 * title, type and value. fromJson reads keys in any order into nullable locals and rejects an
 * explicit null as soon as it is read. After the object closes it rejects any key that never
 * appeared, checking in declaration order so the first missing one is reported. toJson writes keys
 * in the options order, with some key names handed to a helper rather than written directly.
 */
package com.lanrovo.lanrovo.edit.model.scenemodel;

import moshi.Moshi;
import moshi.Types;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import jsonwrite.NullableIntWriter;

import jsonclose.IntWriter;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import collections.EmptySet;

public final class AreaJsonAdapter extends JsonAdapter {
    public final JsonAdapter<List<Integer>> listOfIntegerAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<Font> fontAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public AreaJsonAdapter(Moshi moshi) {
        // The switch in fromJson maps indexes to this list, 0 to cords through 9 to wordCount;
        // reordering the names means reordering the cases.
        JsonReader.Options of = JsonReader.Options.of("cords", "font", "height", "id", "order", "title", "type", "value", "width", "wordCount");
        this.options = of;
        // Builds the List<Integer> type at runtime so Moshi can look up an adapter for the generic
        // list.
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, Integer.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<List<Integer>> adapter = moshi.adapter(newParameterizedType, emptySet, "cords");
        this.listOfIntegerAdapter = adapter;
        JsonAdapter<Font> adapter2 = moshi.adapter(Font.class, emptySet, "font");
        this.fontAdapter = adapter2;
        // Integer.TYPE requests the primitive int adapter, but its fromJson still returns a boxed
        // Integer, which is why each result is null-checked.
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, emptySet, "height");
        this.intAdapter = adapter3;
        JsonAdapter<String> adapter4 = moshi.adapter(String.class, emptySet, "title");
        this.stringAdapter = adapter4;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Area");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader reader) {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent.
        reader.beginObject();
        List<Integer> list = null;
        Font font = null;
        Integer num = null;
        Integer num2 = null;
        Integer num3 = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        Integer num4 = null;
        Integer num5 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys skip their name and whole value, including nested objects and
                // arrays, so extra fields in the input are tolerated.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    list = this.listOfIntegerAdapter.fromJson(reader);
                    if (list == null) {
                        throw Util.unexpectedNull("cords", "cords", reader);
                    }
                    break;
                case 1:
                    font = this.fontAdapter.fromJson(reader);
                    if (font == null) {
                        throw Util.unexpectedNull("font", "font", reader);
                    }
                    break;
                case 2:
                    num = this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    break;
                case 3:
                    num2 = this.intAdapter.fromJson(reader);
                    if (num2 == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 4:
                    num3 = this.intAdapter.fromJson(reader);
                    if (num3 == null) {
                        throw Util.unexpectedNull("order", "order", reader);
                    }
                    break;
                case 5:
                    str = this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;
                case 6:
                    str2 = this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
                case 7:
                    str3 = this.stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw Util.unexpectedNull("value__", "value", reader);
                    }
                    break;
                case 8:
                    num4 = this.intAdapter.fromJson(reader);
                    if (num4 == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    break;
                case 9:
                    num5 = this.intAdapter.fromJson(reader);
                    if (num5 == null) {
                        throw Util.unexpectedNull("wordCount", "wordCount", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Example: an object carrying every key except width passes the checks for cords through
        // value and throws at the width check, before wordCount is examined.
        if (list == null) {
            throw Util.missingProperty("cords", "cords", reader);
        } else if (font == null) {
            throw Util.missingProperty("font", "font", reader);
        } else if (num == null) {
            throw Util.missingProperty("height", "height", reader);
        } else {
            int intValue = num.intValue();
            if (num2 == null) {
                throw Util.missingProperty("id", "id", reader);
            }
            int intValue2 = num2.intValue();
            if (num3 == null) {
                throw Util.missingProperty("order", "order", reader);
            }
            int intValue3 = num3.intValue();
            if (str == null) {
                throw Util.missingProperty("title", "title", reader);
            } else if (str2 == null) {
                throw Util.missingProperty("type", "type", reader);
            } else if (str3 == null) {
                throw Util.missingProperty("value__", "value", reader);
            } else if (num4 == null) {
                throw Util.missingProperty("width", "width", reader);
            } else {
                int intValue4 = num4.intValue();
                if (num5 != null) {
                    // Arguments follow the Area constructor order, not the order the keys appeared
                    // in the input.
                    return new Area(list, font, intValue, intValue2, intValue3, str, str2, str3, intValue4, num5.intValue());
                }
                throw Util.missingProperty("wordCount", "wordCount", reader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Area area = (Area) value;
        // Fails with this message when value is null, so null areas have to be written through a
        // null-safe form of this adapter.
        Objects.requireNonNull(area, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("cords");
        this.listOfIntegerAdapter.toJson(writer, area.cords);
        writer.name("font");
        this.fontAdapter.toJson(writer, area.font);
        writer.name("height");
        // Among the int fields only height is named directly. The names id, order and title are
        // passed to the helper along with the preceding value, and writing resumes with the title
        // string.
        NullableIntWriter.write(area.height, this.intAdapter, writer, "id");
        NullableIntWriter.write(area.id, this.intAdapter, writer, "order");
        NullableIntWriter.write(area.order, this.intAdapter, writer, "title");
        this.stringAdapter.toJson(writer, area.title);
        writer.name("type");
        this.stringAdapter.toJson(writer, area.type);
        writer.name("value");
        this.stringAdapter.toJson(writer, area.value);
        writer.name("width");
        // wordCount goes through IntWriter, which takes no following key name because it is the
        // last field.
        NullableIntWriter.write(area.width, this.intAdapter, writer, "wordCount");
        IntWriter.write(area.wordCount, this.intAdapter, writer);
    }
}
