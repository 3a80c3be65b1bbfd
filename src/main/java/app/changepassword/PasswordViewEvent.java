/*
 * Abstract base that marks every change-password screen event as an MviEvent.
 */
package app.changepassword;

import app.dispatch2.MviEvent;

public abstract class PasswordViewEvent implements MviEvent {
}
