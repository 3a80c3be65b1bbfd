package app.quatavik.chat

import androidx.compose.runtime.MutableState

/**
 * Runs when a thinking step has finished typing: marks the sequence as done on the last
 * step, otherwise appends the last step or the one after [index].
 */
class ThinkingStepAdvancer(
    val target: String,
    val items: List<String>,
    val forceAdvance: Boolean,
    val index: Int,
    val done: MutableState<Boolean>,
    val steps: MutableState<List<String>>
) : () -> Unit {

    override fun invoke() {
        // Matching is by string value, so any step equal to the last item ends the sequence.
        if (target == items.last()) {
            done.value = true
        } else if (forceAdvance && !done.value) {
            // With forced advance, the last item is appended directly.
            steps.value = steps.value + items.last()
        } else {
            val lastIndex = items.size - 1
            // Guards against reading past the end when index is already the last position.
            if (index < lastIndex) {
                steps.value = steps.value + items[index + 1]
            }
        }
    }
}
