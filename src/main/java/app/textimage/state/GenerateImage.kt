package app.textimage.state

import app.generation.GenerationInput

/**
 * Carries a GenerationInput. It extends GenAiPriceCoefficientsSerializer, not StateReducer.
 */
data class GenerateImage(
    val input: GenerationInput
) : GenAiPriceCoefficientsSerializer()
