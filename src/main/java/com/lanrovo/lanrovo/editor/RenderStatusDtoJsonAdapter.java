/*
 * Reads and writes RenderStatusDto as a JSON object keyed queue_id, project_id, percent and state.
 * A single Long adapter from Moshi serves both queue_id and project_id, alongside adapters for
 * Double and MessageDialog. Every DTO field is nullable, so reading makes no null or presence
 * checks: an absent or null member leaves its constructor argument null, unknown names are
 * skipped, and a repeated name keeps its last value. Writing always emits the four names in the
 * same order.
 */
package com.lanrovo.lanrovo.editor;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.io.IOException;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class RenderStatusDtoJsonAdapter extends JsonAdapter<RenderStatusDto> {
    public final JsonReader.Options options;
    public final JsonAdapter<Long> queueIdAdapter;
    public final JsonAdapter<Double> percentAdapter;
    public final JsonAdapter<MessageDialog> stateAdapter;

    public RenderStatusDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 3 of this table are the selectName results tested in fromJson, so the order
        // of these names must match the branches there.
        JsonReader.Options of = JsonReader.Options.of("queue_id", "project_id", "percent", "state");
        this.options = of;

        Class type = Long.class;

        EmptySet emptySet = EmptySet.INSTANCE;
        // Typed for Long, this adapter is also used for project_id, because both ids share that
        // type.
        JsonAdapter<Long> adapter = moshi.adapter(type, emptySet, "queueId");
        this.queueIdAdapter = adapter;

        JsonAdapter<Double> adapter2 = moshi.adapter(Double.class, emptySet, "percent");
        this.percentAdapter = adapter2;

        JsonAdapter<MessageDialog> adapter3 = moshi.adapter(MessageDialog.class, emptySet, "state");
        this.stateAdapter = adapter3;
    }

    @Override
    public RenderStatusDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long l = null;
        Long l2 = null;
        Double d = null;
        MessageDialog messageDialog = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            // Index 3 is state; indices 2, 1 and 0 are handled in the else
                            // branches that follow, working outward from the innermost test.
                            if (selectName == 3) {
                                messageDialog = this.stateAdapter.fromJson(reader);
                            }
                        } else {
                            d = this.percentAdapter.fromJson(reader);
                        }
                    } else {
                        l2 = this.queueIdAdapter.fromJson(reader);
                    }
                } else {
                    l = this.queueIdAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"queue_id":7,"percent":50.0} produces queueId 7 and percent 50.0, with
        // projectId and state null.
        return new RenderStatusDto(l, l2, d, messageDialog);
    }

    @Override
    public void toJson(JsonWriter writer, RenderStatusDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("queue_id");
        this.queueIdAdapter.toJson(writer, value.queueId);
        writer.name("project_id");
        this.queueIdAdapter.toJson(writer, value.projectId);
        writer.name("percent");
        this.percentAdapter.toJson(writer, value.percent);
        writer.name("state");
        this.stateAdapter.toJson(writer, value.state);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RenderStatusDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RenderStatusDto)";
    }
}
