/*
 * Builds the app's default Typography once, at class initialisation, from fifteen Shape entries
 * that share FontFamilyHolder.fontFamily. The entries differ in size and line height, both given
 * through LocaleUtils.spFromInt, and in weight, drawn from four Position values. A few entries
 * also differ in a Palette color or an spFromDouble value.
 */
package app.theme2;

import app.auth.LocaleUtils;

import app.di.definitions2.Shape;

import app.fonts.FontFamily;
import app.fonts.Position;

import app.ui.font.FontFamilyHolder;

import app.ui6.Typography;

public abstract class TextStyles {
    public static final Typography defaultStyles;

    static {
        // These locals hold the shared weights and family, so the fifteen calls below each reuse
        // one reference.
        Position bold = Position.BOLD;
        FontFamily fontFamily = FontFamilyHolder.fontFamily;
        Position semiBold = Position.SEMI_BOLD;
        Position medium = Position.MEDIUM;
        Position normal = Position.NORMAL;

        // Typography takes the entries by position, so reordering them changes which slot gets
        // which style. Sizes pair with line heights as 24/32 and 17/32 at the top, then 20/24,
        // 16/24, 14/20, 12/16 and 10/12; 11/12 and 14/16 are the exceptions. The last argument is
        // 16646104 in the two entries with a Palette color and 16645977 in the one whose fifth
        // argument is spFromDouble(0.4). It is 16646105 in all the others.
        defaultStyles = new Typography(
                new Shape(Palette.BLACK_SURFACE, LocaleUtils.spFromInt(24), bold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(32), 16646104),
                new Shape(0L, LocaleUtils.spFromInt(17), bold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(32), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(20), semiBold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(24), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(16), bold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(24), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(16), semiBold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(24), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(16), medium, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(24), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(14), medium, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(20), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(14), semiBold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(20), 16646105),
                new Shape(Palette.TONE_E, LocaleUtils.spFromInt(12), semiBold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(16), 16646104),
                new Shape(0L, LocaleUtils.spFromInt(12), medium, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(16), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(12), normal, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(16), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(11), semiBold, fontFamily, LocaleUtils.spFromDouble(0.4), 0, 0, LocaleUtils.spFromInt(12), 16645977),
                new Shape(0L, LocaleUtils.spFromInt(14), semiBold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(16), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(10), semiBold, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(12), 16646105),
                new Shape(0L, LocaleUtils.spFromInt(10), medium, fontFamily, 0L, 0, 0, LocaleUtils.spFromInt(12), 16646105)
        );
    }
}
