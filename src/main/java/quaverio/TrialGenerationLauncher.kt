/*
 * Fans out a trial video generation for each item of an Animate mode, with the same options,
 * model, ratio and quality shared by all of them. Results come back in item order, and an empty
 * item list returns an empty list at once. awaitAll resumes with the failure as soon as any step
 * throws.
 */
package quaverio

import com.lanrovo.feature.quaverio.model.QuaveRioMode
import ai.generation.MivoViaModel
import ai.generation.AutoRatio
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class TrialGenerationLauncher(
    private val animate: QuaveRioMode.Animate,
    private val viewModel: QuaveRioViewModel,
    private val options: QuaveRioOptions,
    private val model: MivoViaModel,
    private val ratio: AutoRatio,
    private val quality: QuaveRioQuality,
) {
    // Runs one generation per item concurrently and waits for all of their results.
    suspend fun launchAll(scope: CoroutineScope) = animate.items.map { data ->
        scope.async {
            TrialGenerationStep(viewModel, data, options, model, ratio, quality, animate).run()
        }
    }.awaitAll()
}
