package dimens

/** Density-independent pixels to the screen's pixels. */
object DpConverter {
    fun dpToPx(dp: Int): Int = app.collect.dpToPx(dp)
}
