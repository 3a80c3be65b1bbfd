/*
 * Sizing variant with no data of its own, always typed SizingType.Fixed.
 */
package app.editor.project;

public final class ContentSizing extends Sizing {

    public ContentSizing() {
        super(SizingType.Fixed);
    }
}
