/*
 * Sizing variant with no data beyond the SizingType the caller passes.
 */
package app.editor.project;

public final class CoverSizing extends Sizing {
    public CoverSizing(SizingType sizingType) {
        super(sizingType);
    }
}
