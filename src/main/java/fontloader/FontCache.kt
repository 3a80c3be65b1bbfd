package fontloader

import app.account2.ExamSource
import app.api.EditorApi
import app.inspiration.ProjectRequestLambda
import app.mapping.CollectorFlow
import app.redwood.ui.ResumableTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.stock.v1_2

/**
 * Loads a font result once and keeps its data in [fontState].
 */
internal class FontCache(
    val api: EditorApi,
    val timeout: Long,
    val settings: ExamSource
) {
    val fontState = MutableStateFlow<Any?>(null)
    val fontFlow =
        CollectorFlow(v1_2(fontState, ResumableTask(this, 27)), 21)

    /**
     * First call fetches the data; later calls return the cached value.
     */
    suspend fun fetchFont(id: Long): Any? {
        // Null also means "not loaded", so a fetch that yields null data runs again on the next
        // call.
        if (fontState.value == null) {
            val apiResult = withContext(settings.io, ProjectRequestLambda(this, id, 12))
            // The result type is not checked, so whatever data it holds is cached.
            fontState.value = apiResult.data
        }
        return fontState.value
    }
}
