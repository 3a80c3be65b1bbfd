/*
 * Reducer that stores the picked aspect ratio in state; the view model separately asks the
 * repository for that ratio's templates.
 */
package mivovia.customize.mvi

import app.model.AspectRatio

internal data class ChangeAspectRatio(
    val aspectRatio: AspectRatio
) : StateReducer() {

    override fun reduce(previousState: MivoViaCustomizeScreenState): ViewStateAndEffect<MivoViaCustomizeScreenState> {
        val state = previousState.copy(selectedRatio = aspectRatio)
        return Pair(state, null)
    }
}
