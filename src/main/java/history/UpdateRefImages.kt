/*
 * Replaces the state's reference image list, with a null second value.
 */
package history

import util.Pair2

internal data class UpdateRefImages(
    val refImages: List<Any>,
) : HistoryAction() {

    override fun reduce(state: ValnoTraState) =
        Pair2(state.copy(refImages = refImages), null)
}
