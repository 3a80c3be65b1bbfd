package dimension

import app.collect.dpToPx

/** The receiver, a length in dp, as whole pixels at the screen's density. */
val Int.dp: Int get() = dpToPx(this)
