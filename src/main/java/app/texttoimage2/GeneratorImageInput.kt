/*
 * Carries the inputs for one generation request; only refImages and source are non-nullable.
 */
package app.texttoimage2

import app.ai.AIImageModel
import app.ai.AspectRatio

data class GeneratorImageInput(
    val prompt: String?,
    val aspectRatio: AspectRatio?,
    val refImages: ArrayList<*>,
    val model: AIImageModel?,
    val selectedStyleId: Long?,
    val source: String
)
