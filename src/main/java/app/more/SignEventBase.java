/*
 * Abstract MviEffect base that declares no members of its own.
 */
package app.more;

import app.dispatch2.MviEffect;

public abstract class SignEventBase implements MviEffect {
}
