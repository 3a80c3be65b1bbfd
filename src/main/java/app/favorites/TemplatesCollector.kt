/*
 * Drives template loading from the holder's filter flow. It either follows every filter change or
 * loads page 0 once for the current filter, and invoke picks the path by kind.
 */
package app.favorites

import app.result.ApiResult
import com.lanrovo.core.network.templates.model.TemplateDataDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class TemplatesCollector(
    private val repository: TemplatesViewModel,
    private val kind: Int
) {

    // kind 0 follows filter changes, any other kind loads the first page once
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> collectTemplates()
            else -> collectFilter()
        }
    }

    private suspend fun collectTemplates() {
        // debounce waits the delay that debounceMillis returns for each filter before passing it
        // on, and collectLatest cancels a load still running when a newer filter arrives.
        repository.templatesFlow
            .debounce { repository.debounceMillis(it) }
            .collectLatest { filter ->
                if (filter != null) {
                    // Null filters are skipped, each reload starts from page 0, and the returned
                    // result is not used here.
                    repository.loadTemplates(filter, 0)
                }
            }
    }

    private suspend fun collectFilter(): ApiResult<TemplateDataDto>? {
        // With no current filter nothing is loaded and null is returned.
        val filter = repository.templatesFlow.value ?: return null
        return repository.loadTemplates(filter, 0)
    }
}
