package timetravel

import app.invalidation.TimeCapsule

/**
 * A [TimeCapsule] over a list of states: [restore] hands the state at an index to [onRestore].
 */
class StateTimeCapsule<S>(private val onRestore: (S) -> Unit) : TimeCapsule {
    val states: MutableList<S> = mutableListOf()

    override fun restore(index: Int) {
        onRestore(states[index])
    }
}
