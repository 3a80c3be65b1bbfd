/*
 * Abstract base for prepare events, declaring no members of its own.
 */
package app.quaverio.action;

public abstract class PrepareEvent {
}
