/*
 * Builds the list of render qualities a user can pick from subscription plans and render limits,
 * starts AI video generation behind eligibility and credit checks, attaches track items with
 * durations, and syncs project or render content into the view model's stores. All functions are
 * suspend extensions run inside coroutineScope. The two sync functions set isSyncing for the whole
 * run and clear it in finally. Template loading goes through parseNetworkResponse, which turns
 * every request outcome, including thrown exceptions, into a ModelResponse.
 */
package billing

import android.util.Log

import mivovia.MivoViaViewModel
import mivovia.GenerationEffect
import mivovia.GenerationStarted
import mivovia.NavigateToPaywall

import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse

import config.AppConfig

import content.AiModel
import content.ContentAudio
import content.ContentText
import content.ContentVideo

import creation.CreationType

import editor.AudioItem
import editor.ItemStore

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import mapper.toTextItem

import paywall.PaywallReason
import paywall.PaywallScreen
import paywall.PaywallSection
import paywall.PaywallSource

import project.ProjectSyncViewModel

import quality.RenderQuality

import render.RenderPreview
import render.RenderVideo

import response.ApiError
import response.ErrorCode
import response.ErrorMessage
import response.ModelResponse
import response.ResponseStatus

import result.DataSuccess
import result.dataError

import retrofit2.Response

import app.network.templates.TemplateRepository

import timber.log.Timber

import timeline.TimeLength
import timeline.TimeRange

import timing.ItemDuration

/**
 * Loads plans on the IO dispatcher and takes the first emitted user; the result is an error or a
 * DataSuccess holding one QualityOption per offered quality, with the preferred resolution first.
 */
suspend fun NoEffect.loadSubscriptionInfo(userId: Long?, preferredQuality: Int) = coroutineScope {
    val subscriptionsResult = withContext(Dispatchers.IO) { billingApiRepository.load() }
    val me = user.me.first()
    // Fails if the plan load is not a DataSuccess or the first user value is null.
    if (subscriptionsResult !is DataSuccess<*> || me == null) return@coroutineScope dataError("")
    @Suppress("UNCHECKED_CAST")
    val allPlans = subscriptionsResult.data as List<SubscriptionData>? ?: return@coroutineScope dataError("")
    // Inactive plans are dropped, so every later check sees only the remaining plans.
    val plans = allPlans.filterNot { it.isInactive }
    // Without a user every quality starts with no renders left
    val renderLimits: RenderLimits = if (userId == null) {
        RenderLimitsLoaded(
            mapOf(
                RenderQuality.FastPreview to 0,
                RenderQuality.HD720Watermark to 0,
                RenderQuality.HD720 to 0,
                RenderQuality.HD1080 to 0,
                RenderQuality.HD2160 to 0
            )
        )
    } else {
        withContext(subscriptionsRepository.dispatcher) { loadRenderLimits(userId) }
    }
    val hasPremiumSub = plans.any { it.isPremium }
    val subscriptionFeatures = RenderQuality.entries.toMutableList()
    // The sort is stable and descending on a boolean, so qualities matching preferredQuality move
    // to the front and the rest keep entries order; with preferredQuality 1080, HD1080 comes
    // first.
    subscriptionFeatures.sortWith(compareByDescending { RenderQuality.resolutionOf(it) == preferredQuality })
    // HD2160 is kept only if some active plan's maxResolution reaches its resolution.
    if (plans.none { it.maxResolution >= RenderQuality.resolutionOf(RenderQuality.HD2160) }) {
        subscriptionFeatures.remove(RenderQuality.HD2160)
    }
    // The highest plan price is truncated to Int, or 0 with no plans; prices 0.0 and 4.99 give 4,
    // and a top price of 0.99 gives 0.
    val rawRes = plans.maxOfOrNull { it.price }?.toInt() ?: 0
    // Watermarked 720 stays only if the user's maxResolution is at least 720, no plan is premium,
    // and the truncated top price is 0.
    if (me.maxResolution < 720 || hasPremiumSub || rawRes != 0) subscriptionFeatures.remove(RenderQuality.HD720Watermark)

    val isPaidUser = plans.any { it.price > 0.0 } || plans.any { it.isPremium }

    // The ad-watch flag is true only with no active plans, a visible overlay outro and the remote
    // config flag set.
    val canWatchVideo = plans.isEmpty() && overlayOutroVisibility &&
        remoteConfig.getBoolean("require_ad_watch_template_render")

    // Unavailable limits become an error; loaded limits map the remaining qualities in their
    // sorted order.
    when (renderLimits) {
        RenderLimitsUnavailable -> dataError("")
        is RenderLimitsLoaded -> DataSuccess(
            subscriptionFeatures.map { feature ->
                // Preview qualities are always offered
                if (RenderQuality.resolutionOf(feature) == 0 || RenderQuality.resolutionOf(feature) == 360) {
                    QualityOption(feature, QualityAvailable(canWatchVideo, !isPaidUser, false))
                } else if (plans.any { action -> action.maxResolution >= RenderQuality.resolutionOf(feature) } && isPaidUser) {
                    // True when plans exist and none is premium.
                    val hasActiveSub = plans.isNotEmpty() && plans.none { action -> action.isPremium }
                    QualityOption(feature, QualityAvailable(false, false, hasActiveSub))
                } else if ((renderLimits.limits[feature] ?: 0) > 0) {
                    QualityOption(feature, QualityAvailable(false, false, false))
                } else {
                    QualityOption(feature, QualityLocked(feature == RenderQuality.HD1080))
                }
            },
            null,
            null
        )
    }
}

/**
 * Returns early if prompt or settings is null; the credit cost is the model's cost times the
 * duration, so a cost of 5 and a duration of 4 gives 20, and no model gives 0.
 */
suspend fun MivoViaViewModel.generateMivoVia(model: AiModel?, templateId: Long?) = coroutineScope {
    val prompt = promptState.value ?: return@coroutineScope
    val settings = settingsState.value ?: return@coroutineScope
    val credits = if (model != null) model.creditCost(null) * settings.duration else 0
    checkSession()
    // An ineligible model sends the user to the paywall and then throws CancellationException, so
    // checkCredits and generate never run.
    if (model != null && !model.isEligible) {
        navigate(
            NavigateToPaywall(
                PaywallSource(PaywallScreen.HOME, PaywallSection.AI_TEMPLATES, PaywallReason.PREMIUM_MODEL)
            )
        )
        throw CancellationException("AI Model is not eligible for user")
    }
    checkCredits(credits)
    analytics.logEvent("ai_video_generate_click", null)
    // Analytics and the started effect are sent only after the session and credit checks return.
    sendEffect(GenerationEffect(GenerationStarted(CreationType.AI_VIDEO_GENERATOR, 0)))
    mivoViaRepository.generate(settings.id, model, templateId, prompt.style)
}

/**
 * A pair with an id updates the matching item's length and is skipped when no item has that id; a
 * pair with a null id inserts a new item.
 */
suspend fun ItemStore.attachTrackItems(trackItems: List<Pair<Int?, ItemDuration>>) = coroutineScope {
    trackItems.forEach { trackSet ->
        val trackId = trackSet.first
        val data = trackSet.second
        when {
            trackId != null -> {
                items.find { it.id == trackId }?.let { item ->
                    val existingTime = item.getTimeRange()
                    // An existing range keeps its start and gets the new length and the store's
                    // frame rate; a missing range starts at -1L.
                    val timeRange = if (existingTime != null) {
                        existingTime.copy(
                            length = TimeLength(data),
                            frameRate = frameRate
                        )
                    } else TimeRange(
                        -1L,
                        TimeLength(data),
                        frameRate
                    )
                    item.setTimeRange(timeRange)
                }
            }
            else -> insertNewItem(data)
        }
        // Runs for every pair, including ids that matched no item.
        increaseVideoDuration(data)
    }
    // Commit and notify run once, after all pairs are applied.
    undoRedo.commit()
    undoRedo.notifyChanged()
}

/**
 * Splits the mixed list by type; each store update is launched in that store's scope and joined,
 * so videos, audios and texts sync one after another.
 */
suspend fun ProjectSyncViewModel.syncProjectItems(projectItems: ArrayList<Any>) = coroutineScope {
    isSyncing.value = true
    try {
        val newVideos = projectItems.filterIsInstance<ContentVideo>().map {
            it.id to it.url
        }
        videos.scope.launch { videos.diffSyncUpdate(newVideos) }.join()
        val newAudios = projectItems.filterIsInstance<ContentAudio>().map {
            // A null volume becomes 0.
            AudioItem(it.id, it.url, it.volume ?: 0)
        }
        audios.scope.launch { audios.updateItems(newAudios) }.join()
        val newTexts = projectItems.filterIsInstance<ContentText>().map(::toTextItem)
        // Text insertion is skipped when the list holds no ContentText.
        if (newTexts.isNotEmpty()) {
            texts.insertTexts(currentProjectId(), newTexts)
        }
    } finally {
        isSyncing.value = false
    }
}

/**
 * Like syncProjectItems, each step is joined before the next starts, and isSyncing is cleared in
 * finally even on failure.
 */
suspend fun ProjectSyncViewModel.syncRenderItems(
    renders: ArrayList<RenderVideo>,
    previews: ArrayList<RenderPreview>,
    trackIds: List<Any>?
) = coroutineScope {
    isSyncing.value = true
    try {
        val newRenders = renders.map {
            it.id to it.url
        }
        videos.scope.launch { videos.diffSyncUpdate(newRenders) }.join()
        val newPreviews = previews.map { preview ->
            preview.itemId?.let { runCatching { it.toInt() }.getOrNull() } to preview.duration
        }
        videos.updateDurations(newPreviews).join()
        // Tracks are replaced only when trackIds is non-null; an empty list still replaces them.
        if (trackIds != null) {
            tracks.scope.launch { tracks.replaceTracks(trackIds) }.join()
        }
    } finally {
        isSyncing.value = false
    }
}

suspend fun TemplateRepository.loadTemplatesByIds(ids: List<Long>, query: String, categoryId: Int?) = coroutineScope {
    val pageConfig = AppConfig().pageConfig
    // The request runs inside parseNetworkResponse, so HTTP errors and thrown exceptions come back
    // as a ModelResponse.
    json.parseNetworkResponse {
        Log.d("Firebase.remoteConfig", "ids: $ids")
        api.getTemplates(query, ids, 0, 40, categoryId)
    }
}

// Runs the request and maps its outcome to a ModelResponse
inline fun <reified T> Json.parseNetworkResponse(request: () -> Response<NetworkResponse<T>>): ModelResponse<T> {
    return try {
        val networkResponse = request()
        if (networkResponse.isSuccessful) {
            // A success with an empty body yields null data but still has SUCCESS status.
            ModelResponse(data = networkResponse.body()?.data, error = null, status = ResponseStatus.SUCCESS)
        } else {
            val responseBody = networkResponse.errorBody()?.string()
            // The error body is decoded into ErrorResponse only when it is non-empty; the HTTP
            // message and code are kept either way.
            val parsedRes = if (!responseBody.isNullOrEmpty()) {
                decodeFromString<ErrorResponse>(responseBody)
            } else null
            ModelResponse(
                data = null,
                error = ApiError(
                    parsedRes,
                    ErrorMessage(networkResponse.message()),
                    ErrorCode(networkResponse.code())
                ),
                status = ResponseStatus.ERROR
            )
        }
    } catch (ex: Exception) {
        // Any exception, including a failure to decode the error body, ends up here as FAILURE; T
        // is reified so its class can be logged.
        Timber.tag("parseNetworkResponse").d("Model: ${T::class.java} -> Exception $ex")
        ModelResponse(data = null, exception = ex, status = ResponseStatus.FAILURE)
    }
}
