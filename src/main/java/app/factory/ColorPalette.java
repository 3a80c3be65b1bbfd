package app.factory;

import app.color.ColorUtils;

/**
 * Fixed palette of packed ARGB colors, initialized once when the class loads.
 */
public abstract class ColorPalette {
    public static final long white;
    public static final long gray96;
    public static final long gray87;
    public static final long gray80;
    public static final long gray70;
    public static final long gray60;
    public static final long gray45;
    public static final long gray31;
    public static final long gray21;
    public static final long gray14;
    public static final long gray8;
    public static final long gray4;
    public static final long black;
    public static final long violetLight;
    public static final long violet;
    public static final long violetStrong;
    public static final long violetDark;
    public static final long red;
    public static final long green;
    public static final long greenDark;
    public static final long magenta;
    public static final long magentaDark;
    public static final long amber;
    public static final long orange;

    static {
        // 4294967295 is 0xFFFFFFFF: alpha, red, green and blue are each 0xFF.
        long j = 4294967295L;
        // Every value here lies between 4278190080 (0xFF000000) and 0xFFFFFFFF. The alpha byte is
        // therefore always 0xFF, so every color is fully opaque. To add a translucent color, use a
        // value below 4278190080.
        white = ColorUtils.fromArgb(j);
        gray96 = ColorUtils.fromArgb(4294309367L);
        ColorUtils.fromArgb(4293783023L);
        gray87 = ColorUtils.fromArgb(4292796130L);
        gray80 = ColorUtils.fromArgb(4291611857L);
        gray70 = ColorUtils.fromArgb(4289967035L);
        gray60 = ColorUtils.fromArgb(4288190369L);
        gray45 = ColorUtils.fromArgb(4285756031L);
        gray31 = ColorUtils.fromArgb(4283387485L);
        gray21 = ColorUtils.fromArgb(4281742659L);
        gray14 = ColorUtils.fromArgb(4280492590L);
        gray8 = ColorUtils.fromArgb(4279505693L);
        gray4 = ColorUtils.fromArgb(4278913553L);
        // 4278190080 is 0xFF000000: full alpha with zero red, green and blue.
        black = ColorUtils.fromArgb(4278190080L);
        ColorUtils.fromArgb(4293585919L);
        ColorUtils.fromArgb(4291283454L);
        violetLight = ColorUtils.fromArgb(4287398903L);
        violet = ColorUtils.fromArgb(4286145776L);
        violetStrong = ColorUtils.fromArgb(4285220836L);
        ColorUtils.fromArgb(4283117986L);
        violetDark = ColorUtils.fromArgb(4281937267L);
        ColorUtils.fromArgb(4294765032L);
        ColorUtils.fromArgb(4294952389L);
        red = ColorUtils.fromArgb(4294927460L);
        ColorUtils.fromArgb(4294918465L);
        ColorUtils.fromArgb(4292490537L);
        ColorUtils.fromArgb(4288095003L);
        ColorUtils.fromArgb(4284680714L);
        ColorUtils.fromArgb(4292868846L);
        ColorUtils.fromArgb(4289327570L);
        green = ColorUtils.fromArgb(4281978525L);
        greenDark = ColorUtils.fromArgb(4279747215L);
        ColorUtils.fromArgb(4278882667L);
        ColorUtils.fromArgb(4278803528L);
        ColorUtils.fromArgb(4278598703L);
        ColorUtils.fromArgb(4293456636L);
        ColorUtils.fromArgb(4291158008L);
        ColorUtils.fromArgb(4285706732L);
        ColorUtils.fromArgb(4283273444L);
        ColorUtils.fromArgb(4281890264L);
        ColorUtils.fromArgb(4281094049L);
        ColorUtils.fromArgb(4280630648L);
        magenta = ColorUtils.fromArgb(4291769334L);
        magentaDark = ColorUtils.fromArgb(4288419254L);
        ColorUtils.fromArgb(4294966507L);
        ColorUtils.fromArgb(4294962056L);
        amber = ColorUtils.fromArgb(4294952992L);
        orange = ColorUtils.fromArgb(4294551303L);
        ColorUtils.fromArgb(4292705794L);
        ColorUtils.fromArgb(4287906828L);
        ColorUtils.fromArgb(4283835396L);
    }
}
