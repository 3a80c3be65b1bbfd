package logging

import java.util.TimeZone

/**
 * Settings of the file log: the time zone its lines are stamped in.
 */
object FileLogConfig {
    var timeZone: TimeZone = TimeZone.getDefault()
}
