/*
 * Sizing variant with no data beyond the SizingType the caller passes.
 */
package app.editor.project;

public final class ContainSizing extends Sizing {
    public ContainSizing(SizingType sizingType) {
        super(sizingType);
    }
}
