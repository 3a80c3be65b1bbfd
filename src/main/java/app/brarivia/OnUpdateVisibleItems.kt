/*
 * Action that swaps in a new visible speaker list exactly as given, leaving the languages, the
 * selection and the see-all flags untouched. It emits no effect.
 */
package app.brarivia

import app.dispatch2.MviEffect
import speaker.SpeakerItem

class OnUpdateVisibleItems(
    val items: List<SpeakerItem>,
) : BrariViaAction() {
    override fun reduce(previousState: BrariViaViewState): Pair<BrariViaViewState, MviEffect?> {
        val newState = previousState.copy(visibleSpeakerList = items)
        return newState to null

    }


    /**
     * Two actions are equal when their item lists hold equal items in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnUpdateVisibleItems) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "OnUpdateVisibleItems(items=$items)"
    }
}
