/*
 * Turning generation off also clears the started flag and loading progress; turning it on keeps
 * both unchanged.
 */
package app.avatar.generator

data class UpdateGenerating(val isGenerating: Boolean) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            isGenerating = isGenerating,
            isGenerationStarted = isGenerating && previousState.isGenerationStarted,
            loadingState = if (isGenerating) previousState.loadingState else null
        ),
        null
    )
}
