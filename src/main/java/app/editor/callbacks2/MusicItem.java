/*
 * A singleton marker for the music entry: instances are equal, share a fixed hash code and print
 * as Music.
 */
package app.editor.callbacks2;

public final class MusicItem extends com.bumptech.glide.e_2 {
    public static final MusicItem INSTANCE = new MusicItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MusicItem);
    }

    @Override
    public final int hashCode() {
        return -1285804602;
    }

    @Override
    public final String toString() {
        return "Music";
    }
}
