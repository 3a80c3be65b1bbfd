/*
 * Runs as a suspend task that grows the string in textState boundary by boundary until it equals
 * text, pausing delayMs after each step and finalDelayMs at the end.
 */
package app.ui

import coroutines.TaskScope
import coroutines.pause
import haptics.HapticFeedback
import java.text.BreakIterator
import java.text.StringCharacterIterator
import app.coroutine2.MutableState

/**
 * Reveals [text] in [textState] one break-iterator segment at a time, then calls [onComplete].
 */
class TextBreakFlow(
    private val text: String,
    private val onComplete: () -> Unit,
    private val breakIterator: BreakIterator,
    private val highlightEnabled: Boolean,
    private val haptics: HapticFeedback,
    private val delayMs: Long,
    private val finalDelayMs: Long,
    private val textState: MutableState<String>,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // Empty or already complete text is published and completed at once, with no pause or
        // haptic pulse.
        if (text.length == 0 || textState.value == text) {
            textState.value = text
            onComplete.invoke()
            return
        }
        // Start over unless the shown text is already a prefix of the target
        if (!text.startsWith(textState.value)) {
            textState.value = ""
        }
        breakIterator.setText(StringCharacterIterator(text))
        // Resumes after the shown prefix. With word boundaries at 5, 6 and 11 in "Hello world" and
        // "Hel" shown, following(3) returns 5. The loop ends when the iterator returns -1.
        var segmentEnd = breakIterator.following(textState.value.length)
        while (segmentEnd != -1) {
            textState.value = text.subSequence(0, segmentEnd).toString()
            if (highlightEnabled) {
                haptics.perform(6)
            }
            segmentEnd = breakIterator.next()
            pause(delayMs)
        }
        pause(finalDelayMs)
        onComplete.invoke()
    }
}
