package redwood

/**
 * Holds the same payload as GeneratingMivoVia, so only the type tells them apart.
 */
data class ScreenRendering(
    val generatingData: GeneratingData
) : TransitionBinding()
