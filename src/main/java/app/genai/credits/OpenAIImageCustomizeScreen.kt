/*
 * Redwood state that carries a preprocessed prompt for the image customize screen.
 */
package app.genai.credits

import app.prompt.model.PreprocessPromptModel

data class OpenAIImageCustomizeScreen(
    val preprocessPrompt: PreprocessPromptModel,
) : RedwoodBase()
