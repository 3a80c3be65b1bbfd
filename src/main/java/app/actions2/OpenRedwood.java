/*
 * Navigation effect that carries a media list, with equality and hashing delegated to that list,
 * so two effects with equal lists in the same order count as the same.
 */
package app.actions2;

import java.util.List;

public final class OpenRedwood extends NavigationEvent {
    public final Object mediaList;

    /**
     * The list must be non-null, because equals and hashCode both dereference it.
     */
    public OpenRedwood(List mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenRedwood)) return false;
        OpenRedwood that = (OpenRedwood) other;
        if (!this.mediaList.equals(that.mediaList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.mediaList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OpenRedwood(mediaList=");
        sb.append(this.mediaList);
        sb.append(')');
        return sb.toString();
    }
}
