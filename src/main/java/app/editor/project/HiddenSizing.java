/*
 * Sizing variant with no data of its own, always typed SizingType.Fixed.
 */
package app.editor.project;

public final class HiddenSizing extends Sizing {

    public HiddenSizing() {
        super(SizingType.Fixed);
    }
}
