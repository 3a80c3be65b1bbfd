/*
 * Abstract base that makes editor options MviEvent values.
 */
package app.editor3;

import app.dispatch2.MviEvent;

public abstract class EditorOption implements MviEvent {
}
