/*
 * Holds the video export screen's MVI state and serves lookups to the export helpers. Construction
 * wires the repository's project, loading and busy flows, the sync manager's projects flow and the
 * render events, together with viewModelScope, into observer objects bound to this view model. The
 * companion functions take the view model explicitly. Two resolve a QualityItem to a quality id or
 * a video URL from the project's videos, one formats timestamps, and requestExport passes an
 * EditorCoroutine to a0_2.A.
 */
package app.videoexport

import app.coroutines5.ActionCoroutine
import app.analytics.AnalyticsTracker
import billing.ClientFactory
import app.ixlevel.IxleVelScreenViewState
import com.lanrovo.core.base.mvi.BaseMviViewModel
import app.editor.EditorCoroutine
import app.editor.FlowBridge
import lk0.a0_2
import app.message.ProjectSyncManager
import mvisupport.MviDelegate
import app.stock.o_2
import app.pipeline.ProjectRepository
import projectactions.ProjectDataSource
import app.projects3.Owner
import projectstate.ProjectStateHolder
import app.quality.FreeQualityItem
import app.quality.Hd1080QualityItem
import app.quality.Hd360QualityItem
import app.quality.Hd720QualityItem
import app.quality.QualityBottomSheetType
import app.quality.QualityItem
import app.quality.Uhd4kQualityItem
import app.render.RenderViewModel
import app.render.VideoDownloader
import subscriptions.SubscriptionsStateBuilder
import tasks.BusyObserver
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Starts from IxleVelScreenViewState.EMPTY. repository must be a ProjectRepository and stateHolder
 * a ProjectSyncManager, because init casts both; any other implementation throws during
 * construction.
 */
class VideoExportViewModel(@JvmField val repository: ProjectDataSource, @JvmField val sessionStore: VideoDownloader, @JvmField val videoGateway: ClientFactory, @JvmField val projectSource: RenderViewModel, @JvmField val analytics: AnalyticsTracker, @JvmField val stateHolder: ProjectStateHolder) :
    BaseMviViewModel<IxleVelScreenViewState>(IxleVelScreenViewState.EMPTY, MviDelegate(6)) {

  init {
    val projectRepository = repository as ProjectRepository
    o_2.C(o_2.n(projectRepository.getProjectsFlow(), projectRepository.loading, (stateHolder as ProjectSyncManager).projectsFlow, SubscriptionsStateBuilder(this, null, 1)), viewModelScope)
    val projectRepository2 = repository as ProjectRepository
    o_2.C(FlowBridge(projectRepository2.busy, 20, BusyObserver(this, null, 22)), viewModelScope)
    val renderViewModel = projectSource
    o_2.C(FlowBridge(renderViewModel.renderEvents, 20, ActionCoroutine(this, null, 13)), viewModelScope)
  }

  companion object {
    fun formatTimestamp(viewModel: VideoExportViewModel, input: String?): String {
      // The input pattern treats Z as literal text, so no offset is parsed; setting GMT makes the
      // text read as UTC. The output uses the device's locale and time zone, written as
      // month.day.year hours:minutes.
      val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("en", "US", "POSIX")).apply { timeZone = TimeZone.getTimeZone("GMT") }
      val outputFormat = SimpleDateFormat("MM.dd.yyyy HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getDefault() }
      // A null input is parsed as an empty string; it and any malformed input give "".
      return runCatching { inputFormat.parse(input ?: "") }.getOrNull()?.let { outputFormat.format(it) }
          ?: ""
    }

    /**
     * Returns null when the project has no videos. The videos are only checked for existence; the
     * id depends on the quality alone.
     */
    suspend fun getQualityId(viewModel: VideoExportViewModel, projectId: Long, type: QualityItem): Int? {
      (viewModel.repository as ProjectRepository).getMyVideos(projectId)
          ?: return null

      // Works in two steps: the item becomes a key, then the key becomes an Owner quality id. For
      // example, Uhd4kQualityItem gives "hd2160", which has no branch, so the result is -1.
      // FreeQualityItem gives "free" and then the id of Owner.FastPreview.
      val qualityKey = when (type) {
        is FreeQualityItem -> "free"
        is Hd360QualityItem -> "hd360"
        is Hd720QualityItem -> "hd720"
        is Hd1080QualityItem -> "hd1080"
        is Uhd4kQualityItem -> "hd2160"
      }

      // keys without a matching render quality yield -1
      return when (qualityKey) {
        "hd720" -> Owner.qualityId(Owner.HD720)
        "free" -> Owner.qualityId(Owner.FastPreview)
        "hd1080" -> Owner.qualityId(Owner.HD1080)
        else -> -1
      }
    }

    /**
     * Returns null when the project has no videos. Otherwise urlForQuality receives the same key
     * strings that getQualityId builds; for example, Uhd4kQualityItem asks for "hd2160".
     */
    suspend fun getVideoUrl(viewModel: VideoExportViewModel, projectId: Long, type: QualityItem): String? {
      val videos = (viewModel.repository as ProjectRepository).getMyVideos(projectId)
          ?: return null

      return videos.urlForQuality(
          when (type) {
            is FreeQualityItem -> "free"
            is Hd360QualityItem -> "hd360"
            is Hd720QualityItem -> "hd720"
            is Hd1080QualityItem -> "hd1080"
            is Uhd4kQualityItem -> "hd2160"
          }
      )
    }

    fun requestExport(viewModel: VideoExportViewModel, projectId: Long, sheetType: QualityBottomSheetType) {
      // This function does not suspend; it passes viewModelScope and an EditorCoroutine carrying
      // the view model, projectId and sheetType to a0_2.A.
      a0_2.A(viewModel.viewModelScope, null, null, EditorCoroutine(viewModel, projectId, sheetType, null, 13), 3)
    }
  }
}
