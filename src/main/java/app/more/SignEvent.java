/*
 * Abstract MviEvent root for the sign screen's events; it declares no members of its own.
 */
package app.more;

import app.dispatch2.MviEvent;

public abstract class SignEvent implements MviEvent {
}
