/*
 * Publishes two ordinal-to-case tables, filled once when the class is first initialized, in the
 * same pattern as EnumMappings. Alignment's LEFT, CENTER and RIGHT become 1, 2 and 3, and
 * MediaType2's IMAGE through EMOJI become 1 to 4. Any constant that gets no entry keeps 0, and
 * each write has its own NoSuchFieldError guard.
 */
package app.editor2;

import android.os.Parcelable;
import text.TextAlignment;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$text$TextAlignment;
    public static final int[] $SwitchMap$editor2$MediaType2;

    static {
        int[] textAlignmentMap = new int[TextAlignment.values().length];
        try {
            textAlignmentMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<TextAlignment> creator = TextAlignment.CREATOR;
            textAlignmentMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<TextAlignment> creator = TextAlignment.CREATOR;
            textAlignmentMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] alignmentMap = new int[Alignment.values().length];
        try {
            alignmentMap[Alignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMap[Alignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMap[Alignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$text$TextAlignment = alignmentMap;
        // For example, STICKER has ordinal 2, so mediaTypeMap[2] becomes 3. A slot left at 0
        // matches none of the cases 1 to 4.
        int[] mediaTypeMap = new int[MediaType2.values().length];
        try {
            mediaTypeMap[MediaType2.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeMap[MediaType2.GIF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeMap[MediaType2.STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypeMap[MediaType2.EMOJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor2$MediaType2 = mediaTypeMap;
    }
}
