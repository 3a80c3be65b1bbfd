/*
 * Coroutine work behind the duplicate and export options. One duplicates a project on the IO
 * dispatcher and turns the result into a dialog. The other loads a project's export options and
 * fills the export sheet with them. Both are launched from the option handler's coroutineScope.
 */
package app.myvideos

import app.billing.FreeState
import app.billing.ProjectExportOption
import app.billing.PurchaseState
import app.ixlevel.OnExportClick
import app.ixlevel.ShowDialog2
import app.ixlevel.ShowGlobalDialog
import app.ixlevel.UpdateExportDialog
import app.export.ExportBottomSheetItem
import app.export.ExportModel
import app.network2.FatalError
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import cloud.GlobalDialogType
import cloud.ProjectStateError
import com.lanrovo.videocore.TooManyProjectsException
import kotlinx.coroutines.withContext

internal suspend fun DownloadViewModel.duplicateAndCheckLimit(projectId: Long) {
    // Duplication runs on the repository's IO dispatcher, and its result is handled back on the
    // caller's context.
    val res = withContext(
        repository.dispatchers.io,
    ) {
        repository.duplicate(projectId)
    }
    if (res !is FatalError) {
        val e = res.cause
        // A TooManyProjectsException cause shows the global too-many-projects dialog with paywall
        // analytics data for the project-creation limit; any other cause shows the project error
        // dialog.
        if (e is TooManyProjectsException) {
            emitEffect(ShowGlobalDialog(GlobalDialogType.TOO_MANNY_PROJECT, PaywallAnalyticsData(PaywallAnalyticsSource.TEMPLATE_PROJECTS, reason = PaywallReason.PROJECTS_CREATION_LIMIT)))
        } else {
            dispatch(ShowDialog2(projectId, ProjectStateError))
        }
    }
}

internal suspend fun DownloadViewModel.loadExportOptions(projectId: Long) {
    // Returns without opening the export dialog when getVideos finds no project. Otherwise the
    // dialog opens before the subscription load finishes and receives its items later.
    val projectDto = repository.getVideos(projectId) ?: return
    dispatch(OnExportClick)
    val result = exportStore.loadSubscription(projectId, projectDto.maxQuality)
    val optionItems = result.value as List<ProjectExportOption>?
    if (result is FatalError && optionItems != null) {
        // Options are sorted by quality in ascending order. FreeState gives watermark from its
        // withWatermark flag and hasSubscribe false; PurchaseState gives no watermark and
        // hasSubscribe true. For example, FreeState with withWatermark true gives (true, false).
        val exportModels = optionItems.sortedWith(compareBy { it.quality }).map { option ->
            val (hasWatermark, hasSubscribe) = when (val payment = option.payment) {
                is FreeState -> payment.withWatermark to false
                is PurchaseState -> false to true
            }
            ExportModel(
                templateId = projectId,
                watermark = hasWatermark,
                hasSubscribe = hasSubscribe,
                payment = option.payment,
                quality = option.quality,
            )
        }
        val items = exportModels.map(::ExportBottomSheetItem)
        dispatch(UpdateExportDialog(projectId, items))
    }
}
