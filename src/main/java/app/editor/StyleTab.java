/*
 * Stateless singleton tab event for the Style tab, shared through INSTANCE.
 */
package app.editor;

public final class StyleTab extends com.bumptech.glide.EditorTabEvent {
    public static final StyleTab INSTANCE = new StyleTab();

    /**
     * Any StyleTab equals any other, so a second instance still matches INSTANCE; the constant
     * hash keeps hashCode consistent with that.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StyleTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1280287406;
    }

    @Override
    public final String toString() {
        return "Style";
    }
}
