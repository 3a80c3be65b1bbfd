/*
 * Converts TemplateCategoryChild to and from a JSON object with seven keys named like its fields.
 * Ints go through one int adapter and label and type through a string adapter whose null results
 * are rejected. subLabel goes through a separate string adapter whose null results are kept.
 * toJson writes every field in a fixed order. fromJson reads keys in any order, skips unknown
 * ones, and requires every key except subLabel.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateCategoryChildJsonAdapter extends JsonAdapter<TemplateCategoryChild> {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Obtained with the same kind of call as stringAdapter; the difference lies only in how
     * fromJson treats its null result.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    public TemplateCategoryChildJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 6 follow this list (id, label, subLabel, parentId, itemId, type, order) and
        // must match the switch cases in fromJson.
        JsonReader.Options options = JsonReader.Options.of("id", "label", "subLabel", "parentId", "itemId", "type", "order");
        this.options = options;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
        this.intAdapter = adapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "label");
        this.stringAdapter = stringAdapter;
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "subLabel");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, TemplateCategoryChild templateCategoryChild) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (templateCategoryChild == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, Integer.valueOf(templateCategoryChild.id));
        writer.name("label");
        this.stringAdapter.toJson(writer, templateCategoryChild.label);
        writer.name("subLabel");
        // subLabel is passed to its adapter even when it is null, and whether the key then appears
        // as JSON null depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, templateCategoryChild.subLabel);
        writer.name("parentId");
        this.intAdapter.toJson(writer, Integer.valueOf(templateCategoryChild.parentId));
        writer.name("itemId");
        this.intAdapter.toJson(writer, Integer.valueOf(templateCategoryChild.itemId));
        writer.name("type");
        this.stringAdapter.toJson(writer, templateCategoryChild.type);
        writer.name("order");
        this.intAdapter.toJson(writer, Integer.valueOf(templateCategoryChild.order));
        writer.endObject();
    }

    @Override
    public TemplateCategoryChild fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer id = null;
        Integer parentId = null;
        Integer itemId = null;
        String label = null;
        Integer order = null;
        // subLabel starts as null and may stay null, so unlike the other locals its null value is
        // never treated as missing.
        String subLabel = null;
        String type = null;
        while (reader.hasNext()) {
            // Case -1 covers unknown keys: selectName leaves the name unread, so both the name and
            // its value are skipped.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // In cases 0, 3 and 4 the break sits inside the non-null branch, so a null value
                // reaches the throw and never falls into the next case.
                case 0:
                    id = this.intAdapter.fromJson(reader);
                    if (id != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                case 1:
                    label = this.stringAdapter.fromJson(reader);
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader);
                    }
                    break;
                case 2:
                    // An explicit JSON null here yields null rather than an error, and a later
                    // subLabel key overwrites an earlier one, as with any other key.
                    subLabel = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    Integer parentIdValue = this.intAdapter.fromJson(reader);
                    if (parentIdValue != null) {
                        parentId = parentIdValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("parentId", "parentId", reader);
                    }
                case 4:
                    Integer itemIdValue = this.intAdapter.fromJson(reader);
                    if (itemIdValue != null) {
                        itemId = itemIdValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("itemId", "itemId", reader);
                    }
                case 5:
                    type = this.stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
                case 6:
                    order = this.intAdapter.fromJson(reader);
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Required keys are checked in the order id, label, parentId, itemId, type, order; for
        // {"id":1,"label":"A"} the error names parentId, and a missing subLabel never throws.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (label == null) {
            throw Util.missingProperty("label", "label", reader);
        } else if (parentId == null) {
            throw Util.missingProperty("parentId", "parentId", reader);
        } else if (itemId == null) {
            throw Util.missingProperty("itemId", "itemId", reader);
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        } else if (order != null) {
            return new TemplateCategoryChild(id.intValue(), label, subLabel, parentId.intValue(), itemId.intValue(), type, order.intValue());
        } else {
            throw Util.missingProperty("order", "order", reader);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("TemplateCategoryChild");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
