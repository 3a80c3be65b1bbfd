/*
 * Sizing typed SizingType.Fixed with one shared instance; other instances compare by identity.
 */
package app.editor.project;

public final class NoneSizing extends Sizing {
    public static final NoneSizing instance;

    static {
        NoneSizing singleton = new NoneSizing(SizingType.Fixed);
        instance = singleton;
    }

    public NoneSizing(SizingType sizingType) {
        super(sizingType);
    }

}
