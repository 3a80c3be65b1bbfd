/*
 * Converts MyColoItem to and from a JSON object with keys colors, id and title. It uses one
 * delegate adapter per field, each obtained from the Moshi instance at construction. Reading
 * matches each key to an index in the options table, skips unknown keys together with their
 * values, and rejects an explicit null for any known key. After the object closes, it fails if any
 * of the three keys never appeared. Writing emits all three keys in a fixed order and rejects a
 * null item.
 */
package com.lanrovo.lanrovo.editor.colors;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import gb.NullableIntWriter;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class MyColoItemJsonAdapter extends JsonAdapter<MyColoItem> {

    public final JsonAdapter<List<String>> colorsAdapter;
    /**
     * The order here fixes the indexes fromJson tests: 0 is colors, 1 is id and 2 is title.
     */
    public final JsonReader.Options options = JsonReader.Options.of("colors", "id", "title");
    public final JsonAdapter<Integer> idAdapter;
    public final JsonAdapter<String> titleAdapter;

    public  MyColoItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        ParameterizedType type_colors = Types.newParameterizedType(List.class, String.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        // The empty set means no qualifier annotations; the last argument is the field name used
        // in error messages.
        JsonAdapter<List<String>> adapter = moshi.adapter(type_colors, emptySet, "colors");
        this.colorsAdapter = adapter;
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, emptySet, "id");
        this.idAdapter = adapter2;
        JsonAdapter<String> adapter3 = moshi.adapter(String.class, emptySet, "title");
        this.titleAdapter = adapter3;
    }

    @Override
    public MyColoItem fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        List<String> colors = null;
        Integer id = null;
        String title = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int selectedName = jsonReader.selectName(options);
            if (selectedName != -1) {
                if (selectedName != 0) {
                    if (selectedName != 1) {
                        // Each read overwrites the local, so when a key repeats, the last value
                        // wins.
                        if (selectedName == 2 && (title = titleAdapter.fromJson(jsonReader)) == null) {
                            throw Util.unexpectedNull("title", "title", jsonReader);
                        }
                    } else if ((id = idAdapter.fromJson(jsonReader)) == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                } else if ((colors = colorsAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("colors", "colors", jsonReader);
                }
            } else {
                // selectName returns -1 without consuming an unmatched name, so both the name and
                // its value must be skipped to keep the reader aligned.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Presence is checked only after endObject, so the keys may appear in any order.
        if (colors == null) {
            throw Util.missingProperty("colors", "colors", jsonReader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        }
        int intValue = id.intValue();
        if (title != null) {
            return new MyColoItem(colors, intValue, title);
        }
        throw Util.missingProperty("title", "title", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, MyColoItem myColoItem) {
        MyColoItem myColoItem2 = myColoItem;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(myColoItem2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("colors");
        colorsAdapter.toJson(jsonWriter, myColoItem2.colors);
        jsonWriter.name("id");
        JsonAdapter<Integer> jsonAdapter = idAdapter;
        int i = myColoItem2.id;
        // The title key is passed to this helper rather than written with name(), and titleAdapter
        // writes its value immediately after.
        NullableIntWriter.writeValueThenName(i, jsonAdapter, jsonWriter, "title");
        titleAdapter.toJson(jsonWriter, myColoItem2.title);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(MyColoItem)", naming the adapted type.
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(");
        sb.append("MyColoItem");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
