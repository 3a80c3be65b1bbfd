/*
 * Turns a text prompt with reference images into a suggested generation setup, and loads the list
 * of video types. Each network call runs on the remote source's IO dispatcher, and its raw
 * response is mapped into domain models. analyzePrompt shares state with two collaborators: it
 * publishes suggested styles to the style repository's flow, and it stores the resulting model in
 * the preferences cache. That cache is cleared at the start of every analysis.
 */
package genai.data

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenAiPriceCoefficients
import com.lanrovo.core.model.genai.GenAiPricePerSecond
import com.lanrovo.core.model.genai.GenAiPricePerSecondStandard
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.core.model.genai.GenMivoViaTypeStyle
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.model.genai.SoundUsageType
import com.lanrovo.core.network.genai.request.PromptAnalyzerMedia
import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody
import app.genai.api.GenAiNetworkSource
import app.genai2.StyleType
import app.prompt.PromptAnalyzerCache
import app.prompt.StyleRepository
import app.stock.GenAiRepository
import app.storage.StorageSource
import ai.generation.ErrorCode
import app.stock.InspirationCategoriesResult
import kotlinx.coroutines.withContext

class GenAiRepositoryImpl(
    private val remoteSource: GenAiNetworkSource,
    private val styleSource: StyleRepository,
    private val preferences: StorageSource
) : GenAiRepository {

    /**
     * The cached model is set to null before the request, so a failed or styleless analysis leaves
     * no stale model behind. The cast throws ClassCastException unless preferences also implements
     * PromptAnalyzerCache. That cast is also what allows the later assignment without casting
     * again.
     */
    override suspend fun analyzePrompt(
        prompt: String,
        hasAudio: Boolean,
        imageMedias: List<ReferenceImage>,
        projectId: Long?,
        isCustom: Boolean?,
        language: String?
    ): InspirationCategoriesResult {
        (preferences as PromptAnalyzerCache).cachedModel = null

        // Images without an uploadedAssetId are skipped. For example, three references where one
        // has not been uploaded send two medias.
        val media = imageMedias.mapNotNull {
            it.uploadedAssetId?.let { assetId ->
                PromptAnalyzerMedia(assetId.toLong(), "user-media")
            }
        }

        val body = PromptAnalyzerRequestBody(
            prompt = prompt,
            hasAudio = hasAudio,
            medias = media,
            autoSelectDuration = true,
            autoSelectAspectRatio = true,
            projectId = projectId,
            languageCompliance = isCustom,
            language = language
        )

        val result = withContext(remoteSource.dispatchers.io()) {
            remoteSource.analyzePromptRequest(body)
        }
        val data = result.data
        val error = result.error?.response

        // Only a 403 response maps to a known error code.
        val apiError = when {
            // Any other status, or no error response at all, gives a null apiError. The error
            // message may still be filled in below.
            error?.status == 403 -> ErrorCode.fromCode(error?.code)
            else -> null
        }
        val suggestedStyles =
            data?.imageMediasAnalytics?.map {
                GenAIStyleItem.SuggestedStyle(
                    id = it.id,
                    name = it.styleName,
                    imageUrl = it.url,
                    assetId = it.assetId,
                    mediaSource = it.mediaSource
                )
            } ?: emptyList()

        // The flow is assigned even when the list is empty, so styles from an earlier analysis
        // never outlive a new one.
        styleSource.suggestedStylesFlow.value = suggestedStyles
        val selectedStyleType = StyleType.MAP[data?.selectedStyle?.type]
        // Only a SYSTEM type looks the style up by its system style id. Any other type, or one
        // missing from StyleType.MAP, falls back to the suggested style's id.
        val selectedStyle = when {
            selectedStyleType == StyleType.SYSTEM -> data?.selectedStyle?.systemStyle?.let {
                styleSource.getSystemStyle(it.id)
            }

            else -> data?.selectedStyle?.suggestedStyle?.id?.let {
                styleSource.getSuggestedStyle(it)
            }
        }

        // If neither lookup finds a style, the first suggested style is used instead. If no styles
        // came back at all, no model is built, even when data is present.
        val selectedStyleItem = selectedStyle ?: suggestedStyles.firstOrNull()
        var promptAnalyzerModel: PromptAnalyzerModel? = null
        // Both a style and data are required, so a response without data always yields a null
        // model.
        if (selectedStyleItem != null && data != null) {
            promptAnalyzerModel = PromptAnalyzerModel(
                style = selectedStyleItem,
                selectedAspectRatio = data.aspectRatio,
                selectedDuration = data.duration,
                selectedVoiceOverType = GenAiVoiceOverType.MAP[data.voiceType]
                    ?: GenAiVoiceOverType.NONE,
                selectedModel = data.videoModel,
                selectedImageModel = AIModelCodeValue(data.imageModel),
                suggestedStyles = suggestedStyles,
                extraScenesCount = data.extraScenesCount,
                price = GenAiPricePerSecond(
                    standard = GenAiPricePerSecondStandard(
                        video = data.genAiPricePerSecond.standard.video,
                        image = data.genAiPricePerSecond.standard.image
                    )
                ),
                soundUsageType = SoundUsageType.MAP[data.soundUsage],
                videoType = data.videoType,
                priceCoefficients = data.priceCoefficients?.let {
                    GenAiPriceCoefficients(
                        priority = it.priority,
                        scheduled = it.scheduled
                    )
                },
                priceCoefficientsByModel = data.priceCoefficientsByModel
                    ?.mapValues {
                        GenAiPriceCoefficients(
                            priority = it.value.priority,
                            scheduled = it.value.scheduled
                        )
                    }
            )
        }
        // Null is stored whenever no model was built, which keeps the cache in step with the
        // returned result.
        preferences.cachedModel = promptAnalyzerModel

        // The error response's own message takes precedence, then the error details message, then
        // the throwable's message. The result is null when none of these is set.
        val errorMessage =
            error?.message ?: result.error?.details?.message ?: result.throwable?.message

        return InspirationCategoriesResult(promptAnalyzerModel, apiError, errorMessage)
    }

    /**
     * A response without data returns an empty list, so a failed request looks the same to callers
     * as a server with no video types.
     */
    override suspend fun getVideoTypes(): List<GenMivoViaType> {
        val result = withContext(remoteSource.dispatchers.io()) {
            remoteSource.fetchVideoTypes()
        }
        val types = result.data ?: return emptyList()

        return types.map {
            GenMivoViaType(
                id = it.code,
                name = it.name,
                description = it.description,
                videoUrl = it.thumbnailVideoUrl,
                imageUrl = it.thumbnailUrl,
                order = it.order,
                supportsCustomStyles = it.supportsCustomStyles,
                previewStyles = it.styles.map { style ->
                    GenMivoViaTypeStyle(
                        id = style.id,
                        name = style.name
                    )
                }
            )
        }
    }
}
