package app.timeline

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

interface TimedItem : Comparable<TimedItem>, Cloneable {
    /** An id that can be used to distinguish items  */
    val id: Int

    var start: Long

    var end: Long

    /**
     * Negative whenever end is before start.
     */
    val duration: Long
        get() = end - start

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    public override fun clone(): TimedItem

    fun isValid(): Boolean {
        return true
    }

    /**
     * Equal starts yield 0 only for equal items; otherwise items are ordered by id, so a TreeSet keeps both items
     * instead of dropping one as a duplicate.
     */
    override operator fun compareTo(other: TimedItem): Int = compareByStart(other)

    fun compareByStart(other: TimedItem): Int {
        val res = start.compareTo(other.start)
        if (res == 0 && !this.equals(other)) {
            return id.compareTo(other.id) // make non-equal items unequal again
        }
        return res
    }

    /**
     * Raw values are read as microseconds: a duration of 1_500_000 becomes 1.5s.
     */
    fun getDurationMicros(): Duration {
        return duration.toDuration(DurationUnit.MICROSECONDS)
    }

    fun getStartMicros(): Duration {
        return start.toDuration(DurationUnit.MICROSECONDS)
    }

    fun getEndMicros(): Duration {
        return end.toDuration(DurationUnit.MICROSECONDS)
    }
}
