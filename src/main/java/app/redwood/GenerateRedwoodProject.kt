/*
 * Runs as a suspend function over a signal collector: it loads a project's stored data, turns its
 * screens into timed scene items, asks the repository to fetch the project and reports the
 * outcome. Progress requests and the final ShowResultRequest go to the collector, while failure
 * and error signals go to host.events. Rendered scenes are reported through host.emitStates. The
 * project is marked as generating before the fetch, and only the Failed outcome marks it failed.
 */
package app.redwood

import com.lanrovo.core.models.RenderScenesResponseDto
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import project.ErrorResult
import project.LoadMultilineAudiosRequest
import project.LoadProjectDataRequest
import project.NoProjectResult
import project.ProjectRequest
import project.SaveFailedSignal
import project.SceneItem
import project.ShowResultRequest
import project.Signal
import app.render.RenderEvent
import app.rendering.RenderingStateData
import settings.RenderSettings
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GenerateRedwoodProject(
    private val host: RedwoodProjectHost,
    private val request: ProjectRequest
) : suspend (FlowCollector<Signal>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Signal>) {
        Logger2.debug("generateRedwoodProject")
        // If no project data is found, SaveFailedSignal goes to host.events and the call returns,
        // so the collector gets nothing after this request.
        collector.emit(LoadProjectDataRequest)

        val loadedData = host.projectDataRepository.getProjectData(request.projectId) ?: run {
            host.events.emit(SaveFailedSignal)
            return
        }

        // Dropping screens without an id is what lets the later id!! calls hold.
        val activeScreens = loadedData.screens.filter { it.id != null }

        collector.emit(LoadMultilineAudiosRequest)

        val multilineAudios = host.loadMultilineAudios(
            loadedData.multilineAudios ?: emptyList(),
            request.projectId
        )
        val templateId = loadedData.templateId

        // For example, a selectedDuration of 2.5 becomes 2,500,000 microseconds, and a screen with
        // no duration and no crop timestamps gets 0.
        val scenes = activeScreens.map { screen ->
            val durationMs = (screen.selectedDuration ?: screen.duration)?.toDouble() ?: 0.0
            // Screens without a duration take the last value of their first area's crop params.
            val fallbackDuration = if (durationMs == 0.0) {
                screen.areas.firstOrNull()?.videoCropParams?.timestamps?.lastOrNull()?.toDouble() ?: 0.0
            } else {
                durationMs
            }
            // Durations are in seconds; scenes store microseconds.
            val micros = fallbackDuration.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MICROSECONDS)
            SceneItem(
                screen.id!!,
                0.0,
                false,
                null,
                null,
                micros,
                screen.videoThumbnailPath ?: screen.path
            )
        }

        // This copy, carrying the template, scenes and loaded audios, is the one later sent in
        // ShowResultRequest.
        val projectRequest = request.copy(templateId = templateId, scenes = scenes, audios = multilineAudios)
        val projectId = projectRequest.projectId

        host.localProjects.markGenerating(projectId)

        val screenIds = activeScreens.map { it.id!! }

        val fetchResult = host.repository.fetchProject(
            projectId,
            screenIds,
            RenderSettings.load(host.preferences)
        )

        // The NoProject and Error outcomes leave the generating mark in place.
        when (fetchResult) {
            RenderEvent.NoProject -> {
                host.events.emit(NoProjectResult)
            }

            RenderEvent.Failed -> {
                host.localProjects.markFailed(projectId)
                host.events.emit(SaveFailedSignal)
            }

            is RenderEvent.Error -> {
                host.events.emit(ErrorResult)
            }

            is RenderEvent.Success<*> -> {
                collector.emit(ShowResultRequest(projectRequest))

                @Suppress("UNCHECKED_CAST")
                val project = fetchResult.data as Iterable<RenderScenesResponseDto>
                // Scenes without a path are skipped, and each remaining one is reported as fully
                // rendered at progress 100.
                val images = project.filter { it.path != null }

                host.emitStates(
                    images.map { image ->
                        RenderingStateData(
                            renderedVideoIndex = image.id,
                            progress = 100.0,
                            isRendered = true,
                            outputRenderedPath = image.path
                        )
                    }
                )
            }
        }
    }
}
