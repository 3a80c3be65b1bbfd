/*
 * Abstract base for login states that only ties subclasses to MviEffect.
 */
package app.login;

import app.dispatch2.MviEffect;

public abstract class LoginState implements MviEffect {

}
