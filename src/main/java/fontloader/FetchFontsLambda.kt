package fontloader

import app.account2.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Flow body that emits the list loaded for [kind], or an empty list when loading fails.
 * For kind 2 nothing is loaded unless the user flag of [FontConfig.prefs] is set.
 */
internal suspend fun FlowCollector<Any?>.fetchFontsLambda(kind: Int, config: FontConfig) {
    // Kind 2 falls to the getUserColors branch, so a signed-out user gets an empty list and no
    // request is made.
    if (kind == 2 && !config.prefs.isLoggedIn.first()) {
        emit(emptyList<Any?>())
        return
    }
    val apiResult = withContext(config.settings.io) { fetchFontListLambda(kind, config) }
    // Any non-Success result is emitted as an empty list, so collectors never see an error.
    if (apiResult is Success<*>) emit(apiResult.data!!) else emit(emptyList<Any?>())
}
