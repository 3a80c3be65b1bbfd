/*
 * Converts CropFilterData to and from a JSON object holding a "data" array. The constructor
 * obtains a Moshi adapter for List<CropFilterDataItem>, which leaves element parsing to whatever
 * adapter Moshi supplies for the item type. This class handles only the wrapping object. fromJson
 * ignores unknown keys and requires "data" to be present and non-null.
 */
package com.lanrovo.lanrovo.editor.screen.single;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CropFilterDataJsonAdapter extends JsonAdapter<CropFilterData> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<CropFilterDataItem>> dataAdapter;

    public CropFilterDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("data");
        EmptySet emptySet = EmptySet.INSTANCE;
        // A parameterized type is built here because the raw List.class alone would not tell Moshi
        // the element type.
        this.dataAdapter = moshi.adapter(Types.newParameterizedType(List.class, CropFilterDataItem.class), (Set<? extends Annotation>) emptySet, "data");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public CropFilterData fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<CropFilterDataItem> list = null;
        // An empty array is accepted and gives an empty list; only a null value or an absent key
        // fails. If "data" appears twice, the last value wins.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                list = this.dataAdapter.fromJson(jsonReader);
                if (list == null) {
                    // Both here and below, errors report the property as "data_" while naming the
                    // JSON key "data".
                    throw Util.unexpectedNull("data_", "data", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        if (list == null) {
            throw Util.missingProperty("data_", "data", jsonReader);
        }
        return new CropFilterData(list);
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, CropFilterData cropFilterData) throws IOException {
        CropFilterData data = cropFilterData;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // toJson mirrors fromJson: a null value is refused, and the written object carries exactly
        // the one "data" key.
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("data");
        this.dataAdapter.toJson(jsonWriter, data.data);
        jsonWriter.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(CropFilterData)";
    }
}
