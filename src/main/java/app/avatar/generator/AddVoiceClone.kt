package app.avatar.generator

import app.welratro.model.UserVoiceClone

data class AddVoiceClone(val voiceClone: UserVoiceClone) : GeneratorAction() {
    /**
     * A new voice clone clears selectedSpeaker (the library's voice); no effect is emitted.
     */
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            voiceClone = voiceClone,
            selectedSpeaker = null
        ),
        null
    )
}
