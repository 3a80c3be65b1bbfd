/*
 * A value holder that pairs an item id and index with a start value. All three fields take part in
 * equality, hashing and the text form, and start is handled through ki0.b_2 helpers rather than
 * raw long comparison or printing.
 */
package app.timeline;

public final class ReorderedItemInfo {
    public final int itemId;
    public final int index;
    public final long start;

    /**
     * Callers pass start second and index third, which differs from the field order.
     */
    public ReorderedItemInfo(int id, long start, int index) {
        this.itemId = id;
        this.index = index;
        this.start = start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReorderedItemInfo)) {
            return false;
        }
        ReorderedItemInfo other = (ReorderedItemInfo) obj;
        if (this.itemId != other.itemId) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        // start is compared through ki0.b_2.g rather than with !=.
        if (!ki0.b_2.g(this.start, other.start)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode starts from itemId times 31, and v4.d_2.d folds index into that value.
        int hashCode = Integer.hashCode(this.itemId) * 31;
        int combined = v4.d_2.d(this.index, hashCode, 31);
        ki0.a_2 durationCompanion = ki0.b_2.r;
        // Long.hashCode xors the two 32-bit halves of start, so start 5 gives 5.
        int hashCode2 = Long.hashCode(start);
        return hashCode2 + combined;
    }

    @Override
    public final String toString() {
        int i = this.itemId;
        int id = this.index;
        String durationToStringImpl = ki0.b_2.B(this.start);
        StringBuilder sb = new StringBuilder("ReorderedItemInfo(itemId=");
        sb.append(i);
        sb.append(", index=");
        sb.append(id);
        sb.append(", start=");
        sb.append(durationToStringImpl);
        sb.append(")");
        return sb.toString();
    }
}
