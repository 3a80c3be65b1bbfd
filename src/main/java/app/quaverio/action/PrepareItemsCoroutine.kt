/*
 * Either rejects a batch of rendered image items up front or prepares them concurrently and passes
 * the successes on. When signInFlag is false and a default model exists, it may send
 * ConcurrentLimitExceeded and return. Otherwise it marks the items PREPARING, sends
 * PrepareStarted, runs prepareItem for each in the given scope and reports the outcome through
 * channel. Ready results become PreparedAnimationItems for coroutineTask, and every other kept
 * result is reported in one FailToPrepare.
 */
package app.quaverio.action

import ai.generation.MivoViaModel
import app.timeline.ImageState
import app.timeline.ImageTimelineItem
import app.util.fetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal suspend fun AnimationRepository.prepareItems(
    scope: CoroutineScope,
    signInFlag: Boolean?,
    isConcurrentLimitExceeded: Boolean,
    renderedItems: List<ImageTimelineItem>,
    onShouldPostPrepared: (itemId: Int) -> Boolean,
) {
    // The default model is only looked up when signInFlag is false
    val modelHref: List<MivoViaModel>? = if (signInFlag == false) {
        fetch(preferences.models)
    } else {
        null
    }
    val itemDefaultModel = modelHref?.find { it.isDefault }

    // A null or true signInFlag never takes this branch; hasItems is only called when
    // isConcurrentLimitExceeded is false, because of short-circuiting.
    if (signInFlag == false &&
        itemDefaultModel != null &&
        (isConcurrentLimitExceeded || animationApi.hasItems(itemDefaultModel.href))
    ) {
        val timelineItemIds = renderedItems.map { it.itemId }
        val itemDurationsUs = renderedItems.map { it.duration }
        val fastTrackRequiredCredits = requiredFastTrackCredits(itemDefaultModel, itemDurationsUs)
        channel.trySend(ConcurrentLimitExceeded(timelineItemIds, fastTrackRequiredCredits))
        return
    }

    renderedItems.forEach { it.state = ImageState.PREPARING }
    channel.trySend(PrepareStarted(renderedItems.map { it.itemId }))

    val deferredResults = renderedItems.map { timelineItem ->
        scope.async {
            prepareItem(timelineItem)
        }
    }

    // Waits for every prepareItem call, then drops results whose item onShouldPostPrepared
    // rejects, so those items are neither posted nor reported as failed.
    val results = deferredResults.awaitAll().filter { onShouldPostPrepared(it.first.itemId) }

    val preparedAnimationItems = results.mapNotNull {
        val ready = it.second as? Ready
        if (ready != null) {
            PreparedAnimationItem(
                timelineItemId = it.first.itemId,
                animationData = ready.animationData,
                it.first.duration
            )
        } else {
            null
        }
    }

    val failedItemIds = results
        .filter { it.second !is Ready }
        .map { it.first.itemId }

    if (failedItemIds.isNotEmpty()) {
        // STORAGE_LIMIT wins if any kept result has that state; otherwise GENERIC only when
        // nothing succeeded, e.g. 3 failures of 3 give GENERIC, while 1 of 3 gives null.
        val error = when {
            results.any { it.second is GenAiPriceCoefficientsSerializer } -> PrepareErrorType.STORAGE_LIMIT
            preparedAnimationItems.isEmpty() -> PrepareErrorType.GENERIC
            else -> null
        }
        channel.trySend(FailToPrepare(failedItemIds, error))
    }

    if (preparedAnimationItems.isNotEmpty()) {
        // Launched on repositoryScope rather than scope, so prepareItems returns without waiting
        // for coroutineTask.
        repositoryScope.launch {
            coroutineTask(signInFlag, preparedAnimationItems =  preparedAnimationItems)
        }
    }
}
