/*
 * Empty abstract base that gives actions the EventHolder type.
 */
package app.ui.screens;

import app.invalidation.EventHolder;

public abstract class BaseMviAction implements EventHolder {
}
