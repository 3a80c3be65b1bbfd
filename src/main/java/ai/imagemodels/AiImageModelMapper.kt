/*
 * Turns the image-model records from ObmeLioService into AIImageModel values for one user. The
 * user's subscriptions give tariff ids, which decide availability, and unlimited model ids, which
 * set the cost to zero; the audience flag picks the default model.
 */
package ai.imagemodels

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.models.subscription.SubscriptionData
import app.ai.AIImageModel
import app.ai.FeatureFlag
import app.obmelio.ObmeLioService
import app.aimodel.AiModelSource
import app.aspectratio.parseAspectRatio
import app.flow3.SubscriptionRepository

internal class AiImageModelMapper(
    private val api: ObmeLioService,
    private val converter: SubscriptionRepository,
) : AiModelSource {

    suspend fun loadAvailableModels(
        userTariffs: List<SubscriptionData>,
        audience: FeatureFlag,
    ): List<AIImageModel> {
        // Tariff ids that each model's plans are matched against; an empty list means the user has
        // no subscription.
        val userTariffPlans = userTariffs.map { it.tariffId }
        // A model listed here costs 0, so id 5 with cost 10 becomes 0.
        val unlimitedAiModels = userTariffs.flatMap { it.unlimitedAiImageModels }.map { it.id }

        // A null data list gives an empty result.
        return api.loadAiImageModels().data?.map { dto ->
            val kickings = dto.isDefaultFor?.map {
                FeatureFlag.fromString(it)
            }.orEmpty()

            // A 0 in a model's tariff plans makes it available to everyone, and a null cost
            // becomes 0.
            AIImageModel(
                id = dto.id,
                code = AIModelCodeValue(dto.code),
                name = dto.name.orEmpty(),
                order = dto.order,
                possibleAspectRatios = dto.possibleAspectRatios?.map(::parseAspectRatio),
                referenceImagesCount = dto.referenceImagesCount ?: 0,
                supportsSizing = dto.supportsSizing,
                isDefaultFor = if (audience == FeatureFlag.FREE && userTariffPlans.isEmpty())
                    kickings.contains(FeatureFlag.FREE)
                else
                    kickings.contains(audience),
                isAvailableForUser = if (0 in dto.tariffPlans) true
                else dto.tariffPlans.intersect(userTariffPlans).isNotEmpty(),
                cost = if (dto.id in unlimitedAiModels) 0 else dto.cost ?: 0,
            )
        }.orEmpty()
    }
}
