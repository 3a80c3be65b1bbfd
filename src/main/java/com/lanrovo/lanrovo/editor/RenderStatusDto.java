/*
 * Render progress snapshot with four nullable members, each tied to a JSON name by its @Json
 * annotation: queue_id, project_id, percent and state. Every field may be null, and equals,
 * hashCode and toString cover all four. copy builds a new instance from the values passed in, not
 * from this instance's fields.
 */
package com.lanrovo.lanrovo.editor;

import de.Json;
import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RenderStatusDto {

    public final MessageDialog state;
    public final Long projectId;
    public final Double percent;
    public final Long queueId;

    /**
     * Parameter order is queueId, projectId, percent, state; both ids are Long, so passing them in
     * swapped order still compiles.
     */
    public RenderStatusDto(@Json(name = "queue_id") Long queueId, @Json(name = "project_id") Long projectId, @Json(name = "percent") Double percent, @Json(name = "state") MessageDialog state) {
        this.queueId = queueId;
        this.projectId = projectId;
        this.percent = percent;
        this.state = state;
    }

    public final RenderStatusDto copy(@Json(name = "queue_id") Long queueId, @Json(name = "project_id") Long projectId, @Json(name = "percent") Double percent, @Json(name = "state") MessageDialog state) {
        return new RenderStatusDto(queueId, projectId, percent, state);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderStatusDto)) {
            return false;
        }
        RenderStatusDto renderStatusDto = (RenderStatusDto) obj;
        if (!Intrinsics.areEqual(queueId, renderStatusDto.queueId)) {
            return false;
        }
        if (!Intrinsics.areEqual(projectId, renderStatusDto.projectId)) {
            return false;
        }
        if (!Intrinsics.areEqual(percent, renderStatusDto.percent)) {
            return false;
        }
        // state is compared with == rather than areEqual, so two distinct but equal state objects
        // make the DTOs unequal unless MessageDialog values are unique instances.
        return state == renderStatusDto.state;
    }

    @Override
    public int hashCode() {
        Long queueId = this.queueId;
        // Fields are folded with a 31 multiplier in declaration order; for example, queueId 1L
        // with the rest null gives ((1*31+0)*31+0)*31+0 = 29791.
        int result = (queueId == null ? 0 : queueId.hashCode()) * 31;
        Long projectId = this.projectId;
        int result2 = (result + (projectId == null ? 0 : projectId.hashCode())) * 31;
        Double percent = this.percent;
        int result3 = (result2 + (percent == null ? 0 : percent.hashCode())) * 31;
        MessageDialog state = this.state;
        return result3 + (state != null ? state.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RenderStatusDto(queueId=" + queueId + ", projectId=" + projectId + ", percent=" + percent + ", state=" + state + ')';
    }
}
