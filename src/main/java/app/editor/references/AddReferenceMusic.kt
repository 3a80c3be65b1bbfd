/*
 * Appends music references after the existing ones in the state and returns no side effect.
 */
package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceMusic

data class AddReferenceMusic(val referenceMusic: List<ReferenceMusic>) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        val startOrder = previousState.nextReferenceOrder()
        // Orders run on from startOrder: if it is 3, two incoming items get orders 3 and 4.
        val newReferenceMusic = referenceMusic.mapIndexed { index, item ->
            item.copy(order = startOrder + index)
        }
        val newState = previousState.copy(
            referenceMusic = previousState.referenceMusic + newReferenceMusic
        )
        return Pair(newState, null)
    }
}
