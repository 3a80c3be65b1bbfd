package fontloader

import app.account2.ExamSource
import app.account2.Success
import app.account2.UserSessionManager
import app.api.EditorApi
import app.inspiration.ProjectRequestLambda
import app.mapping.CollectorFlow
import app.redwood.ui.ResumableTask
import app.ui2.ActionCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.stock.v1_2

/**
 * Loads the font lists once and keeps them in [fontsState].
 */
internal class FontRepository(
    val api: EditorApi,
    val timeout: Long,
    val settings: ExamSource,
    val prefs: UserSessionManager
) {
    /**
     * Null means "not loaded yet"; getFontsOrLoad depends on this.
     */
    val fontsState = MutableStateFlow<FontBundle?>(null)

    val fontsFlow =
        CollectorFlow(v1_2(fontsState, ResumableTask(this, 26)), 21)

    /**
     * First call loads the lists; later calls return the cached value.
     */
    suspend fun getFontsOrLoad(id: Long): FontBundle? {
        // fetchFontList always returns a bundle, so after the first call the cached value is never
        // null. A failed load is cached as empty lists and is not retried.
        if (fontsState.value == null) {
            fontsState.value = fetchFontList(id)
        }
        return fontsState.value
    }

    suspend fun fetchFontList(id: Long): FontBundle {
        // This request finishes before the user flag is read.
        val apiResult = withContext(settings.io, ProjectRequestLambda(this, id, 11))

        // The second list is only requested while the user flag is set.
        val families: List<*> = if (!prefs.isLoggedIn.first()) {
            emptyList<Any?>()
        } else {
            val familyApiResult = withContext(settings.io, ActionCoroutine(this, 5))
            // A null data value becomes an empty list, whatever the result type.
            familyApiResult.data as List<*>? ?: emptyList<Any?>()
        }

        // A failed main request still produces a bundle, with empty fonts, so callers need no
        // error branch.
        return if (apiResult is Success<*>) {
            FontBundle(families, apiResult.data!! as List<*>)
        } else {
            FontBundle(families, emptyList<Any?>())
        }
    }
}
