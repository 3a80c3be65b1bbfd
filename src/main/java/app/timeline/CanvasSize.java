/*
 * Abstract canvas size exposing width, height, label, name and a copy of itself.
 */
package app.timeline;

public abstract class CanvasSize {
    public abstract CanvasSize copy();

    public abstract int getHeight();

    public abstract String getLabel();

    public abstract String getName();

    public abstract int getWidth();
}
