/*
 * Runs two suspend flows for one editor item, set by the index, id and step given at construction.
 * runIntro checks the item through the uploader, then raises a paywall for a premium result,
 * launches a PresetLoader for any other success, or reports a failure. runItem restarts a
 * project's rendering. It marks the project as rendering in the published list, sets the loading
 * state to Loading and calls the API. It then moves the state to Done or Idle and, 100 ms later,
 * to Finished.
 */
package app.editor.events

import app.analytics.AnalyticsData
import app.analytics.PaywallFeature
import app.analytics.PaywallPlacement
import app.inspiration.PresetLoader
import favorites.sync.MediaUploader
import app.pipeline.ProjectRepository
import genai2.EditableProject
import app.projects.state.UpdateProjects
import app.rendering.state.Done
import app.rendering.state.Finished
import app.rendering.state.Idle
import app.rendering.state.Loading
import app.account2.ViewEvent
import com.lanrovo.core.models.MyVideosData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RenderingFlow(private val owner: Any, private val itemIndex: Int, private val itemId: Long,
    private val step: Int
) {
    suspend fun runIntro() {
        // owner is typed Any, so this cast throws ClassCastException if anything other than an
        // IntroEditorViewModel was passed.
        val flow = owner as IntroEditorViewModel
        val repository = flow.mutableAreas
        val helper = flow.featureFlags as MediaUploader
        val state = com.facebook.imagepipeline.nativecode.b_2.m(
            com.facebook.imagepipeline.nativecode.b_2.k(flow.context)
        )
        val callbackResult = helper.request(itemIndex, state)
        if (callbackResult.isSuccessful) {
            val details = callbackResult.data
            // A premium result stops here: the paywall event uses the REDWOOD placement and the
            // INTRO_OUTRO feature, its product id is null when there is no template, and nothing
            // is launched.
            if (details != null && details.isPremium) {
                repository.l(ViewEvent(OpenPaywallEvent(AnalyticsData(
                    PaywallPlacement.REDWOOD,
                    PaywallFeature.INTRO_OUTRO,
                    flow.template?.productId
                )))
                )
                return
            }
            // runIntro does not wait for the launched PresetLoader; it returns as soon as the job
            // is started.
            flow.scope().launch(block = PresetLoader(flow, itemId, step, null, 1))
        } else {
            repository.l(ViewEvent(FailureEvent))
        }
    }

    suspend fun runItem(repository: ProjectRepository) {
        val helper = repository
        val thumbnailLoader = helper.loadingState
        // toMutableList gives a new list, so replacing an entry below does not change the list
        // held in the flow's state.
        var toMediaServerItem = helper.projectsFlow().state.value.projects.toMutableList()
        var index = -1
        // Linear search for the first project with this id; if ids repeat, only the first one is
        // updated.
        for ((itemIndex1, repositoryItem) in toMediaServerItem.withIndex()) {
            if (repositoryItem.id == itemId) {
                index = itemIndex1
                break
            }
        }
        // An unknown id returns without touching the loading state.
        if (index == -1) return
        val editableProject = toMediaServerItem[index]
        val messagingProvider = editableProject.content as? EditableProject ?: return
        val media = messagingProvider.videosData
        val rendering = media?.rendering
        // With no videos data or no rendering there is nothing to restart, so the loader is reset
        // to Idle.
        if (media == null || rendering == null) {
            thumbnailLoader.value = Idle
            return
        }
        val renderingId = rendering.id
        val localMedia = MyVideosData.copyOf(media)
        localMedia.isRendering = true
        // editableProject itself is left as it was, so the catch block below can publish it again
        // unmarked.
        toMediaServerItem[index] = editableProject.copy(
            content = messagingProvider.copy(videosData = localMedia)
        )
        // The marked list is sent before the network call, so observers see the rendering flag
        // while the request runs.
        helper.eventBus.send(UpdateProjects(toMediaServerItem))
        thumbnailLoader.value = Loading(itemId)
        val response = try {
            helper.apiService.restartRendering(itemId, renderingId)
        } catch (e: Exception) {
            e.printStackTrace()
            // If the request throws, the project is sent unmarked again and the loader goes back to Idle.
            toMediaServerItem = toMediaServerItem.toMutableList()
            toMediaServerItem[index] = editableProject
            helper.eventBus.send(UpdateProjects(toMediaServerItem))
            thumbnailLoader.value = Idle
            return
        }
        try {
            // Done(itemId) or Idle is chosen from the response, and refreshProject runs in both
            // cases. If either step throws, the method returns without ever setting Finished.
            if (response.a.V) {
                thumbnailLoader.value = Done(itemId)
            } else {
                thumbnailLoader.value = Idle
            }
            helper.refreshProject(itemId)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Finished comes 100 ms after Done or Idle. A cancellation during the delay is an
            // Exception too, so it is caught here and the method returns with the state left at
            // Done or Idle.
            delay(100L)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            thumbnailLoader.value = Finished
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }
}
