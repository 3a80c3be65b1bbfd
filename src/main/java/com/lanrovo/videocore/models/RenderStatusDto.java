/*
 * Immutable carrier for one render-queue status report, bound to JSON through the snake_case names
 * on its constructor parameters. Every field may be null. equals, hashCode and toString each
 * handle null per field, so a status with missing values still compares and prints.
 */
package com.lanrovo.videocore.models;

import moshi.Json;
import moshi.JsonClass;

import render.RenderState;

import jvm.Intrinsics;

/**
 * Moshi's generateAdapter flag makes Moshi look up the paired RenderStatusDtoJsonAdapter instead
 * of reflecting over the fields.
 */
@JsonClass(generateAdapter = true)
public final class RenderStatusDto {

    public final Long queueId;
    public final Long projectId;
    public final Double percent;
    public final RenderState state;

    /**
     * Stores each argument as given with no checks, so nulls from absent JSON keys carry through
     * into the object.
     */
    public RenderStatusDto(@Json(name = "queue_id") Long queueId,
                           @Json(name = "project_id") Long projectId,
                           @Json(name = "percent") Double percent,
                           @Json(name = "state") RenderState state) {
        this.queueId = queueId;
        this.projectId = projectId;
        this.percent = percent;
        this.state = state;
    }

    /**
     * Every value must be passed and nothing is taken from this instance. To change one field,
     * pass the other three from the original.
     */
    public final RenderStatusDto copy(@Json(name = "queue_id") Long queueId,
                                      @Json(name = "project_id") Long projectId,
                                      @Json(name = "percent") Double percent,
                                      @Json(name = "state") RenderState state) {
        return new RenderStatusDto(queueId, projectId, percent, state);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof RenderStatusDto)) return false;
        RenderStatusDto that = (RenderStatusDto) o;
        if (!Intrinsics.areEqual(this.queueId, that.queueId)) return false;
        if (!Intrinsics.areEqual(this.projectId, that.projectId)) return false;
        if (!Intrinsics.areEqual(this.percent, that.percent)) return false;
        return this.state == that.state;
    }

    @Override
    public int hashCode() {
        // A null field adds 0. Each step multiplies by 31 before adding the next field, so
        // swapping two field values changes the hash.
        int result = (this.queueId == null ? 0 : this.queueId.hashCode());
        result = result * 31 + (this.projectId == null ? 0 : this.projectId.hashCode());
        result = result * 31 + (this.percent == null ? 0 : this.percent.hashCode());
        return result * 31 + (this.state != null ? this.state.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RenderStatusDto(queueId=").append(this.queueId).append(", projectId=")
                .append(this.projectId).append(", percent=").append(this.percent).append(", state=").append(this.state).append(')');
        return sb.toString();
    }
}
