/*
 * Immutable editor event for a video trim in one area of a screen under a template, with value
 * equality over all three ids.
 */
package app.actions;

import app.coroutine.TextFormat;

import app.common.text.HashUtil;

public final class VideoTrimEvent extends EditorEvent {
    public final int areaId;
    public final long screenId;
    public final long templateId;

    /**
     * Arguments come as screenId, templateId, areaId, which differs from the field order, so
     * callers must pass them in this order.
     */
    public VideoTrimEvent(long screenId, long templateId, int areaId) {
        this.areaId = areaId;
        this.screenId = screenId;
        this.templateId = templateId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoTrimEvent)) return false;
        VideoTrimEvent that = (VideoTrimEvent) other;
        if (this.areaId != that.areaId) return false;
        if (this.screenId != that.screenId) return false;
        if (this.templateId != that.templateId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal events always hash alike.
        int result = HashUtil.combine(Integer.hashCode(this.areaId) * 31, this.screenId, 31);
        return Long.hashCode(this.templateId) + result;
    }

    @Override
    public String toString() {
        return TextFormat.appendAndBuild(new StringBuilder("VideoTrimEvent(areaId=").append(this.areaId)
                .append(", screenId=").append(this.screenId).append(", templateId="), this.templateId, ')');
    }
}
