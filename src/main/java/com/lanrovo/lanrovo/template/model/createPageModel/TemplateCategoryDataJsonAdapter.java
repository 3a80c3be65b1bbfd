/*
 * Reads and writes TemplateCategoryData as a JSON object with eight keys; the nested "child" array
 * is handled by an adapter resolved for List<TemplateCategoryChild>. fromJson streams names in any
 * order and stores each value in a nullable local. It rejects an explicit null at once, then
 * rejects any absent key after endObject. toJson writes the eight keys in options order. Unlike
 * the child adapter, every key here is required, subLabel included.
 */
package com.lanrovo.lanrovo.template.model.createPageModel;

import json.Moshi;
import json.JsonAdapter;
import json.JsonReader;
import json.JsonWriter;
import json.Types;

import jsonutil.Util;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Set;

import runtime.Intrinsics;

import collections.EmptySet;

public final class TemplateCategoryDataJsonAdapter extends JsonAdapter<TemplateCategoryData> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<TemplateCategoryChild>> childrenAdapter;

    public TemplateCategoryDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 7 is "child"; the switch in fromJson relies on this exact order.
        this.options = JsonReader.Options.of("id", "label", "subLabel", "parentId", "itemId", "type", "order", "child");
        Class clazz = Integer.TYPE;
        Set emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(clazz, emptySet, "id");
        // One String adapter serves label, subLabel and type, and fromJson null-checks each use.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "label");
        // Building the parameterized type keeps the element type, so Moshi resolves an adapter for
        // lists of TemplateCategoryChild rather than for a raw List.
        ParameterizedType childType = Types.newParameterizedType(List.class, TemplateCategoryChild.class);
        this.childrenAdapter = moshi.adapter(childType, emptySet, "child");
    }

    @Override
    public TemplateCategoryData fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();

        Integer id = null;
        String label = null;
        String subLabel = null;

        Integer parentId = null;
        Integer itemId = null;

        String type = null;
        Integer order = null;

        // Stays null until a "child" key appears. A JSON null there throws at once, so an empty
        // array is the only accepted way to send no children.
        List<TemplateCategoryChild> children = null;

        // Runs until the object has no more names; keys may come in any order.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                case -1: //name not found
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0: //id
                    id = intAdapter.fromJson(jsonReader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    break;
                case 1: //label
                    label = stringAdapter.fromJson(jsonReader);
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", jsonReader);
                    }
                    break;
                case 2:
                    // Unlike in the child adapter, subLabel goes through stringAdapter here and a
                    // null is refused, matching the constructor's non-null check.
                    subLabel = stringAdapter.fromJson(jsonReader);
                    if (subLabel == null) {
                        throw Util.unexpectedNull("subLabel", "subLabel", jsonReader);
                    }
                    break;
                case 3: //parentId
                    parentId = intAdapter.fromJson(jsonReader);
                    if (parentId == null) {
                        throw Util.unexpectedNull("parentId", "parentId", jsonReader);
                    }
                    break;
                case 4://itemId
                    itemId = intAdapter.fromJson(jsonReader);
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "itemId", jsonReader);
                    }
                    break;
                case 5: //type
                    type = stringAdapter.fromJson(jsonReader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", jsonReader);
                    }
                    break;
                case 6: // order
                    order = intAdapter.fromJson(jsonReader);
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", jsonReader);
                    }
                    break;
                case 7://child
                    children = childrenAdapter.fromJson(jsonReader);
                    if (children == null) {
                        throw Util.unexpectedNull("child", "child", jsonReader);
                    }
                    break;
            }
        }

        // The presence checks run in field order after the object is closed, so the first absent
        // key decides the error. For example, if both label and order are missing, the label error
        // is thrown.
        jsonReader.endObject();

        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        }
        // Unboxing cannot fail here, because the check above has ruled out null.
        int id1 = id;

        if (label == null) {
            throw Util.missingProperty("label", "label", jsonReader);
        }

        if (subLabel == null) {
            throw Util.missingProperty("subLabel", "subLabel", jsonReader);
        }


        if (parentId == null) {
            throw Util.missingProperty("parentId", "parentId", jsonReader);
        }
        int parentId_ = parentId;

        if (itemId == null) {
            throw Util.missingProperty("itemId", "itemId", jsonReader);
        }
        int itemId_ = itemId.intValue();

        if (type == null) {
            throw Util.missingProperty("type", "type", jsonReader);
        }

        if (order == null) {
            throw Util.missingProperty("order", "order", jsonReader);
        }
        int order_ = order.intValue();


        if (children == null) {
            throw Util.missingProperty("child", "child", jsonReader);
        }

        return new TemplateCategoryData(id1, label, subLabel, parentId_, itemId_, type, order_,
                children);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TemplateCategoryData templateCategoryData) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Refuses a null object instead of writing a JSON null.
        if (templateCategoryData == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        intAdapter.toJson(jsonWriter, templateCategoryData.id);
        jsonWriter.name("label");
        stringAdapter.toJson(jsonWriter, templateCategoryData.label);
        jsonWriter.name("subLabel");
        stringAdapter.toJson(jsonWriter, templateCategoryData.subLabel);
        jsonWriter.name("parentId");
        intAdapter.toJson(jsonWriter, templateCategoryData.parentId);
        jsonWriter.name("itemId");
        intAdapter.toJson(jsonWriter, templateCategoryData.itemId);
        jsonWriter.name("type");
        stringAdapter.toJson(jsonWriter, templateCategoryData.type);
        jsonWriter.name("order");
        intAdapter.toJson(jsonWriter, templateCategoryData.order);

        // The list is written under "child", the key the reader expects, so the field name
        // children never appears in JSON.
        jsonWriter.name("child");
        childrenAdapter.toJson(jsonWriter, templateCategoryData.children);
        jsonWriter.endObject();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(38);
        String builderAction = "GeneratedJsonAdapter(TemplateCategoryData)";
        return stringBuilder.append(builderAction).toString();
    }
}
