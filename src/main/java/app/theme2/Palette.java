/*
 * Holds the app's color constants as packed Compose color longs, read by TextStyles, TintTheme and
 * ThemeDefaults. Each one comes from ColorKt.Color applied to a 32-bit alpha-red-green-blue value
 * written as a long literal. Every literal exceeds Integer.MAX_VALUE, so none of them fits an int
 * literal. The class is abstract and all of its members are static.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;


public abstract class Palette {

    /**
     * All constants are assigned in declaration order when Palette is initialised, at the latest
     * when one of the reading classes first touches one. Being plain longs, they are compared
     * elsewhere through ColorDefaults.areEqual rather than by object identity.
     */
    public static final long WHITE = ColorKt.Color(4294967295L);
    public static final long BLACK_SURFACE = ColorKt.Color(4294309367L);
    public static final long TONE_F = ColorKt.Color(4285756031L);
    public static final long TONE_L = ColorKt.Color(4278190080L);
    public static final long TONE_H = ColorKt.Color(4281742659L);
    public static final long TONE_K = ColorKt.Color(4278913553L);
    public static final long TONE_D = ColorKt.Color(4289967035L);
    public static final long TONE_E = ColorKt.Color(4288190369L);
    public static final long PRIMARY_TONE = ColorKt.Color(4292796130L);
    public static final long TONE_I = ColorKt.Color(4280492590L);
    public static final long TONE_O = ColorKt.Color(4285220836L);
    public static final long TONE_P = ColorKt.Color(4281937267L);
    public static final long TONE_N = ColorKt.Color(4286145776L);
    public static final long TONE_M = ColorKt.Color(4287398903L);
    public static final long TONE_S = ColorKt.Color(4279747215L);
    public static final long TONE_R = ColorKt.Color(4281978525L);
    public static final long TONE_U = ColorKt.Color(4294551303L);
    public static final long TONE_T = ColorKt.Color(4294952992L);
    public static final long TONE_G = ColorKt.Color(4283387485L);
    public static final long TONE_Q = ColorKt.Color(4294927460L);
    public static final long TONE_J = ColorKt.Color(4279505693L);


    // Palette entries that have no constant of their own.
    static {
        // These calls run after every constant above has been assigned, because Java runs static
        // initialisers in textual order.
        ColorKt.Color(4293783023L);
        ColorKt.Color(4291611857L);
        ColorKt.Color(4293585919L);
        ColorKt.Color(4291283454L);
        ColorKt.Color(4283117986L);
        ColorKt.Color(4294765032L);
        ColorKt.Color(4294952389L);
        ColorKt.Color(4294918465L);
        ColorKt.Color(4292490537L);
        ColorKt.Color(4288095003L);
        ColorKt.Color(4284680714L);
        ColorKt.Color(4292868846L);
        ColorKt.Color(4289327570L);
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
        ColorKt.Color(4294966507L);
        ColorKt.Color(4294962056L);
        ColorKt.Color(4292705794L);
        ColorKt.Color(4287906828L);
        ColorKt.Color(4283835396L);
    }
}
