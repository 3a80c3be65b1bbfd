/*
 * Builds the app's single typography set once, in the static initializer, as fifteen p0_2 styles
 * collected into the TypographyStyle exposed as textStyles. Every style uses
 * MontserratFonts.montserrat, one ProjectSaveContext constant (BOLD, SEMI_BOLD, MEDIUM or
 * REGULAR), and a size and line height made by TextUnits.sp. Only the first and ninth styles fix a
 * color, gray96 and gray60 from ColorPalette; the others pass 0L.
 */
package app.factory;

import app.fonts.MontserratFonts;

import app.layout2.TypographyStyle;

import app.text.model.GenAiPriceCoefficientsSerializer;
import app.text.model.ProjectSaveContext;

import app.unit.TextUnits;

import u3.p0_2;

public abstract class TextStyles {
    public static final TypographyStyle textStyles;

    static {
        ProjectSaveContext bold = ProjectSaveContext.BOLD;
        long titleSize = TextUnits.sp(24);
        GenAiPriceCoefficientsSerializer montserrat = MontserratFonts.montserrat;
        long titleLineHeight = TextUnits.sp(32);
        long gray96 = ColorPalette.gray96;
        // First style: 24 sp with a 32 sp line height, BOLD, colored gray96. Its final argument,
        // 16646104, matches textStyle9, the other style given a color, rather than the 16646105
        // used by the colorless styles.
        p0_2 textStyle = new p0_2(gray96, titleSize, bold, montserrat, 0L, 0, 0, titleLineHeight, 16646104);
        p0_2 textStyle2 = new p0_2(0L, TextUnits.sp(17), bold, montserrat, 0L, 0, 0, TextUnits.sp(32), 16646105);
        ProjectSaveContext semiBold = ProjectSaveContext.SEMI_BOLD;
        p0_2 textStyle3 = new p0_2(0L, TextUnits.sp(20), semiBold, montserrat, 0L, 0, 0, TextUnits.sp(24), 16646105);
        p0_2 textStyle4 = new p0_2(0L, TextUnits.sp(16), bold, montserrat, 0L, 0, 0, TextUnits.sp(24), 16646105);
        p0_2 textStyle5 = new p0_2(0L, TextUnits.sp(16), semiBold, montserrat, 0L, 0, 0, TextUnits.sp(24), 16646105);
        ProjectSaveContext medium = ProjectSaveContext.MEDIUM;
        p0_2 textStyle6 = new p0_2(0L, TextUnits.sp(16), medium, montserrat, 0L, 0, 0, TextUnits.sp(24), 16646105);
        p0_2 textStyle7 = new p0_2(0L, TextUnits.sp(14), medium, montserrat, 0L, 0, 0, TextUnits.sp(20), 16646105);
        p0_2 textStyle8 = new p0_2(0L, TextUnits.sp(14), semiBold, montserrat, 0L, 0, 0, TextUnits.sp(20), 16646105);
        long smallSize = TextUnits.sp(12);
        long smallLineHeight = TextUnits.sp(16);
        long gray60 = ColorPalette.gray60;
        p0_2 textStyle9 = new p0_2(gray60, smallSize, semiBold, montserrat, 0L, 0, 0, smallLineHeight, 16646104);
        p0_2 textStyle10 = new p0_2(0L, TextUnits.sp(12), medium, montserrat, 0L, 0, 0, TextUnits.sp(16), 16646105);
        ProjectSaveContext regular = ProjectSaveContext.REGULAR;
        p0_2 textStyle11 = new p0_2(0L, TextUnits.sp(12), regular, montserrat, 0L, 0, 0, TextUnits.sp(16), 16646105);
        long tinySize = TextUnits.sp(11);
        long tinyLineHeight = TextUnits.sp(12);
        // Only textStyle12 sets letter spacing: 0.4 em from TextUnits.em, on an 11 sp size with a
        // 12 sp line height. Its final argument, 16645977, differs from every other style's.
        long letterSpacing = TextUnits.em(0.4);
        p0_2 textStyle12 = new p0_2(0L, tinySize, semiBold, montserrat, letterSpacing, 0, 0, tinyLineHeight, 16645977);
        p0_2 textStyle13 = new p0_2(0L, TextUnits.sp(10), semiBold, montserrat, 0L, 0, 0, TextUnits.sp(12), 16646105);
        p0_2 textStyle14 = new p0_2(0L, TextUnits.sp(10), medium, montserrat, 0L, 0, 0, TextUnits.sp(12), 16646105);
        p0_2 textStyle15 = new p0_2(0L, TextUnits.sp(14), semiBold, montserrat, 0L, 0, 0, TextUnits.sp(16), 16646105);
        // Arguments are positional and not in build order. textStyle15 (14 sp, SEMI_BOLD, 16 sp
        // line height) goes thirteenth, ahead of textStyle13 and textStyle14, so renumbering or
        // reordering changes which slot each style fills.
        TypographyStyle typographyStyle = new TypographyStyle(textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10, textStyle11, textStyle12, textStyle15, textStyle13, textStyle14);
        textStyles = typographyStyle;
    }
}
