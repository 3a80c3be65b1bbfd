/*
 * Converts JSON objects with the keys templates, durationStats and totalCount to and from
 * TemplateData through Moshi. The constructor resolves two list adapters, one for Template and one
 * for DurationStateItem, plus one int adapter, and every call reuses them. fromJson accepts keys
 * in any order, skips unrecognised ones, forbids JSON null for any field and requires all three
 * before building the object. toJson emits the fields in templates, durationStats, totalCount
 * order.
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

public final class TemplateDataJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<List<Template>> templatesAdapter;

    public final JsonAdapter<List<DurationStateItem>> durationStatsAdapter;

    public final JsonAdapter<Integer> totalCountAdapter;

    public TemplateDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The positions here are the indexes fromJson branches on: 0 for templates, 1 for
        // durationStats, 2 for totalCount.
        this.options = JsonReader.Options.of("templates", "durationStats", "totalCount");
        Set noAnnotations = EmptySet.INSTANCE;
        this.templatesAdapter = moshi.adapter(Types.newParameterizedType(List.class, Template.class), noAnnotations, "templates");
        // A separate parameterized type gives durationStats its own List<DurationStateItem>
        // adapter, distinct from the templates list adapter.
        this.durationStatsAdapter = moshi.adapter(Types.newParameterizedType(List.class, DurationStateItem.class), noAnnotations, "durationStats");
        this.totalCountAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "totalCount");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<Template> list = null;
        List<DurationStateItem> durationStats = null;
        // totalCount uses a boxed holder so that null can mean absent, while a JSON value of 0
        // still counts as present.
        Integer num = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // The value of an unknown name must be skipped as well; otherwise the next selectName
            // would land on that value instead of on a name.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                // Index 2 reaches totalCount and index 1 reaches durationStats; index 0 falls to
                // the outer else that reads templates.
                if (index != 1) {
                    if (index == 2) {
                        num = this.totalCountAdapter.fromJson(reader);
                        if (num == null) {
                            throw Util.unexpectedNull("totalCount", "totalCount", reader);
                        }
                    }
                } else {
                    durationStats = this.durationStatsAdapter.fromJson(reader);
                    if (durationStats == null) {
                        throw Util.unexpectedNull("durationStats", "durationStats", reader);
                    }
                }
            } else {
                list = this.templatesAdapter.fromJson(reader);
                if (list == null) {
                    throw Util.unexpectedNull("templates", "templates", reader);
                }
            }
        }
        reader.endObject();
        // The required fields are checked only after endObject, templates first; e.g.
        // {"totalCount": 3} fails by naming templates, not durationStats.
        if (list == null) {
            throw Util.missingProperty("templates", "templates", reader);
        } else if (durationStats == null) {
            throw Util.missingProperty("durationStats", "durationStats", reader);
        } else if (num != null) {
            // num.intValue() unboxes the count for the primitive totalCount field.
            return new TemplateData(list, durationStats, num.intValue());
        } else {
            throw Util.missingProperty("totalCount", "totalCount", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TemplateData templateData = (TemplateData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused with a message that names nullSafe() as the way to write
        // nullable values.
        Objects.requireNonNull(templateData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("templates");
        this.templatesAdapter.toJson(writer, templateData.templates);
        writer.name("durationStats");
        this.durationStatsAdapter.toJson(writer, templateData.durationStats);
        writer.name("totalCount");
        // totalCount is passed to LastIntFieldWriter with its adapter and the writer as the last
        // step; this method makes no further writer call after it.
        LastIntFieldWriter.writeAndEnd(templateData.totalCount, this.totalCountAdapter, writer);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TemplateData)";
    }
}
