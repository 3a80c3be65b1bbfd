package utils

/** The receiver, a length in dp, as whole pixels at the screen's density. */
fun Int.dpToPx(): Int = app.collect.dpToPx(this)
