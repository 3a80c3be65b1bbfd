package app.avatar.generator

import app.welratro.model.UserVoiceClone

data class AddVoiceClone(val voiceClone: UserVoiceClone) : GeneratorAction() {
    /**
     * A new voice clone clears selectedVoice; no effect is emitted.
     */
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            voiceClone = voiceClone,
            selectedVoice = null
        ),
        null
    )
}
