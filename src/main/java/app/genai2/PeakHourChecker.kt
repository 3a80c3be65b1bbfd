/*
 * Chooses the price period from the current UTC hour. Hours 14 through 19 inclusive, meaning 14:00
 * to 19:59 UTC, are PEAK; for example, 20:05 is NORMAL.
 */
package app.genai2

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal object PeakHourChecker {

    private val UTC = TimeZone.getTimeZone("UTC")

    fun currentPricePeriod(): PricePeriod {
        val now = Date()

        val calendar = Calendar.getInstance(UTC).apply {
            time = now
        }

        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        return if (hour in 14..19) {
            PricePeriod.PEAK
        } else {
            PricePeriod.NORMAL
        }
    }
}
