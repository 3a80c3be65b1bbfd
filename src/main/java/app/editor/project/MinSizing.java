/*
 * Sizing variant with no data beyond the SizingType the caller passes.
 */
package app.editor.project;

public final class MinSizing extends Sizing {
    public MinSizing(SizingType sizingType) {
        super(sizingType);
    }

}
