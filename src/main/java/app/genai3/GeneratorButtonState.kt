/*
 * Describes a generator button with its title, its optional cost, its type and whether it shows a
 * mode selector.
 */
package app.genai3

import app.genai2.GeneratorButtonType
import app.text.ResourceText

data class GeneratorButtonState(
    val title: ResourceText,
    val cost: Int?,
    val type: GeneratorButtonType,
    val showsModeSelector: Boolean
)
