/*
 * View model for downloading rendered project videos. On init it forwards each emitted load state
 * to videoStore.startWatchLoaded within viewModelScope. A quality option maps to a string id, and
 * that id is used to look up a render URL. startDownload fetches this URL and hands it to
 * videoStore.startExportDownload. formatDate turns ISO UTC timestamps into local display text.
 */
package app.myvideos

import app.billing.SubscriptionUseCase
import app.ixlevel.IxleVelScreenViewState
import app.export.quality.FreeQualityItem
import app.export.quality.Hd1080QualityItem
import app.export.quality.Hd360QualityItem
import app.export.quality.Hd720QualityItem
import app.export.quality.QualityOption
import app.export.quality.QualitySelection
import app.export.quality.Uhd4kQualityItem
import app.genai.projects.ProjectImageStore
import app.media3.VideoQuality
import app.paywall.analytics.AnalyticsTracker
import app.render.status.RenderViewModel
import app.render.status.VideoDownloader
import com.lanrovo.core.base.mvi.BaseMviViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import project.ProjectSession

class DownloadViewModel(
    private val repository: ProjectSession,
    private val userStore: VideoDownloader,
    private val exportStore: SubscriptionUseCase,
    private val videoStore: RenderViewModel,
    private val analytics: AnalyticsTracker,
    projectStore: ProjectImageStore,
) : BaseMviViewModel<IxleVelScreenViewState, Unit>(
    initialState = IxleVelScreenViewState.EMPTY,
    { }
) {

    init {
        combine(
            repository.projectsState,
            repository.projectLoadState,
            projectStore.stateFlow
        ) { _, _, _ -> }.launchIn(viewModelScope)

        repository.loadState
            .onEach {
                videoStore.startWatchLoaded(it)
            }
            .launchIn(viewModelScope)
        videoStore.renderEventsReadOnly
            .onEach {

            }
            .launchIn(viewModelScope)
    }

    // An input matching yyyy-MM-dd'T'HH:mm:ss.SSS'Z' is read as GMT and rewritten as MM.dd.yyyy
    // HH:mm in the device time zone. Null, empty or unparsable input returns an empty string.
    fun formatDate(dateString: String?): String {
        // The fixed US POSIX locale keeps parsing of this pattern independent of the device
        // locale.
        val isoFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale("en", "US", "POSIX")
        )
        // The Z is quoted as a literal, so without this line the time would be read in the JVM
        // default zone instead of UTC.
        isoFormat.timeZone = TimeZone.getTimeZone("GMT")

        val desiredFormat = SimpleDateFormat("MM.dd.yyyy HH:mm", Locale.getDefault())
        desiredFormat.timeZone = TimeZone.getDefault()

        // A missing date is parsed as an empty string
        return (dateString ?: "")
            .let { runCatching { isoFormat.parse(it) }.getOrNull() }
            ?.let { desiredFormat.format(it) }
            ?: ""
    }

    // Returns null when the repository has no videos for the id. Otherwise it returns the render
    // URL stored under the matching quality id, which may itself be null.
    suspend fun fetchVideoByQuality(videoId: Long, quality: QualityOption): String? {
        val videos = repository.getVideos(videoId) ?: return null

        // This when has no else branch, so it must cover every QualityOption subtype, and a new
        // subtype needs a branch here. Uhd4kQualityItem maps to hd2160.
        val qualityId = when (quality) {
            is FreeQualityItem -> "free"
            is Hd360QualityItem -> "hd360"
            is Hd720QualityItem -> "hd720"
            is Hd1080QualityItem -> "hd1080"
            is Uhd4kQualityItem -> "hd2160"
        }

        return videos.getRenderUrl(qualityId)
    }

    // The fetched videos only serve as an existence check: the result is null when none exist, and
    // otherwise it depends solely on the quality.
    suspend fun getQualityId(videoId: Long, quality: QualityOption): Int? {
        val videos = repository.getVideos(videoId) ?: return null

        val qualityId = when (quality) {
            is FreeQualityItem -> "free"
            is Hd360QualityItem -> "hd360"
            is Hd720QualityItem -> "hd720"
            is Hd1080QualityItem -> "hd1080"
            is Uhd4kQualityItem -> "hd2160"
        }

        // Only free, hd720 and hd1080 get a mapped height. For example, Hd360QualityItem gives
        // hd360, falls to else and returns -1, and so does Uhd4kQualityItem.
        val qualityValue = when (qualityId) {
            "free" -> VideoQuality.mapper.toHeight(VideoQuality.FastPreview)
            "hd720" -> VideoQuality.mapper.toHeight(VideoQuality.HD720)
            "hd1080" -> VideoQuality.mapper.toHeight(VideoQuality.HD1080)
            else -> -1
        }

        return qualityValue
    }

    // Runs in viewModelScope, so the lookup is cancelled together with the view model.
    fun startDownload(projectId: Long, quality: QualitySelection) {
        viewModelScope.launch {
            // A missing URL is passed on as an empty string rather than stopping the download. The
            // title is built from the id, so id 42 gives "Project #42".
            val videoUrl = fetchVideoByQuality(projectId, quality.selectedQuality) ?: ""

            videoStore.startExportDownload(
                projectId = projectId,
                videoUrl = videoUrl,
                videos = listOf(),
                projectTitle = "Project #" + projectId,
                quality = null,
                fps = null
            )
        }
    }

}
