/*
 * Provides one shared AnchorState instance that adds no fields of its own.
 */
package app.anchor;

public final class EmptyScrollState extends AnchorState {
    public static final EmptyScrollState instance = new EmptyScrollState();
}
