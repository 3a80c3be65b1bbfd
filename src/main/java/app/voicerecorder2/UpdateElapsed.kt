/*
 * Replaces only the elapsed duration with the carried Duration and emits no event. toString
 * formats it with Duration's own text, in the same shape a data class would print.
 */
package app.voicerecorder2

import kotlin.time.Duration

data class UpdateElapsed(
    val elapsed: Duration
) : VoiceRecorderAction() {

    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        val newState = previousState.copy(
            elapsed = elapsed
        )
        return Pair(newState, null)
    }

    override fun toString(): String {
        return "UpdateElapsed(elapsed=${elapsed})"
    }
}
