/*
 * Sends a prompt and its uploaded reference images to the prompt-analysis endpoint and turns the
 * reply into a PromptAnalyzerModel. The stored model is cleared first, so readers of the state
 * holder see null while the request runs and when it yields no model. The request runs on the
 * client's IO dispatcher. The reply's suggested styles are then published to the style repository,
 * a selected style is resolved from them, and the resulting model is stored. Errors are reduced to
 * a failure reason and a message in the returned ResultModel.
 */
package app.network.state

import app.ai.GenerationFailureReason
import apiclient.ApiClient
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenAiPricePerSecond
import com.lanrovo.core.model.genai.GenAiPricePerSecondStandard
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.model.genai.SoundUsageType
import com.lanrovo.core.network.genai.request.PromptAnalyzerMedia
import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody
import genaistyle.StyleType
import kotlinx.coroutines.withContext
import ports.PromptAnalyzerPort
import promptcache.StateHolder
import app.result2.ResultModel
import app.coroutine.jobs.GenAiStylesRepository

class PromptAnalyzerRepository(
    val client: ApiClient,
    val styleFetcher: GenAiStylesRepository,
    val stateHolder: StateHolder,
) : PromptAnalyzerPort {

    override suspend fun analyzePrompt(
        lcomPrAnalyzerPrompt: String,
        lcomPrAnalyzerVoiceOver: Boolean,
        referenceImages: List<ReferenceImage>,
        videoDuration: Long?,
        lcomPrAnalyzerWithMediaAnalytics: Boolean?,
    ): ResultModel {
        stateHolder.promptAnalyzerMd = null

        // References without an uploaded asset id are left out of the media list.
        val mediaList = referenceImages.mapNotNull {
            it.uploadedAssetId?.toLong()?.let { id -> PromptAnalyzerMedia(id, "user-media") }
        }
        val requestListener = PromptAnalyzerRequestBody(
            prompt = lcomPrAnalyzerPrompt,
            isVoiceOverEnabled = lcomPrAnalyzerVoiceOver,
            mediaList = mediaList,
            useContentAnalysis = true,
            duration = videoDuration,
            withMediaAnalytics = lcomPrAnalyzerWithMediaAnalytics,
        )

        val result = withContext(client.dispatchers.io()) {
            client.analyzePrompt(requestListener)
        }
        val errorResponse = result.error?.data
        // The failure reason is only reported for forbidden (403) responses
        val errorType = GenerationFailureReason.fromCode(errorResponse?.code)
            .takeIf { errorResponse?.status == 403 }

        val data = result.data

        val typesMap = data?.imageMediasAnalytics?.map {
            GenAIStyleItem.SuggestedStyle(
                it.id,
                it.styleName,
                it.url,
                it.assetId,
                it.mediaSource,
            )
        } ?: emptyList()

        // Overwritten on every call, with an empty list when the reply has no data, so suggestions
        // from an earlier analysis are not kept.
        styleFetcher.suggestedStyles.value = typesMap

        // A type string missing from StyleType.map gives null and goes to the else branch, which
        // looks the id up among suggested styles.
        val styleType = data?.selectedStyle?.type?.let {
            StyleType.map[it]
        }

        // If the lookup finds nothing, the first suggested style from this reply is used. For
        // example, a system style id the repository does not know falls back to typesMap[0].
        val selectedStyle = when (styleType) {
            StyleType.SYSTEM ->
                data?.selectedStyle?.systemStyle?.id?.let {
                    styleFetcher.findSystemStyle(it)
                }

            else ->
                data?.selectedStyle?.suggestedStyle?.id?.let {
                    styleFetcher.findSuggestedStyle(it)
                }
        } ?: typesMap.firstOrNull()

        // No model is built without a style even when data is present, so a reply with no
        // suggestions and no matching selected style yields null.
        val analysisModel = if (selectedStyle != null && data != null) {
            PromptAnalyzerModel(
                selectedStyle,
                data.aspectRatio,
                data.duration,
                data.isVoiceOverDisabled,
                data.videoModel,
                AIModelCodeValue(data.imageModel),
                typesMap,
                data.extraScenesCount,
                run {
                    // Prices are copied field by field into the core model, and a soundUsage code
                    // absent from SoundUsageType.MAP becomes null.
                    val p = data.genAiPricePerSecond
                    GenAiPricePerSecond(
                        standard = GenAiPricePerSecondStandard(
                            video = p.standard.video,
                            image = p.standard.image,
                        )
                    )
                },
                data.soundUsage?.let { code ->
                    SoundUsageType.MAP[code]
                },
            )
        } else {
            null
        }

        stateHolder.promptAnalyzerMd = analysisModel

        // The message comes from the error payload first, then from the error's own message, then
        // from the thrown exception.
        val message = errorResponse?.message
            ?: result.error?.message?.value
            ?: result.throwable?.message

        // requestModel is null whenever no style could be chosen, whether or not the request
        // reported an error.
        return ResultModel(
            requestModel = analysisModel,
            errorCause = errorType,
            msg = message,
        )
    }
}
