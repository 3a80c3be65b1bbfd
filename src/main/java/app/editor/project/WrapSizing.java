/*
 * Sizing variant with no data beyond the SizingType the caller passes.
 */
package app.editor.project;

public final class WrapSizing extends Sizing {
    public WrapSizing(SizingType sizingType) {
        super(sizingType);
    }
}
