package logging

import java.util.logging.Logger

/**
 * The java.util.logging logger that the file log writes through; LanrovoApp gives it the
 * rotating FileHandler.
 */
class FileLogger : Logger("lanrovo.filelog", null)
