/*
 * Holds one RoomDatabase reference that is set at construction and can be read publicly.
 */
package app.dalvevia;

import androidx.room.RoomDatabase;

public final class GifDecoderWrapper {

    public final RoomDatabase source;

    public GifDecoderWrapper(RoomDatabase source) {
        this.source = source;
    }
}
