/*
 * Sizing that carries a double ratio and a SizingType chosen by the caller.
 */
package app.editor.project;

public final class RatioSizing extends Sizing {
    public final double ratio;

    public RatioSizing(double ratio, SizingType sizingType) {
        super(sizingType);
        this.ratio = ratio;
    }
}
