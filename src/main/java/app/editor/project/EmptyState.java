/*
 * Has no fields or methods, so instances carry no data and compare by identity.
 */
package app.editor.project;

public final class EmptyState {
}
