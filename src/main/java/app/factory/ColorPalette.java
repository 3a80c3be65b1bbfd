/*
 * Defines the app's fixed palette as static long fields. The static initializer fills each field
 * once by passing a 32-bit ARGB literal to Compose's ColorKt.Color. TextStyles reads gray96 and
 * gray60, TintTheme reads gray96, and ThemeDefaults reads every field to build defaultTheme. The
 * initializer runs on first use of the class, so these readers get the filled values.
 */
package app.factory;

import androidx.compose.ui.graphics.ColorKt;


public abstract class ColorPalette {
    /**
     * Each field holds the value ColorKt.Color returns, which is Compose's packed color encoding
     * and differs from the ARGB literal it came from. Compare entries through these fields or
     * ColorValue.areEqual, not against the literals.
     */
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
        // Every value here lies between 4278190080 (0xFF000000) and 0xFFFFFFFF. The alpha byte is
        // therefore always 0xFF, so every color is fully opaque. To add a translucent color, use a
        // value below 4278190080.
        white = ColorKt.Color(4294967295L);
        // Java requires each static final field to be assigned exactly once in this block. A new
        // palette entry therefore needs a field declaration and one assignment here.
        gray96 = ColorKt.Color(4294309367L);
        ColorKt.Color(4293783023L);
        gray87 = ColorKt.Color(4292796130L);
        gray80 = ColorKt.Color(4291611857L);
        gray70 = ColorKt.Color(4289967035L);
        gray60 = ColorKt.Color(4288190369L);
        gray45 = ColorKt.Color(4285756031L);
        gray31 = ColorKt.Color(4283387485L);
        gray21 = ColorKt.Color(4281742659L);
        gray14 = ColorKt.Color(4280492590L);
        gray8 = ColorKt.Color(4279505693L);
        gray4 = ColorKt.Color(4278913553L);
        black = ColorKt.Color(4278190080L);
        ColorKt.Color(4293585919L);
        ColorKt.Color(4291283454L);
        // violetLight, violet and violetStrong each become a positional argument of the v_2 built
        // in ThemeDefaults, so changing a value here changes defaultTheme without any edit to that
        // file.
        violetLight = ColorKt.Color(4287398903L);
        violet = ColorKt.Color(4286145776L);
        violetStrong = ColorKt.Color(4285220836L);
        ColorKt.Color(4283117986L);
        violetDark = ColorKt.Color(4281937267L);
        ColorKt.Color(4294765032L);
        ColorKt.Color(4294952389L);
        red = ColorKt.Color(4294927460L);
        ColorKt.Color(4294918465L);
        ColorKt.Color(4292490537L);
        ColorKt.Color(4288095003L);
        ColorKt.Color(4284680714L);
        ColorKt.Color(4292868846L);
        ColorKt.Color(4289327570L);
        green = ColorKt.Color(4281978525L);
        greenDark = ColorKt.Color(4279747215L);
        ColorKt.Color(4278882667L);
        ColorKt.Color(4278803528L);
        ColorKt.Color(4278598703L);
        ColorKt.Color(4293456636L);
        ColorKt.Color(4291158008L);
        ColorKt.Color(4285706732L);
        ColorKt.Color(4283273444L);
        ColorKt.Color(4281890264L);
        ColorKt.Color(4281094049L);
        ColorKt.Color(4280630648L);
        magenta = ColorKt.Color(4291769334L);
        magentaDark = ColorKt.Color(4288419254L);
        ColorKt.Color(4294966507L);
        ColorKt.Color(4294962056L);
        amber = ColorKt.Color(4294952992L);
        orange = ColorKt.Color(4294551303L);
        ColorKt.Color(4292705794L);
        ColorKt.Color(4287906828L);
        ColorKt.Color(4283835396L);
    }
}
