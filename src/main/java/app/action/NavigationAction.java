/*
 * Empty abstract MviEffect type that navigation action classes can extend.
 */
package app.action;

import app.dispatch2.MviEffect;

public abstract class NavigationAction implements MviEffect {}
