/*
 * Reads and writes TemplateCategory as a JSON object with the keys title, id and templates through
 * Moshi. The constructor resolves one adapter per field. fromJson fills three nullable holders
 * while it scans the object and then requires all three; toJson writes them back in title, id,
 * templates order. A JSON null for any field is an error, and unknown keys are skipped.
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

public final class TemplateCategoryJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<String> titleAdapter;

    public final JsonAdapter<Integer> idAdapter;

    public final JsonAdapter<List<Template>> templatesAdapter;

    public TemplateCategoryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indexes 0, 1 and 2 here are the values that the nested if chain in fromJson tests for
        // title, id and templates.
        this.options = JsonReader.Options.of("title", "id", "templates");
        Set noAnnotations = EmptySet.INSTANCE;
        this.titleAdapter = moshi.adapter(String.class, noAnnotations, "title");
        this.idAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "id");
        // The parameterized List<Template> type keeps the element class, so Moshi resolves a list
        // adapter that reads each entry as a Template.
        this.templatesAdapter = moshi.adapter(Types.newParameterizedType(List.class, Template.class), noAnnotations, "templates");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // A null in any holder after the loop means that key never appeared, because explicit JSON
        // nulls throw inside the loop. A repeated key keeps its last value.
        Integer num = null;
        List<Template> list = null;
        String str = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        list = this.templatesAdapter.fromJson(reader);
                        if (list == null) {
                            throw Util.unexpectedNull("templates", "templates", reader);
                        }
                    }
                } else {
                    num = this.idAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                }
            } else {
                str = this.titleAdapter.fromJson(reader);
                if (str == null) {
                    throw Util.unexpectedNull("title", "title", reader);
                }
            }
        }
        reader.endObject();
        // The checks run title, id, templates, so when several keys are absent only the first of
        // these is named in the error.
        if (str == null) {
            throw Util.missingProperty("title", "title", reader);
        } else if (num == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (list != null) {
            // num is unboxed because TemplateCategory takes a primitive int id.
            return new TemplateCategory(str, num.intValue(), list);
        } else {
            throw Util.missingProperty("templates", "templates", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TemplateCategory templateCategory = (TemplateCategory) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(templateCategory, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("title");
        this.titleAdapter.toJson(writer, templateCategory.title);
        writer.name("id");
        // The helper is given "templates" as the next name, so the templates value follows
        // directly with no separate name call.
        IntFieldWriter.writeThenName(templateCategory.id, this.idAdapter, writer, "templates");
        this.templatesAdapter.toJson(writer, templateCategory.templates);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TemplateCategory)";
    }
}
