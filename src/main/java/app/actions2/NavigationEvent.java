/*
 * Base for one-off navigation effects such as opening editors or projects.
 */
package app.actions2;

import app.dispatch2.MviEffect;

public abstract class NavigationEvent implements MviEffect {
}
