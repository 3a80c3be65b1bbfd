/*
 * Sizing of an int pixel count, always typed SizingType.Fixed.
 */
package app.editor.project;

public final class PixelSizing extends Sizing {
    public final int pixels;

    public PixelSizing(int pixels) {
        super(SizingType.Fixed);
        this.pixels = pixels;
    }
}
