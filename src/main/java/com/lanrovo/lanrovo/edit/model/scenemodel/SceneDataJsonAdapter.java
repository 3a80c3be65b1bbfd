/*
 * Converts SceneData to and from a JSON object with the keys id, name, order and screens, where
 * screens is a list of Screen objects decoded by a Moshi list adapter. fromJson gathers the four
 * values in any order, throws on an explicit null at once and on an absent key after the object
 * closes. It then builds SceneData with fixed values for its remaining constructor arguments.
 * toJson writes the keys back in the options order and closes the object.
 */
package com.lanrovo.lanrovo.edit.model.scenemodel;

import com.lanrovo.lanrovo.edit.model.projectdatamodel.Screen;

import moshi.Moshi;
import moshi.Types;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import jsonwrite.NullableIntWriter;

import java.util.List;
import java.util.Objects;

import collections.EmptySet;

public final class SceneDataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<List<Screen>> listOfScreenAdapter;
    public final JsonAdapter<String> stringAdapter;

    public SceneDataJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("id", "name", "order", "screens");
        this.options = of;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        this.intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "name");
        this.stringAdapter = adapter2;
        // Decoding each list element depends on whatever adapter this Moshi instance supplies for
        // Screen.
        JsonAdapter<List<Screen>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, Screen.class), emptySet, "screens");
        this.listOfScreenAdapter = adapter3;
    }

    @Override
    public String toString() {
        // Capacity 31 covers the 21-character prefix, the 9 characters of SceneData and the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SceneData");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader reader) {
        reader.beginObject();
        Integer num = null;
        Integer num2 = null;
        String str = null;
        List<Screen> list = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                // The nested checks test indexes 0, 1, 2 and 3 in turn, meaning id, name, order
                // and screens; -1 keys fall to the skipping else branch below.
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            // Assigns list inside the condition, so the screens value is stored
                            // and null-checked in one step.
                            if (selectName == 3 && (list = this.listOfScreenAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("screens", "screens", reader);
                            }
                        } else {
                            num2 = this.intAdapter.fromJson(reader);
                            if (num2 == null) {
                                throw Util.unexpectedNull("order", "order", reader);
                            }
                        }
                    } else {
                        str = this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                    }
                } else {
                    num = this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // id is checked first, then name, order and screens, so the first absent key in that order
        // is the one reported.
        if (num == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        int intValue = num.intValue();
        if (str == null) {
            throw Util.missingProperty("name", "name", reader);
        } else if (num2 == null) {
            throw Util.missingProperty("order", "order", reader);
        } else {
            int intValue2 = num2.intValue();
            if (list != null) {
                // Only the four JSON values come from the input; false, 0, 48 and null are passed
                // unchanged to the SceneData constructor on every call.
                return new SceneData(intValue, str, intValue2, list, false, 0, 48, null);
            }
            throw Util.missingProperty("screens", "screens", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        SceneData sceneData = (SceneData) value;
        Objects.requireNonNull(sceneData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // The name key is passed to the helper with the id value, and stringAdapter then writes
        // the name string itself.
        NullableIntWriter.write(sceneData.id, this.intAdapter, writer, "name");
        this.stringAdapter.toJson(writer, sceneData.name);
        writer.name("order");
        // The screens key is likewise passed with the order value, before the list adapter writes
        // the screens array.
        NullableIntWriter.write(sceneData.order, this.intAdapter, writer, "screens");
        this.listOfScreenAdapter.toJson(writer, sceneData.screens);
        writer.endObject();
    }
}
