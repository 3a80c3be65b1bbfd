package history

import kotlin.Pair

internal data class UpdateRefImages(
    val refImages: List<Any>,
) : HistoryAction() {

    /**
     * Replaces the whole list rather than adding to it.
     */
    override fun reduce(state: ValnoTraState) =
        Pair(state.copy(refImages = refImages), null)
}
