/*
 * A generation state that prepareItems sends with all rendered item IDs and an optional fast-track
 * credit cost when it stops before preparing.
 */
package app.quaverio.action

data class ConcurrentLimitExceeded(
    val timelineItemIds: List<Int>,
    val fastTrackRequiredCredits: Int?
) : WelraTroGenerationState()
