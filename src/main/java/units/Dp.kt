package units

import app.collect.dpToPx as toPx

/** This many dp in pixels on the device. */
fun Int.dpToPx(): Int = toPx(this)

/** [dp] in pixels on the device (CenterSlider's sizes). */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = toPx(dp)
