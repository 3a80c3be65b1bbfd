/*
 * Converts CropFilterDataItem to and from a JSON object with keys "filter" and "name". The
 * constructor fetches one Moshi adapter per field. fromJson walks the object key by key, hands
 * each recognised value to its field adapter and skips anything else, and builds the item only
 * once both values are known. toJson writes the same two keys in a fixed order.
 */
package com.lanrovo.lanrovo.editor.screen.single;

import com.lanrovo.lanrovo.edit.model.projectdatamodel.ColorFilters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CropFilterDataItemJsonAdapter extends JsonAdapter<CropFilterDataItem> {
    /**
     * The position of each name here is what selectName returns below: 0 for "filter", 1 for
     * "name" and -1 for any other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("filter", "name");
    public final JsonAdapter<ColorFilters> filterAdapter;
    public final JsonAdapter<String> nameAdapter;

    public CropFilterDataItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        // Both field adapters are requested with no qualifier annotations, so the plain adapter
        // Moshi has for each type is used.
        this.filterAdapter = moshi.adapter(ColorFilters.class, (Set<? extends Annotation>) emptySet, "filter");
        this.nameAdapter = moshi.adapter(String.class, (Set<? extends Annotation>) emptySet, "name");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public CropFilterDataItem fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        ColorFilters colorFilters = null;
        String str = null;
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. An
        // explicit JSON null for either field throws at once instead of being treated as missing.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // An unknown key is consumed together with its value, so an object such as
            // {"filter":…,"extra":1,"name":"A"} still yields an item.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                colorFilters = this.filterAdapter.fromJson(jsonReader);
                if (colorFilters == null) {
                    throw Util.unexpectedNull("filter", "filter", jsonReader);
                }
            } else if (selectName == 1 && (str = this.nameAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("name", "name", jsonReader);
            }
        }
        jsonReader.endObject();
        // Missing fields are checked only after the closing brace, and filter is checked first, so
        // an object lacking both fields reports only "filter".
        if (colorFilters == null) {
            throw Util.missingProperty("filter", "filter", jsonReader);
        } else if (str != null) {
            return new CropFilterDataItem(colorFilters, str);
        } else {
            throw Util.missingProperty("name", "name", jsonReader);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, CropFilterDataItem cropFilterDataItem) throws IOException {
        CropFilterDataItem item = cropFilterDataItem;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null item is refused here. Callers that need to write null must use the nullSafe
        // wrapper named in the message.
        Objects.requireNonNull(item, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("filter");
        this.filterAdapter.toJson(jsonWriter, item.filter);
        jsonWriter.name("name");
        this.nameAdapter.toJson(jsonWriter, item.name);
        jsonWriter.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(CropFilterDataItem)";
    }
}
