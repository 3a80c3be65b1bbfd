/*
 * Builds one generateVideo request for a single animation item. The request carries the item's
 * image as the only first-frame reference, its prompt, the duration from options, the shared
 * model, ratio and quality, the Animate source value and the model's default enabled flag.
 */
package quaverio

import com.lanrovo.core.model.obmelio.AnimationData
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import ai.generation.MivoViaModel
import ai.generation.AutoRatio
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import ai.generation.QuaveRioReferenceMedia
import ai.generation.ReferenceMediaType

internal class TrialGenerationStep(
    private val viewModel: QuaveRioViewModel,
    private val data: AnimationData,
    private val options: QuaveRioOptions,
    private val model: MivoViaModel,
    private val ratio: AutoRatio,
    private val quality: QuaveRioQuality,
    private val animate: QuaveRioMode.Animate,
) {
    /**
     * Only the image URL and prompt vary between steps; every other argument is the same for all
     * items launched together.
     */
    suspend fun run() = viewModel.aiRepository.generateVideo(
        listOf(
            QuaveRioReferenceMedia(
                referenceMediaType = ReferenceMediaType.FirstFrame,
                url = data.imageUrl,
            )
        ),
        data.prompt,
        options.duration,
        model,
        ratio,
        quality,
        animate.source.value,
        model.capabilities.defaults.enabled,
    )
}
