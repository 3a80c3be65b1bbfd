package app.mediautil

import java.util.Locale
import kotlin.math.roundToInt

object CommonUtils {
    /** A length in seconds as minutes and seconds, e.g. 65.4 as "1:05". */
    @JvmStatic
    fun formatDurationSeconds(seconds: Double): String {
        val whole = seconds.roundToInt()
        return String.format(Locale.US, "%d:%02d", whole / 60, whole % 60)
    }
}
