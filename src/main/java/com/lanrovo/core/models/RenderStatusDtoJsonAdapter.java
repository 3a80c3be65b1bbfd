/*
 * Maps a render-status JSON object with snake_case keys onto RenderStatusDto and back. Every field
 * is nullable: a key that is absent or null leaves its value null. Reading therefore never fails
 * for missing data and always calls the constructor directly, with no mask or reflection.
 */
package com.lanrovo.core.models;

import jvm.Intrinsics;

import render.RenderState;

import collections.EmptySet;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import jsonoptions.Options;

import strings.StringBuilderUtil;

public final class RenderStatusDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter longAdapter;
    public final JsonAdapter doubleAdapter;
    public final JsonAdapter stateAdapter;
    /**
     * Indices 0 to 3 match the switch cases; the JSON keys differ from the field names, so
     * queue_id fills queueId, for example.
     */
    public final Options options;

    public RenderStatusDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of(
                "queue_id",
                "project_id",
                "percent",
                "state"
        );
        // Long.class is the boxed type, unlike the Integer.TYPE used in other adapters; this one
        // adapter serves both queue_id and project_id.
        this.longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "queueId");
        this.doubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "percent");
        this.stateAdapter = moshi.adapter(RenderState.class, EmptySet.INSTANCE, "state");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each field stays null unless its key appears, and a repeated key keeps the last value
        // read.
        Long queueId = null;
        Long projectId = null;
        Double percent = null;
        RenderState state = null;

        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            JsonAdapter adapter;
            switch (selectName) {
                // An unknown key is skipped together with its value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    adapter = this.longAdapter;
                    queueId = (Long) adapter.fromJson(reader);
                    break;
                case 1:
                    adapter = this.longAdapter;
                    projectId = (Long) adapter.fromJson(reader);
                    break;
                case 2:
                    percent = (Double) this.doubleAdapter.fromJson(reader);
                    break;
                case 3:
                    // The last case needs no break.
                    state = (RenderState) this.stateAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        // No required-field checks: for example, {"percent": 50} yields a DTO whose queueId,
        // projectId and state are null.
        return new RenderStatusDto(queueId, projectId, percent, state);
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) {
        RenderStatusDto dto = (RenderStatusDto) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused rather than written as JSON null.
        if (dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("queue_id");
            // All four keys are written, and null fields are passed to their adapters as they are.
            this.longAdapter.toJson(writer, dto.queueId);
            writer.name("project_id");
            this.longAdapter.toJson(writer, dto.projectId);
            writer.name("percent");
            this.doubleAdapter.toJson(writer, dto.percent);
            writer.name("state");
            this.stateAdapter.toJson(writer, dto.state);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // 37 is the character count of the literal.
        return StringBuilderUtil.buildString(37, "GeneratedJsonAdapter(RenderStatusDto)","toString(...)");
    }
}
