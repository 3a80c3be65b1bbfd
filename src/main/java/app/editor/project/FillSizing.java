/*
 * Sizing variant with no data of its own, always typed SizingType.Fixed.
 */
package app.editor.project;

public final class FillSizing extends Sizing {

    public FillSizing() {
        super(SizingType.Fixed);
    }
}
