/*
 * Value for one loaded page: its projects, a rawCount, and whether more pages exist. Two pages are
 * equal only when all three match, with the lists compared element by element in order.
 */
package app.projects.state;

import com.google.android.gms.internal.ads.hd0_2;

import java.util.ArrayList;

import v4.HashUtils;

/**
 * <p>
 * Represents the current visible page
 * </p>
 */
public final class VisiblePage {
    public final ArrayList projects;
    public final int rawCount;
    public final boolean hasMore;

    /**
     * The constructor takes rawCount first, then projects, then hasMore, which differs from the
     * field and toString order.
     */
    public VisiblePage(int rawCount, ArrayList projects, boolean hasMore) {
        this.projects = projects;
        this.rawCount = rawCount;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VisiblePage) {
                VisiblePage visiblePage = (VisiblePage) obj;
                if (this.projects.equals(visiblePage.projects) && this.rawCount == visiblePage.rawCount && this.hasMore == visiblePage.hasMore) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode adds 1231 for true or 1237 for false on top of the combined list and
        // count hash.
        return Boolean.hashCode(this.hasMore) + HashUtils.combine(this.rawCount, this.projects.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VisiblePage(projects=");
        sb.append(this.projects);
        sb.append(", rawCount=");
        sb.append(this.rawCount);
        sb.append(", hasMore=");
        return hd0_2.o(sb, this.hasMore, ')');
    }
}
