/*
 * Prepare event holding the timeline item ids whose preparation began; equality and hash depend
 * only on that list.
 */
package app.quaverio.action;

import app.util.CollectionUtils;

import java.util.ArrayList;

public final class PrepareStarted extends PrepareEvent {
    public final ArrayList timelineItemIds;

    public PrepareStarted(ArrayList timelineItemIds) {
        this.timelineItemIds = timelineItemIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrepareStarted)) {
            return false;
        }
        PrepareStarted prepareStarted = (PrepareStarted) obj;
        return this.timelineItemIds.equals(prepareStarted.timelineItemIds);
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both use only the list's contents, so equal lists always give
        // equal hashes.
        return this.timelineItemIds.hashCode();
    }

    @Override
    public final String toString() {
        // CollectionUtils.appendAndClose is given the prefix, the list and the closing
        // parenthesis.
        StringBuilder builder = new StringBuilder("PrepareStarted(timelineItemIds=");
        return CollectionUtils.appendAndClose(builder, this.timelineItemIds, ')');
    }
}
