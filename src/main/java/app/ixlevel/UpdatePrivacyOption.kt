/*
 * Rewrites the open option sheet after a privacy change. It walks the current items in order and
 * swaps each PrivacyOption and LayoutOption for a new one that matches the new privacy, keeping
 * every other item as it was. When the sheet is not visible, the state is returned unchanged.
 */
package app.ixlevel

import app.options.LayoutOption
import app.options.OptionActionBottomSheetItem
import app.options.OptionActionViewState
import app.options.PrivacyOption
import app.project.Privacy
import app.reducer.ReducerResult

/**
 * Update privacy item option by privacy status
 */
internal data class UpdatePrivacyOption(private val privacy: Privacy) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        val e = previousState.optionActionViewState
        if (e.isVisible.not()) return ReducerResult(previousState)

        val isPrivate = privacy == Privacy.PRIVATE
        val items = e.items

        val result = arrayListOf<OptionActionBottomSheetItem>()
        items.forEach {
            val click = it.item
            // PRIVATE gives PrivacyOption(true) and LayoutOption(false), and any other privacy
            // gives the reverse. Items of other kinds map to null and reach the elvis branch,
            // which adds the original item.
            when (click) {
                is PrivacyOption -> PrivacyOption(isPrivate)
                is LayoutOption -> LayoutOption(!isPrivate)
                else -> null
            }?.let { option ->
                it.copy(
                    item = option
                )
            }?.let { newItem ->
                result.add(newItem)
            } ?: result.add(it)
        }
        // Item count and positions are kept, and no LayoutOption is added when the list had none.
        // Only the items change, while the project id and visibility are kept.
        return ReducerResult(
            state = previousState.copy(
                optionActionViewState = OptionActionViewState(
                    projectId = e.projectId, items = result, isVisible = e.isVisible
                )
            )
        )
    }
}
