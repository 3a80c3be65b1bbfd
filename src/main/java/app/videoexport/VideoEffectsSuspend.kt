/*
 * Runs one of three project actions, chosen by variant, for VideoExportViewModel. Variants 0 and 1
 * pass a ProjectActionRunner and the repository's io dispatcher to a0_2.M. The two runners differ
 * only in their last argument, 1 or 2. Variant 0 reads the result as an ActionResult and may
 * rewrite the sync manager's shared projects list; variant 1 reads it as an ApiResult and maps
 * failures to dialogs. Any other variant loads the project's videos and export options and sends a
 * sorted export dialog.
 */
package app.videoexport

import account.AccountDispatchers
import account.ApiResult
import account.ApiSuccess
import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import billing.ExportOptionPremium
import billing.ExportOptionWatermark
import billing.ProjectExportOption
import app.ixlevel.OnExportClick
import ixlevel.SetLoading
import app.ixlevel.ShowDialog2
import app.ixlevel.ShowGlobalDialog
import ixlevel.ShowSyncError
import app.ixlevel.UpdateExportDialog
import com.lanrovo.videocore.TooManyProjectsException
import dialogs.GlobalDialogType
import dialogs.TemplateDialogType
import app.export2.SortComparator
import export.ExportBottomSheetItem
import export.ExportModel
import filters.ProjectIdPredicate
import app.collect.n_2
import lk0.a0_2
import app.message.ProjectSyncManager
import app.pipeline.ProjectActionRunner
import app.pipeline.ProjectRepository
import projectactions.ActionDone
import projectactions.ActionError
import projectactions.ActionResult
import projectactions.ActionSkipped

class VideoEffectsSuspend(
    @JvmField val viewModel: VideoExportViewModel,
    @JvmField val projectId: Long,
    @JvmField val variant: Int,
) {
  suspend operator fun invoke() {
    when (variant) {
      0 -> run {
        // repository must be a ProjectRepository and its dispatchers AccountDispatchers; otherwise
        // these casts throw before any loading state is sent.
        val projectRepository = viewModel.repository as ProjectRepository
        viewModel.effectChannel.o(SetLoading(true))
        // The result is cast to ActionResult, so any other return type throws ClassCastException
        // here.
        when (val result = a0_2.M((projectRepository.dispatchers as AccountDispatchers).io, ProjectActionRunner(projectRepository, projectId, null, 1)) as ActionResult) {
          is ActionDone -> {
            val projectsState = (viewModel.stateHolder as ProjectSyncManager).projectsState
            // compare-and-set retry loop on the shared list
            do {
              // current is reread on every pass; if another writer changes projectsState after the
              // read, compareAndSet returns false and the edit is redone on the fresh value, so no
              // concurrent change is lost.
              val current = projectsState.value
              val updated = n_2.S0(current as List<*>)
              n_2.E0(updated, ProjectIdPredicate(projectId, 2))
            } while (!projectsState.compareAndSet(current, updated))
            // ShowSyncError goes out only after the state update has succeeded, and it carries the
            // code from the ActionDone result.
            viewModel.sendEffect(ShowSyncError(result.code))
          }

          // ActionSkipped sends nothing, while ActionError opens the per-project generic error
          // dialog.
          ActionSkipped -> Unit
          ActionError -> viewModel.sendEvent(ShowDialog2(projectId, TemplateDialogType.GENERIC_ERROR))
        }
        // Reached after every ActionResult case, including ActionSkipped and ActionError, so the
        // earlier SetLoading(true) is always paired with false once a0_2.M returns.
        viewModel.effectChannel.o(SetLoading(false))
      }

      1 -> run {
        val projectRepository = viewModel.repository as ProjectRepository
        // Unlike variant 0, this branch sends no loading state, and the result is read as
        // ApiResult.
        val result = a0_2.M((projectRepository.dispatchers as AccountDispatchers).io, ProjectActionRunner(projectRepository, projectId, null, 2)) as ApiResult<*>
        when (result) {
          is ApiSuccess<*> -> Unit
          else -> if (result.error is TooManyProjectsException) {
            viewModel.sendEffect(ShowGlobalDialog(GlobalDialogType.TOO_MANNY_PROJECT, AnalyticsData(SourceInfo.TEMPLATE_PROJECTS, reason = ReasonInfo.PROJECTS_CREATION_LIMIT)))
          } else {
            viewModel.sendEvent(ShowDialog2(projectId, TemplateDialogType.GENERIC_ERROR))
          }
        }
      }

      else -> run {
        // With no videos for the project it returns early, so neither OnExportClick nor a dialog
        // update is sent.
        val myVideos = (viewModel.repository as ProjectRepository).getMyVideos(projectId)
            ?: return
        // OnExportClick is sent before the options request, so it goes out even when that request
        // fails.
        viewModel.sendEvent(OnExportClick)
        val result = viewModel.videoGateway.getExportOptions(projectId, myVideos.templateId) as ApiResult<*>
        // A non-success result or null data sends no UpdateExportDialog at all.
        val listItems = result.data as List<ProjectExportOption>?
        if (result is ApiSuccess<*> && listItems != null) {
          // The options are sorted with SortComparator(3), and each becomes an ExportModel wrapped
          // in an ExportBottomSheetItem, keeping the sorted order.
          viewModel.sendEvent(
              UpdateExportDialog(
                  projectId,
                  listItems.sortedWith(SortComparator(3))
                      .map { item ->
                        val option = item.option
                        // isWatermark comes from hasWatermark for watermark options and is false
                        // for premium ones; isPremium is true only for ExportOptionPremium. The
                        // when has no else, so these two types must cover every option.
                        ExportModel(
                            projectId = projectId,
                            isWatermark = when (option) {
                              is ExportOptionWatermark -> option.hasWatermark
                              is ExportOptionPremium -> false
                            },
                            isPremium = (option is ExportOptionPremium),
                            exportOption = option,
                            videoQualities = item.quality,
                        )
                      }
                      .map { exportModel -> ExportBottomSheetItem(exportModel) }
              )
          )
        }
      }
    }
  }
}
