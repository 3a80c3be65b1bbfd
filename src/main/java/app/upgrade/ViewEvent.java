/*
 * Abstract EventHolder base with no members that ShowErrorMessage extends.
 */
package app.upgrade;

import app.invalidation.EventHolder;

public abstract class ViewEvent implements EventHolder {
}
