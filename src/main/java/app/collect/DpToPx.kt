package app.collect

import android.content.res.Resources
import kotlin.math.roundToInt

/** A length in dp as whole pixels at the screen's density. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** The receiver, a length in dp, as whole pixels at the screen's density. */
val Int.dpToPx: Int
    get() = dpToPx(this)

/** The receiver, a length in dp, as whole pixels (the call form the timeline's views use). */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)
