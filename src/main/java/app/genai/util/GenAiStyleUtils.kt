package app.genai.util

import android.content.res.Resources
import kotlin.math.roundToInt

object GenAiStyleUtils {
    /** [dp] in pixels of the device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
