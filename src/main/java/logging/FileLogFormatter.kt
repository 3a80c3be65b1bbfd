package logging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.LogRecord

/**
 * One line a record: time (in FileLogConfig's time zone), level, logger message.
 */
class FileLogFormatter : Formatter() {
    override fun format(record: LogRecord): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        dateFormat.timeZone = FileLogConfig.timeZone
        return dateFormat.format(Date(record.millis)) + " " + record.level + " " + formatMessage(record) + "\n"
    }
}
