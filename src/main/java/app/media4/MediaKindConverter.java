/*
 * Maps each of four MediaRequest constants to a string spelled the same way, and back again, so
 * fromName(toName(x)) returns x for each of them. An instance keeps its RoomDatabase and a
 * MediaKindReader built with this converter.
 */
package app.media4;

import androidx.room.RoomDatabase;

import kotlin.NoWhenBranchMatchedException;

/** Converts media kinds to and from their names. */
public final class MediaKindConverter {
    public final RoomDatabase source;
    public final MediaKindReader reader;

    public MediaKindConverter(RoomDatabase source) {
        this.source = source;
        this.reader = new MediaKindReader(0, this);
    }

    public static String toName(MediaRequest value) {
        switch (value) {
            case Audio: return "Audio";
            case Video: return "Video";
            case Image: return "Image";
            case Font: return "Font";
        }
        // Reached for any constant that has no case above. A null value fails earlier, at the
        // switch, with a NullPointerException.
        throw new NoWhenBranchMatchedException();
    }

    public static MediaRequest fromName(String value) {
        switch (value) {
            case "Audio": return MediaRequest.Audio;
            case "Video": return MediaRequest.Video;
            case "Image": return MediaRequest.Image;
            case "Font": return MediaRequest.Font;
            // Matching is case-sensitive, so "audio" ends up here; a null string throws a
            // NullPointerException at the switch.
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
