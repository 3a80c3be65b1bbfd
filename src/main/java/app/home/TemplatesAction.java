/*
 * Abstract class with no members that makes its subclasses MviEvent instances.
 */
package app.home;

import app.dispatch2.MviEvent;

public abstract class TemplatesAction implements MviEvent {
}
