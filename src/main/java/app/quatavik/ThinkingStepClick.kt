package app.quatavik

import androidx.compose.runtime.MutableState

// Runs when a thinking step has finished typing: marks the sequence finished on the last
// step, otherwise appends the last step or the next one to the shown steps.
class ThinkingStepClick(
    val text: String,
    val itemList: List<String>,
    val isDone: Boolean,
    val index: Int,
    val stoppedState: MutableState<Boolean>,
    val itemsState: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        // Steps are matched by text, so any step whose text equals the last one also stops the
        // sequence.
        if (text == itemList.last()) {
            stoppedState.value = true
        } else {
            if (isDone && !stoppedState.value) {
                itemsState.value = itemsState.value + itemList.last()
            } else {
                // Keeps index + 1 within itemList; the last index adds nothing.
                if (index < itemList.size - 1) {
                    itemsState.value = itemsState.value + itemList[index + 1]
                }
            }
        }
    }
}
