/*
 * Converts FontsData to and from a JSON object with eight keys, using four adapters from Moshi:
 * one int adapter shared by characterSize, fontType and id, one for the boolean, one string
 * adapter shared by name, postscriptName and thumbnail, and one for a list of strings. Reading
 * fills a nullable holder per field as keys arrive in any order, then, once the object ends,
 * demands that every holder be set before building the instance. Writing emits all eight keys in
 * the same order as the options table.
 */
package com.lanrovo.lanrovo.edit.model.fontsmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class FontsDataJsonAdapter extends JsonAdapter<FontsData> {
    /**
     * Key table whose positions 0 to 7 are the indices the switch in fromJson branches on;
     * reordering it without changing the cases would send values into the wrong fields.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<List<String>> listOfStringAdapter;
    public final JsonAdapter<String> stringAdapter;

    public FontsDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("characterSize", "fontType", "id", "isDefault", "name", "postscriptName", "thumbnail", "variants");
        Class intClass = Integer.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        // Adapters are fetched by type, so one int adapter and one string adapter serve several
        // fields; the primitive int and boolean types are requested with no qualifier annotations.
        this.intAdapter = moshi.adapter(intClass, emptySet, "characterSize");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "isDefault");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
        // The element type is described as a parameterized type, so the adapter yields
        // List<String> rather than a raw list.
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "variants");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(FontsData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(FontsData)";
    }

    @Override
    public FontsData fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer characterSize = null;
        Integer fontType = null;
        Integer id = null;
        Boolean isDefault = null;
        String name = null;
        String postscriptName = null;
        String thumbnail = null;
        List<String> variants = null;
        // Loops until hasNext is false; that branch closes the object and either returns or
        // throws, so the loop never ends by falling through.
        while (true) {
            // The key is held once because both the missing-property error and the unexpected-null
            // error use it.
            String characterSizeKey = "characterSize";
            if (!jsonReader.hasNext()) {
                jsonReader.endObject();
                // Checks run in declaration order, so the first absent field is the one reported;
                // an object lacking both id and name fails naming id.
                if (characterSize == null) {
                    throw Util.missingProperty(characterSizeKey, characterSizeKey, jsonReader);
                } else if (fontType == null) {
                    throw Util.missingProperty("fontType", "fontType", jsonReader);
                } else if (id == null) {
                    throw Util.missingProperty("id", "id", jsonReader);
                } else if (isDefault == null) {
                    throw Util.missingProperty("isDefault", "isDefault", jsonReader);
                } else if (name == null) {
                    throw Util.missingProperty("name", "name", jsonReader);
                } else if (postscriptName == null) {
                    throw Util.missingProperty("postscriptName", "postscriptName", jsonReader);
                } else if (thumbnail == null) {
                    throw Util.missingProperty("thumbnail", "thumbnail", jsonReader);
                } else if (variants != null) {
                    // Every holder is non-null by this point, so none of the unboxing calls can
                    // throw.
                    return new FontsData(characterSize.intValue(), fontType.intValue(), id.intValue(), isDefault.booleanValue(), name, postscriptName, thumbnail, variants);
                } else {
                    throw Util.missingProperty("variants", "variants", jsonReader);
                }
            } else {
                int selectName = jsonReader.selectName(this.options);
                switch (selectName) {
                    // A key outside the table is skipped together with its value, so extra keys
                    // never fail the read.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // Each case overwrites its holder, so a repeated key keeps its last value;
                        // an explicit JSON null fails at once with unexpectedNull instead of being
                        // treated as absent.
                        characterSize = this.intAdapter.fromJson(jsonReader);
                        if (characterSize == null) {
                            throw Util.unexpectedNull(characterSizeKey, characterSizeKey, jsonReader);
                        }
                        break;
                    case 1:
                        fontType = this.intAdapter.fromJson(jsonReader);
                        if (fontType == null) {
                            throw Util.unexpectedNull("fontType", "fontType", jsonReader);
                        }
                        break;
                    case 2:
                        id = this.intAdapter.fromJson(jsonReader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", jsonReader);
                        }
                        break;
                    case 3:
                        isDefault = this.booleanAdapter.fromJson(jsonReader);
                        if (isDefault == null) {
                            throw Util.unexpectedNull("isDefault", "isDefault", jsonReader);
                        }
                        break;
                    case 4:
                        name = this.stringAdapter.fromJson(jsonReader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", jsonReader);
                        }
                        break;
                    case 5:
                        postscriptName = this.stringAdapter.fromJson(jsonReader);
                        if (postscriptName == null) {
                            throw Util.unexpectedNull("postscriptName", "postscriptName", jsonReader);
                        }
                        break;
                    case 6:
                        thumbnail = this.stringAdapter.fromJson(jsonReader);
                        if (thumbnail == null) {
                            throw Util.unexpectedNull("thumbnail", "thumbnail", jsonReader);
                        }
                        break;
                    case 7:
                        // The list adapter consumes the whole array; a JSON null in place of the
                        // array is rejected like the scalar fields.
                        variants = this.listOfStringAdapter.fromJson(jsonReader);
                        if (variants == null) {
                            throw Util.unexpectedNull("variants", "variants", jsonReader);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, FontsData fontsData) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused outright; nullable writes need the nullSafe wrapper the message
        // names.
        Objects.requireNonNull(fontsData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("characterSize");
        // Primitive fields are boxed before being handed to the shared adapters.
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(fontsData.characterSize));
        jsonWriter.name("fontType");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(fontsData.fontType));
        jsonWriter.name("id");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(fontsData.id));
        jsonWriter.name("isDefault");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(fontsData.isDefault));
        jsonWriter.name("name");
        this.stringAdapter.toJson(jsonWriter, fontsData.name);
        jsonWriter.name("postscriptName");
        this.stringAdapter.toJson(jsonWriter, fontsData.postscriptName);
        jsonWriter.name("thumbnail");
        this.stringAdapter.toJson(jsonWriter, fontsData.thumbnail);
        jsonWriter.name("variants");
        this.listOfStringAdapter.toJson(jsonWriter, fontsData.variants);
        jsonWriter.endObject();
    }
}
