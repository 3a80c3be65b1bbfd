/*
 * Reads and writes FontsData as a JSON object for Moshi. The constructor builds a name table for
 * the eight keys and gets one delegate adapter per value type from the Moshi instance, and
 * fromJson and toJson both use these. fromJson keeps each known key in a nullable local while it
 * reads. Only after the object ends does it check that all eight were present, then it calls the
 * FontsData constructor. toJson writes the same eight keys in a fixed order, partly through helper
 * classes that also take the key of the following field.
 */
package com.lanrovo.videoeditor.model.font;

import collections.EmptySet;

import helpers.BooleanFieldWriter;

import internal.Util;

import java.util.List;
import java.util.Objects;

import kotlin.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;
import moshi.Types;

import writing.IntFieldWriter;

public final class FontsDataJsonAdapter extends JsonAdapter {

    /**
     * The key order here fixes the case numbers in fromJson, from 0 for characterSize to 7 for
     * variants, so inserting or reordering a key means renumbering the switch.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<String>> listOfStringAdapter;

    public FontsDataJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        this.options =
                JsonReader.Options.of("characterSize", "fontType", "id", "isDefault", "name", "postscriptName", "thumbnail", "variants");
        // One shared delegate serves characterSize, fontType and id; likewise stringAdapter serves
        // name, postscriptName and thumbnail.
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "characterSize");
        this.booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "isDefault");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        // Types.newParameterizedType builds the List<String> type, so the delegate decodes a list
        // of strings and not a raw list.
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "variants");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.d();
        // The boxed locals start null, so after the loop null means the key never appeared; a key
        // seen twice keeps its later value.
        Integer characterSize = null;
        Integer fontType = null;
        Integer id = null;
        Boolean isDefault = null;
        String name = null;
        String postscriptName = null;
        String thumbnail = null;
        List<String> variants = null;
        while (reader.B()) {
            switch (reader.X(this.options)) {
                // Case -1 is the result for a name that is not in options; this branch assigns
                // nothing, so every local keeps its value.
                case -1:
                    reader.f0();
                    reader.g0();
                    break;
                case 0:
                    characterSize = this.intAdapter.fromJson(reader);
                    // A key that is present with a JSON null value fails here, inside the loop,
                    // instead of being treated like an absent key; every case has the same check.
                    if (characterSize == null)
                        throw Util.m("characterSize", "characterSize", reader);
                    break;
                case 1:
                    fontType = this.intAdapter.fromJson(reader);
                    if (fontType == null)
                        throw Util.m("fontType", "fontType", reader);
                    break;
                case 2:
                    id = this.intAdapter.fromJson(reader);
                    if (id == null)
                        throw Util.m("id", "id", reader);
                    break;
                case 3:
                    isDefault = this.booleanAdapter.fromJson(reader);
                    if (isDefault == null)
                        throw Util.m("isDefault", "isDefault", reader);
                    break;
                case 4:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null)
                        throw Util.m("name", "name", reader);
                    break;
                case 5:
                    postscriptName = this.stringAdapter.fromJson(reader);
                    if (postscriptName == null)
                        throw Util.m("postscriptName", "postscriptName", reader);
                    break;
                case 6:
                    thumbnail = this.stringAdapter.fromJson(reader);
                    if (thumbnail == null)
                        throw Util.m("thumbnail", "thumbnail", reader);
                    break;
                case 7:
                    variants = this.listOfStringAdapter.fromJson(reader);
                    if (variants == null)
                        throw Util.m("variants", "variants", reader);
                    break;
            }
        }
        reader.i();
        // These checks run only after the whole object is read and fail for a key that never
        // appeared. They run in constructor order, so if both id and name are absent, the id
        // failure is the one raised.
        if (characterSize == null)
            throw Util.f("characterSize", "characterSize", reader);
        // Unboxing to primitives happens only after the null check has passed.
        int characterSizeInt = characterSize;

        if (fontType == null)
            throw Util.f("fontType", "fontType", reader);
        int fontTypeInt = fontType;

        if (id == null)
            throw Util.f("id", "id", reader);
        int idInt = id;

        if (isDefault == null)
            throw Util.f("isDefault", "isDefault", reader);
        boolean isDefaultBool = isDefault;

        if (name == null)
            throw Util.f("name", "name", reader);
        if (postscriptName == null)
            throw Util.f("postscriptName", "postscriptName", reader);
        if (thumbnail == null)
            throw Util.f("thumbnail", "thumbnail", reader);
        if (variants == null)
            throw Util.f("variants", "variants", reader);

        // Every argument is non-null at this point, so the constructor's parameter checks see only
        // real values.
        return new FontsData(characterSizeInt, fontTypeInt, idInt, isDefaultBool, name, postscriptName, thumbnail, variants);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        // The cast comes before the null check, so a value of the wrong type fails with
        // ClassCastException, while null reaches requireNonNull and its nullSafe hint.
        FontsData fontsData1 = (FontsData) value;
        Intrinsics.e(writer, "writer");

        Objects.requireNonNull(fontsData1, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.d();
        writer.C("characterSize");
        // Each helper receives one value plus the key of the field after it, and that key is not
        // passed to writer.C again. The key order characterSize, fontType, id, isDefault, name
        // therefore depends on these arguments, and moving a field means changing the previous
        // helper's last argument too.
        IntFieldWriter.writeThenName(fontsData1.characterSize, this.intAdapter, writer, "fontType");
        IntFieldWriter.writeThenName(fontsData1.fontType, this.intAdapter, writer, "id");
        IntFieldWriter.writeThenName(fontsData1.id, this.intAdapter, writer, "isDefault");
        BooleanFieldWriter.writeThenName(fontsData1.isDefault, this.booleanAdapter, writer, "name");
        // From name onward, each key is passed to writer.C just before its value is written
        // through the shared delegate.
        this.stringAdapter.toJson(writer, fontsData1.name);
        writer.C("postscriptName");
        this.stringAdapter.toJson(writer, fontsData1.postscriptName);
        writer.C("thumbnail");
        this.stringAdapter.toJson(writer, fontsData1.thumbnail);
        writer.C("variants");
        this.listOfStringAdapter.toJson(writer, fontsData1.variants);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FontsData)";
    }
}
