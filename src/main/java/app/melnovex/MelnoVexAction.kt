package app.melnovex

/**
 * An action of the credits screen (MelnoVexViewModel.dispatch): it reduces the screen's state to
 * the next one and, for some, an effect to show once (written from its subclasses, whose reduce
 * gives the pair).
 */
abstract class MelnoVexAction {
    abstract fun reduce(previousState: MelnoVexListScreenState): Pair<MelnoVexListScreenState, MelnoVexEffect?>
}
