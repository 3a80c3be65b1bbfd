/*
 * Holds one video model's settings for selection: its code and order, allowed aspect ratios,
 * default values, the variant options with a default one, a default quality and its capabilities.
 */
package app.ai

import com.lanrovo.core.model.obmelio.AIModelCodeValue

/**
 * This class overrides name as a non-null String, while AIImageModel overrides it as String?, so
 * here a model's name is never null.
 */
data class MivoViaModel(
    override val id: Int,
    val code: AIModelCodeValue,
    override val name: String,
    val order: Int?,
    val possibleAspectRatios: List<AspectRatio>?,
    override val isUserEligible: Boolean,
    override val isDefault: Boolean,
    val model: String?,
    val isMediaResizingSupported: Boolean?,
    val videoDefaultValues: VideoDefaultValues?,
    val videoOptions: List<ModelVariant>?,
    val defaultOption: ModelVariant?,
    val defaultQuality: QuaveRioQuality?,
    val capabilities: MivoViaModelCapabilities
) : ModelItem {

    // The model is shown in its wrapped value form
    override fun toString(): String =
        "MivoViaModel(id=$id, code=$code, name=$name, order=$order, " +
            "possibleAspectRatios=$possibleAspectRatios, isUserEligible=$isUserEligible, isDefault=$isDefault, " +
            "model=AIModelValue(value=$model), isMediaResizingSupported=$isMediaResizingSupported, " +
            "videoDefaultValues=$videoDefaultValues, videoOptions=$videoOptions, defaultOption=$defaultOption, " +
            "defaultQuality=$defaultQuality, capabilities=$capabilities)"
}
