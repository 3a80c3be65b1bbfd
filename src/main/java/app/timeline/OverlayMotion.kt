/*
 * Holds the in, out and loop motion of an overlay as one read-only value, with field-by-field
 * equality and hashing and a copy that swaps only the chosen motions.
 */
package app.timeline

class OverlayMotion(
    val inMotionType: MotionItem,
    val outMotionType: MotionItem,
    val loopMotionType: MotionItem
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is OverlayMotion) {
            return this.inMotionType == other.inMotionType &&
                    this.outMotionType == other.outMotionType &&
                    this.loopMotionType == other.loopMotionType
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the three motions in declaration order with the 31 multiplier, so the hash matches
        // equals.
        var result = inMotionType.hashCode()
        result = (31 * result) + outMotionType.hashCode()
        result = (31 * result) + loopMotionType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverlayMotion(inMotionType=" + inMotionType +
                ", outMotionType=" + outMotionType +
                ", loopMotionType=" + loopMotionType + ')'
    }

    /**
     * Each parameter defaults to the current value, so copy(outMotionType = m) changes only the
     * out motion.
     */
    fun copy(
        inMotionType: MotionItem = this.inMotionType,
        outMotionType: MotionItem = this.outMotionType,
        loopMotionType: MotionItem = this.loopMotionType,
    ): OverlayMotion = OverlayMotion(inMotionType, outMotionType, loopMotionType)
}
