/*
 * Turns the model list from the repository into AIImageModel values fitted to one user and one
 * requested origin. loadModels first works out, from the subscriptions, which resolutions each
 * model grants without limit, but only for the editor and video origins. It then fetches the
 * models for the optional view tag. For each model it decides whether the user's tariff plans
 * unlock it and whether it is default for the origin. The granted resolutions go into
 * unlimitedResolutionValues, which is null when nothing was granted.
 */
package aimodels

import ai.generation.AIImageModel
import ai.generation.AIImageModelOption
import ai.generation.FastTrackConfig
import ai.generation.ModelOrigin
import ai.styles.ObmeLioRepository
import app.caldaza.MediaUtils
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.models.subscription.SubscriptionData
import imagemodels.AiImageModelSource
import locale.LocaleManager

class AiImageModelMapper(
    val dataSource: ObmeLioRepository,
    val converter: LocaleManager,
) : AiImageModelSource {

    companion object {
        // Product codes a subscription resolution must carry to count for the requested origin.
        val IMAGE_EDITOR_MODEL_CODES = setOf("android-general-image-editor", "android-redwood-image-editor")
        val AI_VIDEO_MODEL_CODES = setOf("ai-video")
    }

    /**
     * Suspends while the repository fetch runs, and returns an empty list when the response
     * carries no data.
     */
    suspend fun loadModels(
        subscriptions: List<SubscriptionData>,
        modelOrigin: ModelOrigin,
        viewTag: ModelOrigin?,
    ): List<AIImageModel> {
        // Plan ids from every subscription; duplicates do no harm, since the list is only checked
        // for emptiness or turned into a set.
        val userTariffPlans = subscriptions.map { it.tariffId }

        // Resolutions the user's plan grants, keyed by model id. A model may ship several
        // resolutions and each may carry different product codes, so only the resolutions
        // carrying one of the required product codes are kept.
        // An empty map means no product codes apply to the requested origin.
        val unlimitedResolutionsByModelId: Map<Int?, Set<Int?>> = run {
            val requiredProductCodes = when (modelOrigin) {
                ModelOrigin.AVATAR_EDITOR -> IMAGE_EDITOR_MODEL_CODES
                ModelOrigin.VIDEO_GENERATION, ModelOrigin.VIDEO_GENERATION_IN_PROMPT_FLOW -> AI_VIDEO_MODEL_CODES
                else -> emptySet()
            }
            if (requiredProductCodes.isEmpty()) {
                // Every other origin skips the subscription walk, so each model's lookup in this
                // map yields null.
                emptyMap()
            } else {
                buildMap<Int?, MutableSet<Int?>> {
                    for (sub in subscriptions) {
                        for (tariffModel in sub.unlimitedAiImageModelsWithResolutions) {
                            val modelId = tariffModel.modelId
                            // A null resolutions list, or null products on a resolution, counts as
                            // granting nothing.
                            val granted = tariffModel.resolutions
                                ?.filter { res -> res.products.orEmpty().any { it in requiredProductCodes } }
                                ?.map { it.value }
                                .orEmpty()
                            if (granted.isNotEmpty()) {
                                // Grants for one model from several subscriptions merge: values
                                // {1} from one and {1, 2} from another give {1, 2}.
                                getOrPut(modelId) { mutableSetOf() }.addAll(granted)
                            }
                        }
                    }
                }
            }
        }

        // A null view tag fetches without a tag.
        val dto = dataSource.fetchModels(viewTag?.tag)
        return dto.data?.map { dto ->
            val whitelistedResolutions = unlimitedResolutionsByModelId[dto.id]
            val noSubscription = userTariffPlans.isEmpty()
            // Tags that ModelOrigin.byTag does not know map to null and so never match an origin.
            val isDefaultFor = dto.isDefaultFor?.map { ModelOrigin.byTag[it] }
            val isDefault = if (modelOrigin == ModelOrigin.FREE && noSubscription) {
                // Without a subscription, the models that are default for FREE are used
                isDefaultFor?.contains(ModelOrigin.FREE) == true
            } else {
                isDefaultFor?.contains(modelOrigin) == true
            }
            // Without a subscription only models on tariff plan 0 are unlocked.
            val unlocked = if (userTariffPlans.isEmpty()) {
                // With no subscriptions, a model listing plans [0, 2] is unlocked and one listing
                // only [2] is not.
                dto.tariffPlans.contains(0)
            } else {
                // Unlocked when any of the user's plans appears on the model: plans [3, 5] against
                // [5, 7] share 5, so it is unlocked.
                userTariffPlans.toSet().intersect(dto.tariffPlans).isNotEmpty()
            }
            return@map AIImageModel(
                id = dto.id,
                code = AIModelCodeValue(dto.code),
                name = dto.name.orEmpty(),
                order = dto.order,
                possibleAspectRatios = dto.possibleAspectRatios?.map {
                    MediaUtils.parseAspectRatio(it)
                },
                unlocked = unlocked,
                isDefaultFor = isDefault,
                cost = dto.cost ?: 0,
                referenceImagesCount = dto.referenceImagesCount ?: 0,
                supportsSizing = dto.supportsSizing,
                resolutions = dto.capabilities?.resolutions ?: emptyList(),
                options = dto.options?.map { AIImageModelOption(it.resolution, it.credit) } ?: emptyList(),
                fastTrackConfig = dto.capabilities?.fastTrackConfig?.let {
                    // Built only when capabilities carry a fast-track config; a null isSupported
                    // counts as false, while the multiplier passes through as is.
                    FastTrackConfig(
                        isSupported = it.isSupported == true,
                        multiplier = it.multiplier
                    )
                },
                perUserConcurrency = dto.capabilities?.perUserConcurrency,
                defaultResolution = dto.defaultValues?.resolution,
                unlimitedResolutionValues = whitelistedResolutions
            )
        } ?: emptyList()
    }
}
