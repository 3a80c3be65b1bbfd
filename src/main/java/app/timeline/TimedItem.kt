package app.timeline

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

interface TimedItem : Comparable<TimedItem>, Cloneable {
    /** An id that can be used to distinguish items  */
    fun getId(): Int

    fun getStart(): Long

    fun getEnd(): Long

    fun setStart(start: Long)

    fun setEnd(end: Long)

    /**
     * Negative whenever end is before start.
     */
    fun getDuration(): Long {
        return getEnd() - getStart()
    }

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    fun isValid(): Boolean {
        return true
    }

    /**
     * Equal starts yield 0 only for equal items; otherwise 1, so a TreeSet keeps both items
     * instead of dropping one as a duplicate.
     */
    override operator fun compareTo(other: TimedItem): Int {
        val res = getStart().compareTo(other.getStart())
        if (res == 0 && !this.equals(other)) {
            return 1 // make non-equal items unequal again
        }
        return res
    }

    /**
     * Raw values are read as microseconds: a duration of 1_500_000 becomes 1.5s.
     */
    fun getDurationMicros(): Duration {
        return getDuration().toDuration(DurationUnit.MICROSECONDS)
    }

    fun getStartMicros(): Duration {
        return getStart().toDuration(DurationUnit.MICROSECONDS)
    }

    fun getEndMicros(): Duration {
        return getEnd().toDuration(DurationUnit.MICROSECONDS)
    }
}
