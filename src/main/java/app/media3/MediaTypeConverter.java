/*
 * Maps MimeType values to the strings Audio, Video, Image and Font and back. toName picks by
 * ordinal and fromName by enum constant, so the two agree only while MimeType declares Audio,
 * Video, Image, Font in that order. An instance only keeps the MediaState it was given and an
 * AudioType created with a reference back to the instance.
 */
package app.media3;

import app.tasks4.MediaState;

import kotlin.NoWhenBranchMatchedException;

public final class MediaTypeConverter {
    public final AudioType converter;
    public final MediaState host;

    public MediaTypeConverter(MediaState mediaState) {
        this.host = mediaState;
        this.converter = new AudioType(0, this);
    }

    /**
     * For example, ordinal 2 yields "Image"; an ordinal above 3 throws
     * NoWhenBranchMatchedException.
     */
    public static String toName(MimeType mimeType) {
        int ordinal = mimeType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                        throw noWhenBranchMatchedException;
                    } else {
                        return "Font";
                    }
                } else {
                    return "Image";
                }
            } else {
                return "Video";
            }
        } else {
            return "Audio";
        }
    }

    /**
     * Matching is exact and case-sensitive, so "audio" throws; a null str throws
     * NullPointerException from the string switch.
     */
    public static MimeType fromName(String str) {
        switch (str) {
            case "Font":
                return MimeType.Font;
            case "Audio":
                return MimeType.Audio;
            case "Image":
                return MimeType.Image;
            case "Video":
                return MimeType.Video;
            default:
                break;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        throw illegalArgumentException;
    }
}
