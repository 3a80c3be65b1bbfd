/*
 * A singleton marker for the slides list entry. Instances are all equal, hash to a constant and
 * print as SlidesList.
 */
package app.editor.callbacks2;

public final class SlidesListItem extends com.bumptech.glide.e_2 {
    public static final SlidesListItem INSTANCE = new SlidesListItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SlidesListItem);
    }

    @Override
    public final int hashCode() {
        return -1744848481;
    }

    @Override
    public final String toString() {
        return "SlidesList";
    }
}
