/*
 * Converts FontsGeneralModel to and from a JSON object with the keys id, name, postscriptName,
 * characterSize and thumbnail. Reading accepts keys in any order, skips unknown ones and requires
 * only thumbnail: the other four are passed to the model as read, so they stay null when absent.
 * Writing emits the five keys in table order, taking each value straight from the model's fields.
 */
package com.lanrovo.lanrovo.edit.model.fontsmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class FontsGeneralModelJsonAdapter extends JsonAdapter<FontsGeneralModel> {
    public final JsonReader.Options options;
    /**
     * Boxed Integer adapter used for both id and characterSize; nameAdapter likewise serves both
     * name and postscriptName.
     */
    public final JsonAdapter<Integer> idAdapter;
    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<String> thumbnailAdapter;

    public FontsGeneralModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "name", "postscriptName", "characterSize", "thumbnail");
        Class integerClass = Integer.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.idAdapter = moshi.adapter(integerClass, emptySet, "id");
        this.nameAdapter = moshi.adapter(String.class, emptySet, "name");
        this.thumbnailAdapter = moshi.adapter(String.class, emptySet, "thumbnail");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(FontsGeneralModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(FontsGeneralModel)";
    }

    @Override
    public FontsGeneralModel fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer id = null;
        Integer characterSize = null;
        String name = null;
        String postscriptName = null;
        String thumbnail = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName == 3) {
                            characterSize = this.idAdapter.fromJson(jsonReader);
                        } else if (selectName == 4 && (thumbnail = this.thumbnailAdapter.fromJson(jsonReader)) == null) {
                            throw Util.unexpectedNull("thumbnail", "thumbnail", jsonReader);
                        }
                    } else {
                        postscriptName = this.nameAdapter.fromJson(jsonReader);
                    }
                } else {
                    name = this.nameAdapter.fromJson(jsonReader);
                }
            } else {
                // A repeated key overwrites the earlier read, so the last occurrence wins.
                id = this.idAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // An absent thumbnail is reported only after the whole object has been consumed.
        if (thumbnail != null) {
            // 96 leaves the last two constructor arguments at their defaults
            return new FontsGeneralModel(id, name, postscriptName, characterSize, thumbnail, null, null, 96, null);
        }
        throw Util.missingProperty("thumbnail", "thumbnail", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, FontsGeneralModel fontsGeneralModel) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(fontsGeneralModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("id");
        // Values go to the adapters with no null check here, so the adapters decide how a null id,
        // name or size is written.
        this.idAdapter.toJson(jsonWriter, fontsGeneralModel.id);
        jsonWriter.name("name");
        this.nameAdapter.toJson(jsonWriter, fontsGeneralModel.name);
        jsonWriter.name("postscriptName");
        this.nameAdapter.toJson(jsonWriter, fontsGeneralModel.postscriptName);
        jsonWriter.name("characterSize");
        this.idAdapter.toJson(jsonWriter, fontsGeneralModel.characterSize);
        jsonWriter.name("thumbnail");
        this.thumbnailAdapter.toJson(jsonWriter, fontsGeneralModel.thumbnail);
        jsonWriter.endObject();
    }
}
