/*
 * Replaces the warnings list wholesale, with no effect emitted.
 */
package app.avatar.generator

data class UpdateTrialWarnings(val warnings: ArrayList<Any>) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            warnings = warnings
        ),
        null
    )
}
