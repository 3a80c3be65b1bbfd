/*
 * Render status for a failed render, holding an int message and the project id; equality needs
 * both to match.
 */
package app.render;

import app.state.actions.HashHelper;

import v4.HashUtils;

public final class RenderFail extends RenderStatus {
    public final long projectId;
    public final int message;

    /**
     * The message comes first in the parameter list, before the project id.
     */
    public RenderFail(int message, long projectId) {
        this.message = message;
        this.projectId = projectId;
    }

    @Override
    public final long getProjectId() {
        return this.projectId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderFail)) {
            return false;
        }
        RenderFail renderFail = (RenderFail) obj;
        return this.message == renderFail.message && this.projectId == renderFail.projectId;
    }

    @Override
    public final int hashCode() {
        // Starts from the message hash times 31 and passes it, the project id and 31 to
        // HashUtils.combineHash.
        return HashUtils.combineHash(Integer.hashCode(this.message) * 31, this.projectId, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RenderFail(message=");
        builder.append(this.message);
        builder.append(", projectId=");
        // The text ends with a fixed queueId=null part, as this class has no queue id field.
        return HashHelper.appendAndFinish(this.projectId, ", queueId=null)", builder);
    }
}
