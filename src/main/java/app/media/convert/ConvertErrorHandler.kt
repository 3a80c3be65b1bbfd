package app.media.convert

import app.progress.ErrorResult
import gallery.MediaError
import kotlinx.coroutines.flow.FlowCollector
import reporting.ErrorReporter

// i selects which error value is emitted: 0 reports and emits Error, 1 emits MediaError, else ErrorResult.
suspend fun <T> FlowCollector<Any?>.convertErrorHandler(
    i: Int,
    e: Throwable
) {
    when (i) {
        0 -> {
            // Reporting comes before emit, so the error is reported even if emit throws.
            ErrorReporter.getInstance().report(e)
            emit(Error<T>(e))
        }

        1 -> emit(MediaError(e))
        else -> emit(ErrorResult(e))
    }
}
