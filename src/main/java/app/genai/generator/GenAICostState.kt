/*
 * Holds a total and a discounted cost, both nullable; EMPTY leaves both unset.
 */
package app.genai.generator

data class GenAICostState(
    val total: Int?,
    val discounted: Int?,
) {
    companion object {
        val EMPTY = GenAICostState(total = null, discounted = null)
    }
}
