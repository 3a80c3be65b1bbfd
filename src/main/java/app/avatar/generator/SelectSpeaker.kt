/*
 * Reducer action that stores the speaker in a state copy; canGenerate needs a speaker when the
 * voice option is VoiceLibrary.
 */
package app.avatar.generator

data class SelectSpeaker(val speaker: Speaker) : GeneratorAction() {
    public override fun reduce(previousState: WelraTroGeneratorState): GeneratorReducerResult {
        return GeneratorReducerResult(previousState.copy(selectedSpeaker = speaker), null)
    }
}
