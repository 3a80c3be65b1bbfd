/*
 * A singleton marker for the title entry. Instances always compare equal, share a fixed hash and
 * print as Title.
 */
package app.editor.callbacks2;

public final class TitleItem extends com.bumptech.glide.e_2 {
    public static final TitleItem INSTANCE = new TitleItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TitleItem);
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
