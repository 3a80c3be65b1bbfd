/*
 * Holds one image model's settings for selection: its code, order, allowed aspect ratios, cost,
 * reference image count and sizing support.
 */
package app.ai

import com.lanrovo.core.model.obmelio.AIModelCodeValue

data class AIImageModel(
    override val id: Int,
    val code: AIModelCodeValue,
    override val name: String?,
    val order: Int?,
    val possibleAspectRatios: List<AspectRatio>?,
    override val isUserEligible: Boolean,
    override val isDefault: Boolean,
    val cost: Int,
    val referenceImagesCount: Int,
    val supportsSizing: Boolean?
) : ModelItem
