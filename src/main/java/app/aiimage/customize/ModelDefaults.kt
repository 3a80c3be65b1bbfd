package app.aiimage.customize

import app.ai.AIImageModel

/** The model chosen when the screen opens (missing from the tree; written from `AIImageCustomizeEffects`). */
object ModelDefaults {
    /** The default model the user's plan allows, else the first one it allows; none when it allows none. */
    fun findFirstValidModel(models: List<AIImageModel>): AIImageModel? =
        models.firstOrNull { it.isDefault && it.isUserEligible } ?: models.firstOrNull { it.isUserEligible }
}
