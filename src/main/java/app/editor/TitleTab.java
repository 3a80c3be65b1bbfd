/*
 * Stateless singleton tab event for the Title tab, shared through INSTANCE.
 */
package app.editor;

public final class TitleTab extends com.bumptech.glide.EditorTabEvent {
    public static final TitleTab INSTANCE = new TitleTab();

    /**
     * Equality depends only on the class, so every TitleTab matches INSTANCE; the fixed hash
     * agrees with this.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1279696391;
    }

    @Override
    public final String toString() {
        return "Title";
    }
}
