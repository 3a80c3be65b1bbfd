/*
 * Builds the export-quality screen state from the user's subscriptions, the project metadata, the
 * ad-reward flag and the currently chosen quality. If the timeline has a Scene-type entry, it
 * first fetches that template's maximum quality into host.pendingFps, but only when pendingFps is
 * still null. It then builds a title from the scene on the default dispatcher and hands off to
 * finish, which picks resolution tiers. finish reads pendingFps, so the fetch has to happen first.
 * Without a scene, the title is the formatted duration, flags come from the scene and layer lists,
 * and all three HD options are offered unlocked.
 */
package app.redwood

import app.timeline.ThumbnailRepository
import com.lanrovo.core.models.subscription.SubscriptionData
import kotlinx.coroutines.withContext
import app.redwood.params.TemplateType
import app.media3.VideoQuality
import app.project.sync2.UserProjectMetaData
import app.network2.AppDispatchers
import app.redwood.export.ExportQualityState as ViewState
import app.redwood.export.ExportResolution as ResolutionOption
import timber.log.Timber

class QualityOptionsCoroutine(
    private val host: VideoEditorViewModel,
    private val repository: ThumbnailRepository
) : suspend (List<SubscriptionData>, UserProjectMetaData, Boolean, VideoQuality) -> ViewState {
    override suspend fun invoke(
        subscriptions: List<SubscriptionData>,
        video: UserProjectMetaData,
        isAdRewarded: Boolean,
        currentQuality: VideoQuality
    ): ViewState {
        val template = host.template
        // Any non-empty list counts as subscribed, whatever its entries contain.
        val isSubscribed = subscriptions.isNotEmpty()
        // This formatted duration is only used as the title on the no-scene path.
        val duration = host.durationFormatter.format(template.getDurationUs())

        Timber.d("has subscription: $isSubscribed, is ad rewarded: ${template.isSeeking}")

        val timelineItem = template.timelineController.timeline
        val sceneList = timelineItem.sceneList
        val templateList = timelineItem.layers

        val scene = sceneList.find { it.type == TemplateType.Scene }
        if (scene != null) {
            if (host.pendingFps == null) {
                // first cannot throw here, because find has just matched a Scene entry.
                val sceneId = template.timelineController.timeline.sceneList.first { it.type == TemplateType.Scene }.id
                val result = host.userRepo.getTemplate(sceneId, "en")
                // A null data result leaves pendingFps null, so the fetch is repeated on the next
                // call.
                host.pendingFps = result.data?.maxQuality
            }
            val sceneVideo = sceneList.first { it.type == TemplateType.Scene }
            // Requires dispatchers to be an AppDispatchers; any other type makes the cast throw
            // ClassCastException.
            val title = withContext((repository.dispatchers as AppDispatchers).defaultContext) {
                repository.addSceneFromBitmap(sceneVideo)
            }
            return finish(title, subscriptions, video, isAdRewarded, currentQuality, isSubscribed)
        }

        // Example: not seeking, not subscribed, no scenes and no layer media gives
        // hasOriginalVideo, hasGenAI and hasVideo all true.
        val hasOriginalVideo = !template.isSeeking && !isSubscribed && (sceneList.isEmpty() || templateList.any { it.media != null })
        val hasGenAI = !template.isSeeking && !isSubscribed && sceneList.isEmpty() && templateList.none { it.media != null }
        // hasVideo ignores both subscription and seeking and is true whenever no layer carries
        // media.
        val hasVideo = templateList.none { it.media != null }

        // If currentQuality is none of these three, no option is marked selected.
        val options = listOf(
            ResolutionOption(VideoQuality.HD720, locked = false, selected = currentQuality == VideoQuality.HD720),
            ResolutionOption(VideoQuality.HD1080, locked = false, selected = currentQuality == VideoQuality.HD1080),
            ResolutionOption(VideoQuality.HD2160, locked = false, selected = currentQuality == VideoQuality.HD2160)
        )

        return ViewState(
            title = duration,
            hasOriginalVideo = hasOriginalVideo,
            hasVideo = hasVideo,
            hasGenAI = hasGenAI,
            isAdRewarded = isAdRewarded,
            hasSubscription = isSubscribed,
            resolutions = options
        )
    }

    private fun finish(
        title: String,
        subscriptions: List<SubscriptionData>,
        userResult: UserProjectMetaData,
        isAdRewarded: Boolean,
        currentQuality: VideoQuality,
        isSubscribed: Boolean
    ): ViewState {
        val hasPremium = subscriptions.any { it.isPremium }

        // Needs three things: some subscription above 1080 height, a premium subscription, and a
        // fetched pendingFps equal to the 2160 height. For example, maxResolution 2160 with
        // premium but pendingFps null still fails.
        val has4K60fps = subscriptions.any { it.maxResolution > VideoQuality.toHeight(VideoQuality.HD1080) } && hasPremium && host.pendingFps == VideoQuality.toHeight(VideoQuality.HD2160)
        // Uses >=, so a subscription at exactly 1080 reaches this tier but not the one above.
        val has1080P = subscriptions.any { it.maxResolution >= VideoQuality.toHeight(VideoQuality.HD1080) } && hasPremium

        // An empty subscription list yields 0.
        val maxFps = subscriptions.map { it.fps }.maxOrNull()?.toInt() ?: 0
        val isWorstQuality = userResult.resolution >= 720 && !hasPremium && maxFps == 0

        // Branches are tested in order, and the first true one wins. isWorstQuality is only
        // reached when isSubscribed is false, and it gives the same two options as the subscribed
        // branch.
        val resolutions = when {
            has4K60fps -> listOf(
                ResolutionOption(VideoQuality.HD720, locked = false, selected = currentQuality == VideoQuality.HD720),
                ResolutionOption(VideoQuality.HD1080, locked = false, selected = currentQuality == VideoQuality.HD1080),
                ResolutionOption(VideoQuality.HD2160, locked = false, selected = currentQuality == VideoQuality.HD2160)
            )

            has1080P -> listOf(
                ResolutionOption(VideoQuality.HD720, locked = false, selected = currentQuality == VideoQuality.HD720),
                ResolutionOption(VideoQuality.HD1080, locked = false, selected = currentQuality == VideoQuality.HD1080)
            )

            isSubscribed -> listOf(
                ResolutionOption(VideoQuality.HD720, locked = false, selected = currentQuality == VideoQuality.HD720),
                ResolutionOption(VideoQuality.HD1080, locked = true, selected = currentQuality == VideoQuality.HD1080)
            )

            isWorstQuality -> listOf(
                ResolutionOption(VideoQuality.HD720, locked = false, selected = currentQuality == VideoQuality.HD720),
                ResolutionOption(VideoQuality.HD1080, locked = true, selected = currentQuality == VideoQuality.HD1080)
            )

            else -> listOf(
                ResolutionOption(VideoQuality.FastPreview, locked = false, selected = currentQuality == VideoQuality.FastPreview),
                ResolutionOption(VideoQuality.HD720, locked = true, selected = currentQuality == VideoQuality.HD720),
                ResolutionOption(VideoQuality.HD1080, locked = true, selected = currentQuality == VideoQuality.HD1080)
            )
        }

        // hasOriginalVideo is true only when the else or isWorstQuality branch was taken. hasVideo
        // and hasGenAI are always false on the scene path.
        return ViewState(
            title = title,
            hasOriginalVideo = !has4K60fps && !has1080P && !isSubscribed,
            hasVideo = false,
            hasGenAI = false,
            isAdRewarded = isAdRewarded,
            hasSubscription = isSubscribed,
            resolutions = resolutions
        )
    }
}
