package util

/** The receiver, a length in dp, as whole pixels at the screen's density. */
val Int.dp: Int get() = app.collect.dpToPx(this)
