/*
 * Describes a generator button: its title, an optional cost, a media type that defaults to VIDEO,
 * and whether it shows the mode selector.
 */
package app.genai.generator

import app.genai.GenAIMediaType
import app.text.ResourceText

data class GeneratorButtonState(
    val title: ResourceText,
    val cost: Int?,
    val type: GenAIMediaType = GenAIMediaType.VIDEO,
    val showsModeSelector: Boolean,
)
