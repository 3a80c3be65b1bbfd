/*
 * Reads and writes CustomColorsData as a JSON object with five required properties: three strings
 * that share one adapter and two ints that share another. fromJson fills nullable locals while
 * scanning names, rejects an explicit null at once and skips unknown names. After the object ends,
 * it checks that each property is present, then unboxes the ints and calls the constructor. toJson
 * writes the properties in field order and hands part of the name writing to NullableIntWriter.
 */
package com.lanrovo.lanrovo.edit.model.colormodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import gb.NullableIntWriter;

import java.io.IOException;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class CustomColorsDataJsonAdapter extends JsonAdapter<CustomColorsData> {
    /**
     * Shared by description, hexCode and title.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Obtained for the primitive int type, yet its results go into Integer locals so that null can
     * mark an id or index not yet seen.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Positions 0 to 4 here are the case labels in fromJson's switch.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "description", "hexCode", "id", "index", "title");

    public CustomColorsDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "description");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "CustomColorsData)";
    }

    @Override
    public CustomColorsData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        String description = null;
        String hexCode = null;
        // Boxed so that null means not read. A JSON null is rejected inside the loop, so null
        // after the loop always means the key was absent.
        Integer id = null;
        Integer index = null;
        String title = null;

        reader.beginObject();

        while (reader.hasNext()) {
            // A repeated key is read again, and its last value is kept.
            switch (reader.selectName(options)) {
                case 0:
                    description = stringAdapter.fromJson(reader);
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader);
                    }
                    break;
                case 1:
                    hexCode = stringAdapter.fromJson(reader);
                    if (hexCode == null) {
                        throw Util.unexpectedNull("hexCode", "hexCode", reader);
                    }
                    break;
                case 2:
                    id = intAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 3:
                    index = intAdapter.fromJson(reader);
                    if (index == null) {
                        throw Util.unexpectedNull("index", "index", reader);
                    }
                    break;
                case 4:
                    title = stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;
                case -1:
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();

        // Presence is checked in field order, so {"hexCode":"x","id":1} reports description as
        // missing even though index and title are also absent.
        if (description == null) {
            throw Util.missingProperty("description", "description", reader);
        }
        if (hexCode == null) {
            throw Util.missingProperty("hexCode", "hexCode", reader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else {
            // Unboxing happens only after the null check, so it cannot throw NullPointerException
            // here.
            int intId = id;

            if (index == null) {
                throw Util.missingProperty("index", "index", reader);
            } else {
                int intIndex = index;

                if (title == null) {
                    throw Util.missingProperty("title", "title", reader);
                }

                return new CustomColorsData(description, hexCode, intId, intIndex, title);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, CustomColorsData customColorsData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(customColorsData, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("description");
        stringAdapter.toJson(writer, customColorsData.description);
        writer.name("hexCode");
        stringAdapter.toJson(writer, customColorsData.hexCode);
        // The names "index" and "title" are written by the NullableIntWriter calls below rather
        // than here. Moving or removing one of those calls would leave a value without its name.
        writer.name("id");
        // Writes the int value, then the name of the following property.
        NullableIntWriter.write(customColorsData.id, intAdapter, writer, "index");
        NullableIntWriter.write(customColorsData.index, intAdapter, writer, "title");
        // This value lands under the "title" name written by the previous call.
        stringAdapter.toJson(writer, customColorsData.title);
        writer.endObject();
    }
}
