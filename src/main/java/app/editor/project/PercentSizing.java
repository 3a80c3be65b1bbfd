/*
 * Sizing that carries a double percent and a SizingType chosen by the caller.
 */
package app.editor.project;

public final class PercentSizing extends Sizing {
    public final double percent;

    public PercentSizing(double percent, SizingType sizingType) {
        super(sizingType);
        this.percent = percent;
    }
}
