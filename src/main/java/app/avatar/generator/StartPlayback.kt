/*
 * Reducer action that records the playback source in a state copy, leaving every other field
 * unchanged and returning null as the result's second argument.
 */
package app.avatar.generator

import app.project.action.PlaybackSource

data class StartPlayback(val source: PlaybackSource) : GeneratorAction() {
    public override fun reduce(previousState: WelraTroGeneratorState): GeneratorReducerResult {
        return GeneratorReducerResult(previousState.copy(playbackSource = source), null)
    }
}
