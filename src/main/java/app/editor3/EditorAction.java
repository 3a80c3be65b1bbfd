/*
 * Abstract base that makes editor actions MviEffect values.
 */
package app.editor3;

import app.dispatch2.MviEffect;

public abstract class EditorAction implements MviEffect {
}
