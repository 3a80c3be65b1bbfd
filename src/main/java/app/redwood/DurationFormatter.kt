package app.redwood

import java.util.Locale

/** A project's length as the export settings show it: minutes and seconds ("01:05"). */
class DurationFormatter {
    fun format(durationUs: Long): String {
        val seconds = durationUs / 1_000_000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
