package app.genai.credits

import android.util.Log
import app.ai.AIImageModel
import app.ai.tools.AiTool
import app.billing.FreeState
import app.billing.ProjectExportOption
import app.billing.PurchaseState
import app.billing.PurchasedQualities
import app.billing.PurchasesUnavailable
import app.billing.SubscriptionUseCase
import app.config.RemoteConfigProvider
import app.logging.AppLog
import app.media3.VideoQuality
import app.network.parsing.TemplateRepository
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import app.network2.ErrorFactory
import app.network2.NetworkResult
import app.network2.SuccessResult
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.core.network.base.ErrorResponse
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Checks the selected model and the user's credits, then starts the AI video generation.
 */
internal suspend fun CreditGateViewModel.generateVideo(
  model: AIImageModel?,
  projectId: Long?,
) {
    // A missing template or prompt returns silently, before credits are refreshed or any effect is
    // emitted.
    val template = selectedTemplate.value ?: return
    val prompt = preprocessPrompt.value ?: return

    // For example, creditCost 5 and prompt.count 3 require 15 credits; without a model nothing is
    // required.
    val requiredCredits = if (model != null) model.creditCost * prompt.count else 0

    // Credits are refreshed even when the eligibility check below aborts.
    refreshCredits()

    // A model the user is not eligible for opens the paywall and aborts the generation.
    if (model != null && !model.isEligible) {
        emitEffect(
            OpenPaywall(
                PaywallAnalyticsData(
                    source = PaywallAnalyticsSource.HOME,
                    tool = PaywallTool.AI_TEMPLATES,
                    reason = PaywallReason.PREMIUM_MODEL
                )
            )
        )
        // This is the coroutine cancellation type, so callers see a cancellation rather than a
        // failure, and no generation starts.
        throw CancellationException("AI Model is not eligible for user")
    }

    ensureEnoughCredits(requiredCredits)

    analytics.logEvent("ai_video_generate_click", null)
    // The generating state is dispatched before generate is called, so it is already set while
    // generation starts.
    dispatch(RedwoodGeneratingState(GeneratingInfo(AiTool.AI_VIDEO_GENERATOR, 0)))
    generationManager.generate(prompt.id, model, projectId, template.settings)
}

/**
 * Loads the templates with the given ids and wraps the network response into a [ResultWrapper].
 */
internal suspend fun TemplateRepository.fetchTemplatesByIds(
  ids: List<Long>,
  query: String?,
  categoryId: Int?,
) = run {
    // Initializes the remote config before the request.
    RemoteConfigProvider().remoteConfig

    try {
        Log.d("Firebase.remoteConfig", "ids: $ids")
        val response = api.getTemplates(query, ids, 0, 40, categoryId)

        // A successful response with no body still yields SUCCESS, with null data.
        if (response.isSuccessful) {
            ResultWrapper(
              data = response.body()?.data,
              error = null,
              status = ResultStatus.SUCCESS,
            )
        } else {
            // A missing or empty error body leaves errorResponse null, while the message and code
            // are kept. A body that fails to decode throws and ends as FAILURE.
            val errorResponse = response.errorBody()?.string()
                ?.takeIf { it.isNotEmpty() }
                ?.let { json.decodeFromString(ErrorResponse.serializer(), it) }

            ResultWrapper(
              data = null,
              error = ErrorBody(
                errorResponse,
                ResultErrorMessage(response.message()),
                ResultErrorCode(response.code())
              ),
              status = ResultStatus.ERROR,
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLog.tag("parseNetworkResponse").error("Model: ${List::class.java} -> Exception $e")
        ResultWrapper(
          data = null,
          exception = e,
          status = ResultStatus.FAILURE,
        )
    }
}

/**
 * Builds the export options of every video quality for the user's subscriptions.
 */
internal suspend fun SubscriptionUseCase.getAllowedQualities(
  projectId: Long?,
  width: Int,
): NetworkResult<List<ProjectExportOption>> {
    val subscriptionsResult = withContext(Dispatchers.IO) {
        subscriptionRepository.getSubscriptions()
    }
    val meData = userSession.meData.first()

    // A failed subscriptions call or missing user data gives an error with an empty message.
    if (subscriptionsResult !is SuccessResult<*> || meData == null) {
        return ErrorFactory.create("")
    }

    val subscriptions = subscriptionsResult.data as List<SubscriptionData>?
        ?: return ErrorFactory.create("")

    // Filter out closed subscriptions.
    val activeSubscriptions = subscriptions.filter { !it.isClosed }

    // Qualities already purchased; without a project nothing has been purchased yet.
    val purchases = if (projectId == null) {
        // With no project every count is 0, so no quality counts as already purchased.
        PurchasedQualities(
            mapOf(
                VideoQuality.FastPreview to 0,
                VideoQuality.HD720Watermark to 0,
                VideoQuality.HD720 to 0,
                VideoQuality.HD1080 to 0,
                VideoQuality.HD2160 to 0
            )
        )
    } else {
        withContext(dispatchers.io) {
            getProjectPurchases(projectId)
        }
    }

    val isUnlimitedVideoAvailable = activeSubscriptions.any { it.videoUnlimited }

    // Initialize the list of possible exportable quality options.
    val potentialQualities = VideoQuality.entries.toMutableList()
    // Qualities are ordered by how far their height is from width, closest first. The sort is
    // stable, so ties keep entries order.
    potentialQualities.sortWith(compareBy { abs(VideoQuality.heightOf(it) - width) })

    // Adjust the available quality options based on user's subscription limits.

    // 1. Filter out 4K if no subscription plan supports it.
    if (activeSubscriptions.none { it.hdMax >= VideoQuality.heightOf(VideoQuality.HD2160) }) {
        // 4K stays only if some active plan's hdMax reaches the HD2160 height.
        potentialQualities.remove(VideoQuality.HD2160)
    }

    // 2. Filter out watermarked 720p if the preview quality is below 720, videos are unlimited or credits are available.
    val maxUserCredits = activeSubscriptions.maxOfOrNull { it.credits }?.toInt() ?: 0
    // toInt truncates, so a best balance of 0.5 counts as 0 here. No active subscriptions also
    // gives 0.
    if (meData.videoPreviewQuality < 720 || isUnlimitedVideoAvailable || maxUserCredits != 0) {
        potentialQualities.remove(VideoQuality.HD720Watermark)
    }

    // 3. Determine if the user can generate videos by consuming credits.
    val canConsumeCreditsForVideo = activeSubscriptions.any { it.credits > 0.0 } ||
      activeSubscriptions.any { it.videoUnlimited }

    // 4. Rewarded ads are offered only to users without active subscriptions.
    val canWatchRewardedAd =
      activeSubscriptions.isEmpty() && isRewardedAdEnabled &&
        featureFlags.isEnabled("require_ad_watch_template_render")

    // Map the available quality options to their corresponding entitlement status.
    return when (purchases) {
        // If project purchases are unavailable, the whole result is an error, even though the
        // qualities were computed.
        PurchasesUnavailable -> ErrorFactory.create("")
        is PurchasedQualities -> SuccessResult(
            potentialQualities.map { videoQuality ->
                val qualityHeight = VideoQuality.heightOf(videoQuality)

                // The first matching branch wins. Heights 0 and 360 never reach the purchased
                // check, and plan coverage is checked before purchases.
                when {
                    // Preview qualities depend on ad watching and credit consumption.
                    qualityHeight == 0 || qualityHeight == 360 ->
                        ProjectExportOption(
                          videoQuality,
                          FreeState(canWatchRewardedAd, !canConsumeCreditsForVideo, false)
                        )

                    // Higher resolutions covered by a subscription plan are exported with credits.
                    activeSubscriptions.any { it.hdMax >= qualityHeight } && canConsumeCreditsForVideo ->
                        ProjectExportOption(
                          videoQuality,
                          FreeState(
                            false,
                            false,
                            activeSubscriptions.isNotEmpty() &&
                              activeSubscriptions.none { it.videoUnlimited }
                          )
                        )

                    // The quality was already purchased for the project.
                    (purchases.counts[videoQuality] ?: 0) > 0 ->
                        ProjectExportOption(videoQuality, FreeState(false, false, false))

                    // Otherwise the quality has to be purchased.
                    else -> ProjectExportOption(
                      videoQuality,
                      PurchaseState(videoQuality == VideoQuality.HD1080)
                    )
                }
            },
            null,
            null
        )
    }
}
