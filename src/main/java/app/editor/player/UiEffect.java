package app.editor.player;

import app.dispatch2.MviEffect;

/**
 * Base class for the effects this screen sends to the UI.
 */
public abstract class UiEffect implements MviEffect {
}
