package app.editor.references

/**
 * The bases of the image-to-video generator's state and actions (missing from the tree; written
 * from their callers, the actions of this package): each action reduces the generator's state to a
 * new one, with a side effect for the screen or none.
 */
typealias EditState = QuaveRioGeneratorState

typealias Effects = SideEffect

abstract class EditAction {
    abstract fun reduce(previousState: EditState): Pair<EditState, SideEffect?>
}

/** What an action asks the screen to do once (open the preview, the paywall, show an error). */
abstract class SideEffect
