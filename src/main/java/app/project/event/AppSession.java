/*
 * Abstract base for app events held through EventHolder; OpenTemplateProject and ShowError both
 * extend it.
 */
package app.project.event;

import app.invalidation.EventHolder;

public abstract class AppSession implements EventHolder {
}
