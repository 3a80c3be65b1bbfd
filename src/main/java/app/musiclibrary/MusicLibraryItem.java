package app.musiclibrary;

import android.net.Uri;
import android.os.Parcelable;

/**
 * Parcelable so items can travel in bundles. getFileSize returns a boxed Long and may be null.
 */
public interface MusicLibraryItem extends Parcelable {
    String getSourceKey();

    Uri getUri();

    int getDurationMs();

    String getName();

    Long getFileSize();

    String getArtworkUrl();
}
