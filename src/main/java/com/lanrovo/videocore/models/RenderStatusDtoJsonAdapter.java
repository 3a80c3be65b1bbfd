/*
 * Reads and writes RenderStatusDto as a JSON object with the keys queue_id, project_id, percent
 * and state. The constructor builds a key table whose order fixes the switch cases in fromJson,
 * and gets one delegate adapter per value type from Moshi; the Long delegate serves both id
 * fields. Reading fills four locals and builds the DTO at the end with no required-key check, so
 * any absent key leaves its field null. Writing always emits all four keys in the same order.
 */
package com.lanrovo.videocore.models;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import render.RenderState;

import collections.EmptySet;

import jvm.Intrinsics;

public final class RenderStatusDtoJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<Long> queueIdAdapter;
    public final JsonAdapter<Double> percentAdapter;
    public final JsonAdapter<RenderState> stateAdapter;

    public RenderStatusDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Order matters: selectName returns the index of the matched key in this table, 0 for
        // queue_id through 3 for state, or -1 for an unknown key.
        this.options = JsonReader.Options.of("queue_id", "project_id", "percent", "state");
        EmptySet annotations = EmptySet.INSTANCE;
        this.queueIdAdapter = moshi.adapter(Long.class, annotations, "queueId");
        this.percentAdapter = moshi.adapter(Double.class, annotations, "percent");
        this.stateAdapter = moshi.adapter(RenderState.class, annotations, "state");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long queueId = null;
        Long projectId = null;
        Double percent = null;
        RenderState state = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                // A key outside the table is skipped together with its whole value, so extra
                // fields are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    queueId = this.queueIdAdapter.fromJson(reader);
                    break;
                case 1:
                    projectId = this.queueIdAdapter.fromJson(reader);
                    break;
                case 2:
                    percent = this.percentAdapter.fromJson(reader);
                    break;
                case 3:
                    state = this.stateAdapter.fromJson(reader);
            }

        }

        reader.endObject();
        return new RenderStatusDto(queueId, projectId, percent, state);
    }

    @Override
    public void toJson(JsonWriter writer, Object o) {
        RenderStatusDto value_ = (RenderStatusDto) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused outright; null values inside it are left to the delegate adapters.
        if (value_ == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("queue_id");

        this.queueIdAdapter.toJson(writer, value_.queueId);
        writer.name("project_id");

        this.queueIdAdapter.toJson(writer, value_.projectId);
        writer.name("percent");

        this.percentAdapter.toJson(writer, value_.percent);
        writer.name("state");

        this.stateAdapter.toJson(writer, value_.state);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RenderStatusDto)";
    }
}
