/*
 * Value type keyed by a single project id, with equality and hash depending only on projectId.
 */
package app.userdata;

import app.state.actions.HashHelper;

public final class UserProjectInfo {

    public final long projectId;

    public UserProjectInfo(long projectId) {
        super();
        this.projectId = projectId;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof UserProjectInfo)){
            result = false;
        } else {
            UserProjectInfo info = (UserProjectInfo)other;
            if (!(this.projectId == info.projectId)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The true term always adds 1231, so id 5 gives 5 * 31 + 1231 = 1386.
        return Long.hashCode(this.projectId) * 31 + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserProjectInfo(projectId=");
        // The text always ends with hasSkippedMusic=true, which is a fixed string and not a field.
        return HashHelper.appendAndBuild(this.projectId, ", hasSkippedMusic=true)", builder);
    }

}
