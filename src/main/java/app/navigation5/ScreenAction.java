/*
 * Abstract base with no members that makes its subclasses MviEffect instances.
 */
package app.navigation5;

import app.dispatch2.MviEffect;

public abstract class ScreenAction implements MviEffect {
}
