package app.imagegen.state

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState

/**
 * What changes the text-to-image generator's state (missing from the tree; written from its kinds in
 * this package, each of which reduces the previous state to the next and an optional effect).
 */
abstract class ReducerAction : MviEvent {
    abstract fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?>

    /** The generator's reducer: each action reduces the state. */
    object Reducer : CommandHandler {
        override fun handle(uiState: UiState): Any = uiState

        override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> =
            (mviEvent as ReducerAction).reduce(uiState as TextToImageGeneratorState)
    }
}
