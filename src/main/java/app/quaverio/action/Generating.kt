/*
 * A generation state listing the items being generated, with an optional fast-track credit cost.
 */
package app.quaverio.action

data class Generating(
    val items: List<Item>,
    val fastTrackRequiredCredits: Int?,
) : WelraTroGenerationState()
