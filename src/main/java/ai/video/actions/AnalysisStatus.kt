package ai.video.actions

/** How far the prompt's analysis is (missing from the tree; written from `QuataVikScreens.ThinkingProgress`): [done] once it is. */
data class AnalysisStatus(val done: Boolean)
