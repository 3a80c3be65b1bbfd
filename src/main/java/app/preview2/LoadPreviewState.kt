/*
 * Builds the preview screen state for a project and emits it to a collector. The single invoke
 * call first emits EmptyResult and raises the view model's loading flag. It then picks one step in
 * priority order: missing videos, missing images, missing music, premium lock, then export
 * options. Afterwards it lowers the loading flag and emits a LoadedState that wraps that step with
 * account and watermark data. The one exception is an early return that emits EmptyResult instead.
 */
package app.preview2

import app.billing.FreeState
import app.billing.ProjectExportOption
import app.billing.PurchaseState
import app.feed.FlowCollectorFactory
import app.media3.VideoQuality
import app.project.sync2.ProjectMetaData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal class LoadPreviewState(private val viewModel: ProjectViewModel) {
    suspend operator fun invoke(
        _previewState: FlowCollector<PreviewState>,
        projectData: ProjectData,
        projectState: ProjectMetaData,
        override: LoadFlags,
    ) {
        // Emitted before any work, so collectors see an empty result while the state is being
        // computed.
        _previewState.emit(EmptyResult)
        viewModel.loading.i(true)
        val editor = viewModel.editor
        val isLego = projectData.isLego
        val visibleScreens = projectData.screens.filter { !it.hidden }
        // A screen counts as missing an image or video when any area of that type resolves no URI;
        // hidden screens are left out of both lists.
        val screensWithEmptyImages = visibleScreens.filter { screen -> screen.areas.any { it.type == "image" && it.resolveUri() == null } }
        val screensWithEmptyVideos = visibleScreens.filter { screen -> screen.areas.any { it.type == "video" && it.resolveUri() == null } }
        val sounds = projectData.sounds
        val projectId = editor.sessionKey
        val musicPickerSounds2 = viewModel.liveFeedUseCase.observeSounds(projectId)
        val songsSelected = FlowCollectorFactory(musicPickerSounds2, 5)

        // Missing videos take priority over every other case and have no override, while missing
        // images give way to skipMissingImages.
        val previewState = if (screensWithEmptyVideos.isNotEmpty()) {
            MissingVideosState(screensWithEmptyVideos, isLego)
        } else if (screensWithEmptyImages.isNotEmpty() && !override.skipMissingImages) {
            MissingImagesState(screensWithEmptyImages, isLego)
        } else {
            // Music is suggested only when the project has no sounds, the editor is not previewing
            // and skipMissingMusic is off.
            val songsNotSelected = editor.run { sounds.isEmpty() && !previewing && !override.skipMissingMusic }
            val availableSongs = songsSelected.firstOrNull()
            if (!availableSongs.isNullOrEmpty() && songsNotSelected) {
                val songs = songsSelected.first()
                // Picks a uniformly random entry; with four songs the index is 0 to 3.
                val randomSong = songs[Random.nextInt(songs.size)]
                MissingMusicState(sounds, isLego, randomSong.path, randomSong)
            } else {
                val screens = projectData.screens
                // Unlike the missing-media checks, this looks at all screens, hidden ones
                // included.
                val hasPremiumScreenWithoutLicense = screens.any { it.isPremium } && !projectState.hasSubscription
                if (hasPremiumScreenWithoutLicense && !override.skipPremium) {
                    // The flag is true only when every screen is premium; three screens with two
                    // premium give false.
                    PremiumState(projectData.screens.all { it.isPremium })
                } else {
                    if (projectState.exportAvailable) {
                        val projectId = editor.resolveProjectIdForUpgrade()

                        // A result of -1 aborts: loading is cleared and EmptyResult is emitted
                        // again with no LoadedState, while null carries on to the export options.
                        if (projectId != null && projectId == -1L) {
                            viewModel.loading.i(false)
                            _previewState.emit(EmptyResult)
                            return
                        }

                        val maxQualityFlag = projectState.has720WithWatermark
                        val maxQuality = projectData.maxQuality
                        // Export options are loaded on the IO dispatcher and come back as a pair
                        // of option list and flag.
                        val (exportOptions, exportFlag) = withContext(Dispatchers.IO) {
                            viewModel.loadExportOptions(maxQuality)
                        }
                        ExportState(exportOptions, exportFlag)
                    } else {
                        // Without export access a fixed list is offered, fast preview plus 720p
                        // and 1080p, with the flag false.
                        val optionRequest = ProjectExportOption(VideoQuality.FastPreview, FreeState(false, false, false))
                        val option720 = ProjectExportOption(VideoQuality.HD720, PurchaseState(false))
                        val option1080 = ProjectExportOption(VideoQuality.HD1080, PurchaseState(false))
                        ExportState(listOf(optionRequest, option720, option1080), false)
                    }
                }
            }
        }

        viewModel.loading.i(false)
        // Derived from export access alone, so it is set even when a missing-media or premium step
        // was chosen.
        val shouldLogin = !projectState.exportAvailable
        val watermark = projectData.watermark
        // Uses the first screen's path, hidden or not, and falls back to an empty string when the
        // project has no screens.
        val watermarkBackThumb = projectData.screens.firstOrNull()?.path ?: ""
        val hasSubscription = projectState.hasSubscription

        _previewState.emit(
            LoadedState(
                shouldLogin = shouldLogin,
                previewState = previewState,
                hasPreviewWithoutWatermark = projectState.hasFreePreviewWithoutWatermark,
                hasCustomWatermark = projectState.hasCustomWatermark,
                watermark = watermark,
                watermarkBackThumb = watermarkBackThumb,
                hasSubscription = hasSubscription,
                projectData = projectData,
                creditCount = projectState.creditCount,
                hasVideoUnlimited = projectState.hasVideoUnlimited,
            )
        )
    }
}
