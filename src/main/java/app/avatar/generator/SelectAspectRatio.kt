/*
 * Reducer action that copies the previous state with only selectedAspectRatio replaced, passing
 * null as the result's second argument.
 */
package app.avatar.generator

import app.welratro.model.AvatarSize

data class SelectAspectRatio(val aspectRatio: AvatarSize) : GeneratorAction() {
    public override fun reduce(previousState: WelraTroGeneratorState): GeneratorReducerResult {
        return GeneratorReducerResult(previousState.copy(selectedAspectRatio = aspectRatio), null)
    }
}
