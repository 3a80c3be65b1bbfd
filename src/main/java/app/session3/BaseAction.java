/*
 * Empty abstract base whose only role is to make subclasses EventHolder implementations.
 */
package app.session3;

import app.invalidation.EventHolder;

public abstract class BaseAction implements EventHolder {
}
