package logging

import android.content.Context

/**
 * Holds the context whose files folder takes the "logs" folder of the file log.
 */
class FileLogManager(val context: Context)
