package app.timeline

/** A video or a picture of the main track: its colour adjustments are set by the adjust tool (AdjustFragment). */
interface Clip : TimedItem {
    fun setAdjustment(adjustment: Adjustment)
}
