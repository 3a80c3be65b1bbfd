/*
 * Effect that carries a GeneratorImageInput out of the reducer.
 */
package app.imagegen.state

import app.texttoimage2.GeneratorImageInput

data class GenerateImage(
    val input: GeneratorImageInput,
) : GenerateEffect()
