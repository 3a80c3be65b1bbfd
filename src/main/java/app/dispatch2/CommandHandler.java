/*
 * Handles a UiState alone, or a UiState with an MviEvent and returns a Pair.
 */
package app.dispatch2;

import kotlin.Pair;

public interface CommandHandler {
    Object handle(UiState uiState);

    Pair handleWith(UiState uiState, MviEvent mviEvent);
}
