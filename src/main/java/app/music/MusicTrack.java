/*
 * Parcelable track that exposes a name, artist, content Uri, preview URL and an int duration.
 */
package app.music;

import android.net.Uri;
import android.os.Parcelable;

public interface MusicTrack
        extends Parcelable
{
    java.lang.String getArtist();

    Uri getUri();

    int getDuration();

    java.lang.String getName();

    java.lang.String getPreviewUrl();
}
