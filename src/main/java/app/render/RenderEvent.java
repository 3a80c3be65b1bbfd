/*
 * Abstract base for render events; it declares no members of its own.
 */
package app.render;

public abstract class RenderEvent {
}
