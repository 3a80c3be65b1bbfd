/*
 * Pairs an optional decoder id with a time range and gives the pair value equality, so equal pairs
 * match as map keys or set members.
 */
package app.timeline

import time.TimeRange

class DecoderIdTimeRange(
    val decoderId: Int?,
    val timeRange: TimeRange
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is DecoderIdTimeRange) {
            return this.decoderId == other.decoderId &&
                    this.timeRange == other.timeRange
        }
        return false
    }

    override fun hashCode(): Int {
        // A null decoder id adds 0, so two pairs with null ids and equal ranges hash alike.
        var result = decoderId?.hashCode() ?: 0
        result = 31 * result + timeRange.hashCode()
        return result
    }

    override fun toString(): String {
        return "DecoderIdTimeRange(decoderId=$decoderId, timeRange=$timeRange)"
    }

}
