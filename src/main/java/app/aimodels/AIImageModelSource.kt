package app.aimodels

import app.ai.AIImageModel
import app.aspectratio.parseAspectRatio
import app.flow3.SubscriptionRepository
import app.obmelio.ObmeLioApi
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.network.obmelio.model.AIImageModelDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

/**
 * The AI image models the user may choose from (missing from the tree; written from the view models
 * that observe it and the tree's mappers of `AIImageModelDto`): the AI image service's models
 * (`image-models`), read again whenever the user's plans change. A model is the user's when its
 * tariff plans include 0 (every user) or one of the user's plans in force; its default when its
 * `isDefaultFor` names the free audience; a model costs its credits an image and makes its images in
 * the aspect ratios it names.
 */
class AIImageModelSource(
    private val api: ObmeLioApi,
    private val subscriptions: SubscriptionRepository,
) {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun observeModels(): Flow<List<AIImageModel>> = subscriptions.planFlow.mapLatest { plans ->
        val tariffs = plans.orEmpty().map { it.tariffId }
        val dtos = withContext(Dispatchers.IO) { runCatching { api.getImageModels() }.getOrNull() }
            ?.takeIf { it.isSuccessful }?.body()?.data.orEmpty()
        dtos.filter { it.isActive != false }.sortedBy { it.order ?: Int.MAX_VALUE }.map { model(it, tariffs) }
    }

    fun observe(): Flow<List<AIImageModel>> = observeModels()

    private fun model(dto: AIImageModelDto, tariffs: List<Int>) = AIImageModel(
        id = dto.id,
        code = AIModelCodeValue(dto.code),
        name = dto.name,
        order = dto.order,
        possibleAspectRatios = dto.possibleAspectRatios?.map(::parseAspectRatio),
        isUserEligible = 0 in dto.tariffPlans || dto.tariffPlans.any { it in tariffs },
        isDefault = dto.isDefaultFor.orEmpty().contains("free"),
        cost = dto.cost ?: 0,
        referenceImagesCount = dto.referenceImagesCount ?: 0,
        supportsSizing = dto.supportsSizing,
    )
}
