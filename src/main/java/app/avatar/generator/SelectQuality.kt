/*
 * Reducer action that stores the chosen quality in a state copy; canGenerate requires a non-null
 * quality, and videoFrameRate looks up by it.
 */
package app.avatar.generator

import ai.generation.QuaveRioQuality

data class SelectQuality(val quality: QuaveRioQuality) : GeneratorAction() {
    public override fun reduce(previousState: WelraTroGeneratorState): GeneratorReducerResult {
        return GeneratorReducerResult(previousState.copy(selectedQuality = quality), null)
    }
}
