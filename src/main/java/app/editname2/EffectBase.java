/*
 * Abstract base with no members that makes its subclasses MviEvent instances.
 */
package app.editname2;

import app.dispatch2.MviEvent;

public abstract class EffectBase implements MviEvent {
}
