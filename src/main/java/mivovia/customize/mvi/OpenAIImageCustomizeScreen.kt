/*
 * Effect that opens the AI image customize screen with the preprocessed prompt, the ratio and the
 * parameters built for generation.
 */
package mivovia.customize.mvi

import app.mivovia.GenerateMivoViaParms
import app.model.AspectRatio
import app.prompt.model.PreprocessPromptModel

internal data class OpenAIImageCustomizeScreen(
    val preprocessPrompt: PreprocessPromptModel,
    val aspectRatio: AspectRatio,
    val videoParams: GenerateMivoViaParms
) : ViewEvent()
