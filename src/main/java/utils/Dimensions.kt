package utils

/** The receiver, a length in dp, as whole pixels at the screen's density. */
fun Int.dpToPx(): Int = app.collect.dpToPx(this)

/** [dp] as whole pixels at the screen's density (RedwoodColorPicker's cursors). */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = app.collect.dpToPx(dp)
