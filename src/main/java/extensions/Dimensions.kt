package extensions

/** This many dp in pixels on the device (AdjustFragment's list padding). */
fun Int.dpToPx(): Int = app.collect.dpToPx(this)
