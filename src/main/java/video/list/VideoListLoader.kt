/*
 * Loads pages of the user's exported videos and merges them into a StateFlow. Each loadPage call
 * fetches one page of 19, maps the items to display models and adds them to the items already
 * held. Callers read stateHolder; only loadPage writes the state.
 */
package video.list

import app.model.UserExportModel
import app.model.UserExportState
import app.network.parsing.TemplateRepository
import app.network2.UserSessionManager
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VideoListLoader(
  private val service: TemplateRepository,
  private val settings: UserSessionManager
) {

  private val _state = MutableStateFlow(UserExportState.EMPTY)

  val stateHolder = _state.asStateFlow()

    suspend fun loadPage(page: Int) {
    // Logged-out users trigger no fetch, and the state stays unchanged.
    if (!settings.userFlow.isLoggedIn.value) return

    val result = service.fetchGridItems(
      pageIndex = page,
      perPage = 19
    )
      .getOrNull()
    result?.let { dtoList ->
      val itemsList = _state.value.userExports.toMutableSet()
      itemsList.addAll(dtoList.map {
        UserExportModel(id = it.id,
          projectId = it.projectId,
          previewDuration = String.format(Locale.getDefault(), "%02d:%02d", it.duration.toLong() / 60, it.duration.toLong() % 60),
          duration = it.duration,
          fileName = it.fileName,
          thumbnailPath = it.thumbnailPath,
          thumbnailVideo = it.thumbnailVideo,
          filePath = it.filePath,
          width = it.width,
          height = it.height,
          quality = it.quality,
          aspectRatio = (it.width.toFloat()/it.height.toFloat()))
      })
      _state.update {
        // The third argument is true only when this page came back full (19 items), so a short or
        // empty page marks the end.
        it.copy(itemsList.toList(), itemsList.isEmpty(), dtoList.isNotEmpty() && dtoList.size == 19)
      }
    }
  }
}
