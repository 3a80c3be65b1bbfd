package app.theme2;

import app.graphics.Color2;

/**
 * Shared color constants used by TextStyles, TintTheme and ThemeDefaults, all fixed when the class
 * loads.
 */
public abstract class Palette {

    /**
     * The arguments are long literals because these values exceed Integer.MAX_VALUE (2147483647)
     * and would not fit an int literal.
     */
    public static final long WHITE = Color2.fromArgb(4294967295L);
    public static final long BLACK_SURFACE = Color2.fromArgb(4294309367L);
    public static final long TONE_F = Color2.fromArgb(4285756031L);
    public static final long TONE_L = Color2.fromArgb(4278190080L);
    public static final long TONE_H = Color2.fromArgb(4281742659L);
    public static final long TONE_K = Color2.fromArgb(4278913553L);
    public static final long TONE_D = Color2.fromArgb(4289967035L);
    public static final long TONE_E = Color2.fromArgb(4288190369L);
    /**
     * ThemeDefaults passes this value into AppColors, so changing it changes that color role as
     * well.
     */
    public static final long PRIMARY_TONE = Color2.fromArgb(4292796130L);
    public static final long TONE_I = Color2.fromArgb(4280492590L);
    public static final long TONE_O = Color2.fromArgb(4285220836L);
    public static final long TONE_P = Color2.fromArgb(4281937267L);
    public static final long TONE_N = Color2.fromArgb(4286145776L);
    public static final long TONE_M = Color2.fromArgb(4287398903L);
    public static final long TONE_S = Color2.fromArgb(4279747215L);
    public static final long TONE_R = Color2.fromArgb(4281978525L);
    public static final long TONE_U = Color2.fromArgb(4294551303L);
    public static final long TONE_T = Color2.fromArgb(4294952992L);
    public static final long TONE_G = Color2.fromArgb(4283387485L);
    public static final long TONE_Q = Color2.fromArgb(4294927460L);
    public static final long TONE_J = Color2.fromArgb(4279505693L);


    // Palette entries that have no constant of their own.
    static {
        Color2.fromArgb(4293783023L);
        Color2.fromArgb(4291611857L);
        Color2.fromArgb(4293585919L);
        Color2.fromArgb(4291283454L);
        Color2.fromArgb(4283117986L);
        Color2.fromArgb(4294765032L);
        Color2.fromArgb(4294952389L);
        Color2.fromArgb(4294918465L);
        Color2.fromArgb(4292490537L);
        Color2.fromArgb(4288095003L);
        Color2.fromArgb(4284680714L);
        Color2.fromArgb(4292868846L);
        Color2.fromArgb(4289327570L);
        Color2.fromArgb(4278882667L);
        Color2.fromArgb(4278803528L);
        Color2.fromArgb(4278598703L);
        Color2.fromArgb(4293456636L);
        Color2.fromArgb(4291158008L);
        Color2.fromArgb(4285706732L);
        Color2.fromArgb(4283273444L);
        Color2.fromArgb(4281890264L);
        Color2.fromArgb(4281094049L);
        Color2.fromArgb(4280630648L);
        Color2.fromArgb(4294966507L);
        Color2.fromArgb(4294962056L);
        Color2.fromArgb(4292705794L);
        Color2.fromArgb(4287906828L);
        Color2.fromArgb(4283835396L);
    }
}
