/*
 * Converts TemplateCategoryChild to and from a JSON object, streaming one field at a time. The
 * constructor resolves the options table and the value adapters once. fromJson matches each name
 * against options, buffers values in nullable locals, then checks presence and builds the object.
 * toJson writes the seven keys in a fixed order. The options order and the switch cases must stay
 * aligned, because selectName answers with the index of the matched name.
 */
package com.lanrovo.lanrovo.template.model.createPageModel;

import json.Moshi;
import json.JsonAdapter;
import json.JsonReader;
import json.JsonWriter;

import jsonutil.Util;

import java.lang.annotation.Annotation;
import java.util.Set;

import runtime.Intrinsics;

import collections.EmptySet;

public final class TemplateCategoryChildJsonAdapter extends JsonAdapter<TemplateCategoryChild> {
    /**
     * Key names in the order the fromJson switch expects: index 0 is id, through index 6 for
     * order.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Same String type as stringAdapter, but used only for subLabel, where a null result is
     * accepted rather than rejected.
     */
    public final JsonAdapter<String> subLabelAdapter;

    public TemplateCategoryChildJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "label", "subLabel", "parentId", "itemId", "type", "order");
        // Integer.TYPE is the primitive int class; intAdapter serves id, parentId, itemId and
        // order.
        Class<Integer> clazz = Integer.TYPE;
        Set<Annotation> emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(clazz, emptySet, "id");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "label");
        this.subLabelAdapter = moshi.adapter(String.class, emptySet, "subLabel");
    }

    @Override
    public TemplateCategoryChild fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();

        // Locals start null, so after the loop a null means the key never appeared. A key repeated
        // in the input simply overwrites the earlier value.
        Integer id = null;
        String label = null;
        String subLabel = null;

        Integer parentId = null;
        Integer itemId = null;

        String type = null;
        Integer order = null;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                // selectName gives -1 for a name not in options; both the name and its value are
                // skipped, so unknown keys are ignored rather than causing a failure.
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
                // subLabel accepts a JSON null and also stays null when the key is absent; both
                // cases yield the same object.
                case 2:
                    subLabel = subLabelAdapter.fromJson(jsonReader);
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
            }
        }

        // Required fields are checked only after the whole object has been consumed, so an absent
        // key is reported as missing rather than as null. subLabel has no such check.
        jsonReader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        }
        int id_ = id;
        if (label == null) {
            throw Util.missingProperty("label", "label", jsonReader);

        }
        if (parentId == null) {
            throw Util.missingProperty("parentId", "parentId", jsonReader);
        }
        int parentId_ = parentId.intValue();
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
        return new TemplateCategoryChild(id_, label, subLabel, parentId_, itemId_, type, order_);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TemplateCategoryChild templateCategoryChild) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused outright; as the message says, writing a null requires the
        // adapter to be wrapped with nullSafe.
        if (templateCategoryChild == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every key is written, subLabel included, in the same order as options, with the same
        // names fromJson matches.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        intAdapter.toJson(jsonWriter, templateCategoryChild.id);
        jsonWriter.name("label");
        stringAdapter.toJson(jsonWriter, templateCategoryChild.label);
        jsonWriter.name("subLabel");
        subLabelAdapter.toJson(jsonWriter, templateCategoryChild.subLabel);
        jsonWriter.name("parentId");
        intAdapter.toJson(jsonWriter, templateCategoryChild.parentId);
        jsonWriter.name("itemId");
        intAdapter.toJson(jsonWriter, templateCategoryChild.itemId);
        jsonWriter.name("type");
        stringAdapter.toJson(jsonWriter, templateCategoryChild.type);
        jsonWriter.name("order");
        intAdapter.toJson(jsonWriter, templateCategoryChild.order);
        jsonWriter.endObject();
    }

    /**
     * Returns a fixed label naming the adapted type; the builder capacity only sizes the initial
     * buffer.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(38);
        String builderAction = "GeneratedJsonAdapter(TemplateCategoryChild)";
        return stringBuilder.append(builderAction).toString();
    }
}
