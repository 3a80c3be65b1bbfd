/*
 * Abstract base with no members that makes its subclasses MviEffect instances,
 * ShowSaveErrorMessage among them.
 */
package app.editname2;

import app.dispatch2.MviEffect;

public abstract class ErrorAction implements MviEffect {
}
