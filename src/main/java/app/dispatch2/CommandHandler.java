package app.dispatch2;

import lh0.k;

/**
 * Two entry points: state alone, or state with an event.
 */
public interface CommandHandler {
    Object handle(UiState uiState);

    k handleWith(UiState uiState, MviEvent mviEvent);
}
