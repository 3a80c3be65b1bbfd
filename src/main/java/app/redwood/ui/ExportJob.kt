package app.redwood.ui

import kotlinx.coroutines.CoroutineScope
import redwood.RedwoodExportViewModel
import kotlin.coroutines.Continuation

/**
 * The export screen's export job (ExportClickListener's else: the project is exported again):
 * kind 1 renders it anew.
 */
class ExportJob(
    private val viewModel: RedwoodExportViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) viewModel.export()
    }
}
