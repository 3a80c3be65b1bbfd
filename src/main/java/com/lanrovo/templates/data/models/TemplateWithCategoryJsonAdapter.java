/*
 * Reads and writes TemplateWithCategory as a JSON object with the keys title, id and templates,
 * all required. fromJson reads keys in any order into nullable locals and fails at once on an
 * explicit JSON null. After the object closes, it fails on the first key that never appeared,
 * checking title, then id, then templates. toJson writes the three keys in that same order.
 */
package com.lanrovo.templates.data.models;

import java.util.List;

import jn.Intrinsics;

import h.StringBuilderUtil;

import ps.EmptySet;

import sb.TypeUtil;

import tr.Moshi;
import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;

import vr.JsonUtil;

import w6.JsonOptions;

public final class TemplateWithCategoryJsonAdapter extends JsonAdapter {
    public final JsonOptions options = JsonOptions.of("title", "id", "templates");
    public final JsonAdapter titleAdapter;
    public final JsonAdapter idAdapter;
    public final JsonAdapter templatesAdapter;

    public TemplateWithCategoryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.titleAdapter = moshi.adapter(String.class, noAnnotations, "title");
        this.idAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "id");
        // The list adapter is requested for the parameterized type List of Template. Each element
        // therefore goes through whatever adapter Moshi supplies for Template.
        this.templatesAdapter = moshi.adapter(TypeUtil.newParameterizedType(List.class, Template.class), noAnnotations, "templates");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String title = null;
        Integer id = null;
        List templates = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Reading and the null check share one condition. Only index 2 reaches
                        // this point, so an explicit null for templates throws, and a valid list
                        // is stored in the same step.
                        if (index == 2 && (templates = (List) this.templatesAdapter.fromJson(reader)) == null) {
                            throw JsonUtil.unexpectedNull("templates", "templates", reader);
                        }
                    } else {
                        id = (Integer) this.idAdapter.fromJson(reader);
                        if (id == null) {
                            throw JsonUtil.unexpectedNull("id", "id", reader);
                        }
                    }
                } else {
                    title = (String) this.titleAdapter.fromJson(reader);
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        Object companion = TemplateWithCategory.Companion;
        // Example: {"id":1,"templates":[]} gets through the loop but fails here, reporting title
        // as missing before id or templates are looked at.
        if (title == null) {
            throw JsonUtil.missingProperty("title", "title", reader);
        } else if (id == null) {
            throw JsonUtil.missingProperty("id", "id", reader);
        } else {
            int idValue = id.intValue();
            if (templates != null) {
                // Arguments go in the constructor's order, templates first, not in JSON order.
                return new TemplateWithCategory(templates, title, idValue);
            }
            throw JsonUtil.missingProperty("templates", "templates", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        TemplateWithCategory templateWithCategory = (TemplateWithCategory) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (templateWithCategory != null) {
            writer.beginObject();
            writer.name("title");
            this.titleAdapter.toJson(writer, templateWithCategory.title);
            writer.name("id");
            // The primitive id is boxed so it can go through the Integer adapter.
            this.idAdapter.toJson(writer, Integer.valueOf(templateWithCategory.id));
            writer.name("templates");
            this.templatesAdapter.toJson(writer, templateWithCategory.templates);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        return StringBuilderUtil.buildString(42, "GeneratedJsonAdapter(TemplateWithCategory)", "toString(...)");
    }
}
