/*
 * A singleton marker for the screen list entry: instances compare equal, use one fixed hash and
 * print as ScreenList.
 */
package app.editor.callbacks2;

public final class ScreenListItem extends com.bumptech.glide.e_2 {
    public static final ScreenListItem INSTANCE = new ScreenListItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ScreenListItem);
    }

    @Override
    public final int hashCode() {
        return 1025649705;
    }

    @Override
    public final String toString() {
        return "ScreenList";
    }
}
