/*
 * Converts between JSON objects and TemplateCategoryData in both directions through Moshi. The
 * constructor looks up the int, String and List<TemplateCategoryChild> adapters once, and fromJson
 * and toJson hand every field value to them. The shared options table makes each switch case
 * number line up with one of the eight JSON names. Reading accepts keys in any order and ignores
 * unknown ones, but all eight fields are required and none may be JSON null. Writing emits the
 * eight fields in the order id, label, subLabel, parentId, itemId, type, order, child.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import fieldwriting.IntFieldWriter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateCategoryDataJsonAdapter extends JsonAdapter {
    /**
     * Name table for selectName: a key's position here is its case number in fromJson, e.g. "type"
     * is index 5, so reordering these strings means renumbering the switch.
     */
    public final JsonReader.Options options;

    /**
     * One instance serves all four int fields: id, parentId, itemId and order.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Shared by label, subLabel and type.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<List<TemplateCategoryChild>> childrenAdapter;

    public TemplateCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "label", "subLabel", "parentId", "itemId", "type", "order", "child");
        Class<Integer> intType = Integer.TYPE;
        // The empty annotation set asks Moshi for the plain, unqualified adapter of each type.
        Set noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(intType, noAnnotations, "id");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "label");
        // Types.newParameterizedType builds the List<TemplateCategoryChild> type at runtime,
        // because List.class alone carries no element type and Moshi needs it to decode each child
        // entry.
        this.childrenAdapter = moshi.adapter(Types.newParameterizedType(List.class, TemplateCategoryChild.class), noAnnotations, "child");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Each holder starts as null to mean "not seen yet". An explicit JSON null is rejected as
        // soon as it is read, so a null left after the loop can only mean the key never appeared.
        List<TemplateCategoryChild> list = null;
        String label = null;
        String subLabel = null;
        String type = null;
        Integer order = null;
        Integer itemId = null;
        Integer parentId = null;
        Integer id = null;
        // Keys are handled in whatever order they arrive. A repeated key overwrites the earlier
        // value, so the last occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the name matched nothing in options. Both the name and its whole value,
                // including any nested object or array, must be consumed so the reader is
                // positioned at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.intAdapter.fromJson(reader);
                    // An explicit "id": null is reported here as an unexpected null, separately
                    // from a missing key, which is caught after the loop. The other seven cases
                    // follow the same pattern.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    label = this.stringAdapter.fromJson(reader);
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader);
                    }
                    break;
                case 2:
                    subLabel = this.stringAdapter.fromJson(reader);
                    if (subLabel == null) {
                        throw Util.unexpectedNull("subLabel", "subLabel", reader);
                    }
                    break;
                case 3:
                    parentId = this.intAdapter.fromJson(reader);
                    if (parentId == null) {
                        throw Util.unexpectedNull("parentId", "parentId", reader);
                    }
                    break;
                case 4:
                    itemId = this.intAdapter.fromJson(reader);
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "itemId", reader);
                    }
                    break;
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
                case 7:
                    list = this.childrenAdapter.fromJson(reader);
                    if (list == null) {
                        throw Util.unexpectedNull("child", "child", reader);
                    }
                    break;
                // For this eight-name table, selectName returns only -1 through 7, so no other
                // value reaches here.
                default:
                    break;
            }
        }
        // endObject runs once every key has been consumed. The required-field checks then run in
        // declaration order, so only the first absent field is reported; e.g. an object lacking
        // both label and type fails on label.
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (label == null) {
            throw Util.missingProperty("label", "label", reader);
        } else if (subLabel == null) {
            throw Util.missingProperty("subLabel", "subLabel", reader);
        } else if (parentId == null) {
            throw Util.missingProperty("parentId", "parentId", reader);
        } else if (itemId == null) {
            throw Util.missingProperty("itemId", "itemId", reader);
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        } else if (order == null) {
            throw Util.missingProperty("order", "order", reader);
        } else if (list != null) {
            return new TemplateCategoryData(id, label, subLabel, parentId, itemId, type, order, list);
        } else {
            throw Util.missingProperty("child", "child", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast comes before the null check. A null value passes the cast and is then refused
        // by requireNonNull, whose message points callers to nullSafe().
        TemplateCategoryData templateCategoryData = (TemplateCategoryData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(templateCategoryData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // IntFieldWriter is given the following field's name, "label", so no separate writer.name
        // call comes before the label value below. The same pairing covers parentId→itemId,
        // itemId→type and order→child.
        IntFieldWriter.writeThenName(templateCategoryData.id, this.intAdapter, writer, "label");
        this.stringAdapter.toJson(writer, templateCategoryData.label);
        writer.name("subLabel");
        this.stringAdapter.toJson(writer, templateCategoryData.subLabel);
        writer.name("parentId");
        IntFieldWriter.writeThenName(templateCategoryData.parentId, this.intAdapter, writer, "itemId");
        IntFieldWriter.writeThenName(templateCategoryData.itemId, this.intAdapter, writer, "type");
        this.stringAdapter.toJson(writer, templateCategoryData.type);
        writer.name("order");
        IntFieldWriter.writeThenName(templateCategoryData.order, this.intAdapter, writer, "child");
        this.childrenAdapter.toJson(writer, templateCategoryData.child);
        // Closes the object opened by beginObject once child, the last field, has been written.
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TemplateCategoryData)";
    }
}
