/*
 * Maps a JSON object with the keys data, message and status to and from TemplateCategoryParent
 * through Moshi. The constructor resolves a list adapter for TemplateCategoryData plus a String
 * adapter and an int adapter. fromJson hands each recognised key to its adapter, skips unknown
 * keys and then requires all three values. toJson writes data, message and status in that order.
 * Nested category entries are decoded by whatever adapter Moshi supplies for TemplateCategoryData.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import objectwriting.LastIntFieldWriter;

public final class TemplateCategoryParentJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<List<TemplateCategoryData>> dataAdapter;

    public final JsonAdapter<String> messageAdapter;

    public final JsonAdapter<Integer> statusAdapter;

    public TemplateCategoryParentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The positions 0, 1 and 2 are the indexes that fromJson tests for data, message and
        // status.
        this.options = JsonReader.Options.of("data", "message", "status");
        Set noAnnotations = EmptySet.INSTANCE;
        this.dataAdapter = moshi.adapter(Types.newParameterizedType(List.class, TemplateCategoryData.class), noAnnotations, "data");
        this.messageAdapter = moshi.adapter(String.class, noAnnotations, "message");
        this.statusAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "status");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<TemplateCategoryData> list = null;
        String str = null;
        // num stays null until status is read, which is how an absent status is told apart from a
        // status of 0.
        Integer num = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        num = this.statusAdapter.fromJson(reader);
                        if (num == null) {
                            throw Util.unexpectedNull("status", "status", reader);
                        }
                    }
                } else {
                    str = this.messageAdapter.fromJson(reader);
                    if (str == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                }
            } else {
                list = this.dataAdapter.fromJson(reader);
                if (list == null) {
                    // Util.unexpectedNull takes the property name first and the JSON key second,
                    // so the error refers to property data_ under JSON key data.
                    throw Util.unexpectedNull("data_", "data", reader);
                }
            }
        }
        reader.endObject();
        // Checked in data, message, status order; the first absent key is the one reported.
        if (list == null) {
            throw Util.missingProperty("data_", "data", reader);
        } else if (str == null) {
            throw Util.missingProperty("message", "message", reader);
        } else if (num != null) {
            // The constructor's null checks cannot fail here, because list and str have both been
            // shown to be non-null above.
            return new TemplateCategoryParent(list, str, num.intValue());
        } else {
            throw Util.missingProperty("status", "status", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TemplateCategoryParent templateCategoryParent = (TemplateCategoryParent) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(templateCategoryParent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, templateCategoryParent.data);
        writer.name("message");
        this.messageAdapter.toJson(writer, templateCategoryParent.message);
        writer.name("status");
        // status is handed to LastIntFieldWriter, together with statusAdapter and the writer, as
        // the final step. This method makes no writer call of its own after it.
        LastIntFieldWriter.writeAndEnd(templateCategoryParent.status, this.statusAdapter, writer);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TemplateCategoryParent)";
    }
}
