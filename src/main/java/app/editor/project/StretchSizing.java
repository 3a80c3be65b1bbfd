/*
 * Sizing variant with no data of its own, always typed SizingType.Fixed.
 */
package app.editor.project;

public final class StretchSizing extends Sizing {

    public StretchSizing() {
        super(SizingType.Fixed);
    }
}
