/*
 * Render status holding an int message and a project id. Both fields take part in equality and
 * hashing, so two failures for the same project with different messages are distinct values.
 */
package app.render.status;

import app.common.text.HashUtil;
import app.ui.templates.ReflectionUtils;

public final class RenderFail extends ProjectRenderStatus {
    public final int message;
    public final long projectId;

    public RenderFail(int message, long projectId) {
        this.message = message;
        this.projectId = projectId;
    }

    @Override
    public final long projectId() {
        return this.projectId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenderFail)) {
            return false;
        }
        RenderFail fail = (RenderFail) other;
        // The message is compared first, and the id is checked only when the messages match.
        if (this.message != fail.message) {
            return false;
        }
        return this.projectId == fail.projectId;
    }

    @Override
    public int hashCode() {
        // The seed is the message's hash times 31, and it is then passed with the project id and
        // the multiplier 31 to HashUtil.combineHash.
        int hash = Integer.hashCode(this.message) * 31;
        return HashUtil.combineHash(hash, this.projectId, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RenderFail(message=");
        sb.append(this.message);
        sb.append(", projectId=");
        return ReflectionUtils.appendLongAndString(this.projectId, ", queueId=null)", sb);
    }
}
