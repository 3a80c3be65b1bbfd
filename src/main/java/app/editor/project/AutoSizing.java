/*
 * Sizing variant with no data of its own, always typed SizingType.Fixed.
 */
package app.editor.project;

public final class AutoSizing extends Sizing {

    public AutoSizing() {
        super(SizingType.Fixed);
    }
}
