/*
 * Holds only the visible flag given at construction; the tag argument is not stored.
 */
package app.export;

public final class ExportFlags {
    public final boolean visible;

    public ExportFlags(boolean visible, String tag) {
        this.visible = visible;
    }
}
