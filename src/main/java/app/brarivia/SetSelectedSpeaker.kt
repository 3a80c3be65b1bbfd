/*
 * Effect carrying the speaker to select. OnClickLanguage and OnDataChanged emit it from their
 * reducers, and equality and hashing use only that speaker.
 */
package app.brarivia

import app.dispatch2.MviEffect
import speaker.SpeakerItem

class SetSelectedSpeaker(
    val speaker: SpeakerItem,
) : MviEffect {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetSelectedSpeaker) return false

        if (speaker != other.speaker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = speaker.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetSelectedSpeaker(speaker=$speaker)"
    }
}
