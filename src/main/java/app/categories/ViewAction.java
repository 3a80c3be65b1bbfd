/*
 * Abstract base that makes its subclasses, such as OpenSeeAllAction, MviEffect values.
 */
package app.categories;

import app.dispatch2.MviEffect;

public abstract class ViewAction implements MviEffect {
}
