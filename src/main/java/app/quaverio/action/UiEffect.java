/*
 * Abstract base for one-off UI effects; it declares no members.
 */
package app.quaverio.action;

public abstract class UiEffect {
}
