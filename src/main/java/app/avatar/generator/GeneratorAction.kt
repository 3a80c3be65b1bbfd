package app.avatar.generator

/**
 * An action of the avatar generator (WelraTroGeneratorViewModel.sendEvent): it reduces the
 * generator's state to the next one and, for some, an effect (missing from the tree; written from
 * its subclasses, whose reduce gives the pair).
 */
abstract class GeneratorAction {
    abstract fun reduce(previousState: WelraTroGeneratorState): Pair<WelraTroGeneratorState, Effect?>
}

/** The pair an action's reduce gives (its next state and its effect), as some of them name it. */
typealias GeneratorReducerResult = Pair<WelraTroGeneratorState, Effect?>
