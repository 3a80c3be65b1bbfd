/*
 * Turns a project and its account metadata into one editor preview state and streams it to a flow
 * collector. It first emits MediaState and sets the view model's busy flag. It then picks the
 * first blocking step in a fixed order: missing video, missing image, missing music, premium
 * template, and finally export. Only the export branch may load export options, and it does so on
 * the IO dispatcher. The busy flag is cleared on both exits: the normal path emits a Loaded state
 * carrying the chosen step, and a project id of -1 ends with a second MediaState instead.
 */
package app.editor.state

import app.editor.project.ProjectMetaData
import app.projects3.Owner
import app.socket.ServiceCallFlowAdapter2
import billing.ExportOptionPremium
import billing.ExportOptionWatermark
import billing.ProjectExportOption
import com.google.android.gms.internal.measurement.a4_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * Holds only the view model; each call writes its busy flag and reads its settings and player
 * state.
 */
class LoadEditorStateAction(private val viewModel: PreviewViewModel) {

    /**
     * The config flags let callers skip the image, music and premium checks; a missing video can
     * never be skipped.
     */
    suspend operator fun invoke(
        collector: FlowCollector<StateBase>,
        projectData: ProjectData,
        metaData: ProjectMetaData,
        config: SkipCombo
    ) {
        // Emitted before any check, so the collector holds a non-Loaded state while the busy flag
        // is set.
        collector.emit(MediaState)

        with(viewModel) {
            busyLiveData.value = true

            val previewVideoSettings = projectData.isLego
            // Hidden screens are ignored; a visible screen counts when any of its video areas has
            // no media, e.g. one such screen among three gives a one-screen list.
            val screensWithMissingVideo =
                projectData.screens.filter { !it.hidden }.filter { screen ->
                    screen.areas.any { it.type == "video" && it.media() == null }
                }

            val screensWithMissingImage =
                projectData.screens.filter { !it.hidden }.filter { screen ->
                    screen.areas.any { it.type == "image" && it.media() == null }
                }

            val sounds = projectData.sounds
            val settings = settings.soundsFor(playerState.soundsQuery)
            // Collected only in the final branch, after the video and image checks have passed.
            val playListsFlow = ServiceCallFlowAdapter2(settings, 9)

            // Music is only asked for when the project has none and nothing skips the step
            val missing = sounds.isEmpty() && !playerState.isPreviewMode && !config.music

            // Branches are tested in order, so a project missing both videos and music reports
            // only the videos.
            val previewState: a4_2 = when {
                screensWithMissingVideo.isNotEmpty() ->
                    MissingVideosState(screensWithMissingVideo, previewVideoSettings)


                screensWithMissingImage.isNotEmpty() && !config.images ->
                    MissingImagesState(screensWithMissingImage, previewVideoSettings)

                else -> {

                    val collectionList = playListsFlow.firstOrNull()

                    // The music step needs a non-empty playlist as well as `missing`; with a null
                    // or empty list it falls through to the premium and export checks.
                    if (!collectionList.isNullOrEmpty() && missing) {
                        val soundList = playListsFlow.first()
                        // Picks a random suggestion, e.g. a list of 5 gives an index from 0 to 4;
                        // the chosen sound is passed both by id and as the object.
                        val index = Random.nextInt(soundList.size)
                        MissingMusicState(
                            sounds,
                            previewVideoSettings,
                            soundList[index].id,
                            soundList[index]
                        )
                    } else {
                        val screens = projectData.screens
                        when {
                            // The flag passed on is true only when every screen is premium, e.g. 2
                            // of 3 premium screens gives false.
                            screens.any { it.isPremium } && !metaData.hasSubscription && !config.premium -> {
                                PremiumTemplateState(screens.all { it.isPremium })
                            }

                            else -> {
                                if (metaData.exportAvailable) {
                                    val projectId = playerState.ensureProjectId()

                                    // A -1 id ends the action early: the busy flag is reset first,
                                    // MediaState is emitted again and no Loaded state follows.
                                    if (projectId != null && projectId == -1L) {
                                        busyLiveData.value = false
                                        collector.emit(MediaState)
                                        return
                                    }

                                    // The pair's first value is the option list and its second
                                    // fills the isEmpty parameter.
                                    val result = withContext(Dispatchers.IO) {
                                        loadExportOptions(projectData.maxQuality)
                                    }

                                    ExportState(
                                        result.first,
                                        result.second
                                    )

                                } else {
                                    // Without export access, a fixed list of three options with
                                    // every flag false is shown instead of loaded ones.
                                    ExportState(
                                        listOf(
                                            ProjectExportOption(
                                                Owner.FastPreview,
                                                ExportOptionWatermark(false, false, false)
                                            ),
                                            ProjectExportOption(
                                                Owner.HD720,
                                                ExportOptionPremium(false)
                                            ),
                                            ProjectExportOption(
                                                Owner.HD1080,
                                                ExportOptionPremium(false)
                                            ),
                                        ),
                                        isEmpty = false
                                    )
                                }
                            }
                        }

                    }
                }
            }

                // Cleared before Loaded is emitted, so a collector never sees Loaded while the
                // busy flag is still true.
                busyLiveData.value = false


            // shouldLogin is the inverse of exportAvailable, and the watermark thumbnail falls
            // back to an empty string when the project has no screens.
            collector.emit(
                Loaded(
                    shouldLogin = !metaData.exportAvailable,
                    previewState = previewState,
                    hasPreviewWithoutWatermark = metaData.hasFreePreviewWithoutWatermark,
                    hasCustomWatermark = metaData.hasCustomWatermark,
                    watermark = projectData.watermark,
                    watermarkBackThumb = projectData.screens.firstOrNull()?.path ?: "",
                    hasSubscription = metaData.hasSubscription,
                    projectData = projectData,
                    creditCount = metaData.creditCount,
                    hasVideoUnlimited = metaData.hasVideoUnlimited
                )
            )
        }

    }
}
