package app.timeline

// kind 0 keeps transitions whose (start, end) pair is not in ids; otherwise those whose end id is not in ids
class TransitionFilter(private val kind: Int, private val ids: Set<Any?>) : (TransitionTimelineItem) -> Boolean {
    /**
     * true means keep the item; a null end id is kept unless ids contains null.
     */
    override fun invoke(item: TransitionTimelineItem): Boolean = when (this.kind) { 0 -> { val t = item; val from = t.startTimelineId; val to = t.endTimelineId; !this.ids.contains(Pair(from, to)) }; else -> { val t = item; !this.ids.contains(t.endTimelineId) } }
}
