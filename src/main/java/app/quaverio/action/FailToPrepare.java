/*
 * Prepare event carrying the timeline item ids that failed and the error, with value equality over
 * both.
 */
package app.quaverio.action;

import java.util.ArrayList;

public final class FailToPrepare extends PrepareEvent {
    public final ArrayList timelineItemIds;
    public final PrepareError error;

    public FailToPrepare(ArrayList timelineItemIds, PrepareError error) {
        this.timelineItemIds = timelineItemIds;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailToPrepare)) {
            return false;
        }
        FailToPrepare failToPrepare = (FailToPrepare) obj;
        // Ids compare by list contents and the error by identity; e.g. two events with equal id
        // lists and the same error object are equal.
        return this.timelineItemIds.equals(failToPrepare.timelineItemIds)
                && this.error == failToPrepare.error;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.timelineItemIds.hashCode() * 31;
        PrepareError error = this.error;
        // A null error adds 0, so the hash is then 31 times the list's hash.
        return hashCode + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "FailToPrepare(timelineItemIds=" + this.timelineItemIds + ", error=" + this.error + ")";
    }
}
