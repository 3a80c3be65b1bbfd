package storage;

import androidx.room.RoomDatabase;

/**
 * RFDB's purchases DAO (its Room implementation): holds the database its queries run on, like the
 * user-project DAO (GifDecoderWrapper) beside it.
 */
public final class FileStore {

    public final RoomDatabase source;

    public FileStore(RoomDatabase source) {
        this.source = source;
    }
}
