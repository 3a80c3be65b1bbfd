/*
 * Sizing typed SizingType.Fixed with one shared instance. There is no equals override, so other
 * instances never equal it.
 */
package app.editor.project;

public final class DefaultSizing extends Sizing {
    public static final DefaultSizing instance;

    static {
        DefaultSizing singleton = new DefaultSizing(SizingType.Fixed);
        instance = singleton;
    }

    public DefaultSizing(SizingType sizingType) {
        super(sizingType);
    }

}
