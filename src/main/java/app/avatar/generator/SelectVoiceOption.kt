/*
 * Reducer action that switches voiceOption in a state copy, which changes whether canGenerate
 * checks selectedSpeaker or voiceClone; both of those fields are kept unchanged.
 */
package app.avatar.generator

import app.project.action.AudioSourceType

data class SelectVoiceOption(val voiceOption: AudioSourceType) : GeneratorAction() {
    public override fun reduce(previousState: WelraTroGeneratorState): GeneratorReducerResult {
        return GeneratorReducerResult(previousState.copy(voiceOption = voiceOption), null)
    }
}
