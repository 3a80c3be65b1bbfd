/*
 * Default values and builders for list item appearance: a default size, a default padding set, a
 * color set taken from the theme, and two builders that copy arguments and fill in defaults.
 * copyColors reads the color scheme from the composer, builds the theme colors with
 * colorsFromTheme, and uses them wherever an argument equals the 16L marker. copySizes does the
 * same for paddings, with NaN as the marker and Defaults as the fallback. In both builders, bits
 * in the $default mask first overwrite chosen arguments before any fallback is applied.
 */
package app.ui;

import app.color.ColorValue;
import app.coroutine2.Composer;
import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import app.layout2.LayoutDimens;

public final class StarDefaults {
    public static final float DefaultSize = LayoutDimens.DefaultSize;
    /**
     * Padding fallback used by copySizes; its six values are passed to the ListItemPaddings
     * constructor in order.
     */
    public static final ListItemPaddings Defaults = new ListItemPaddings(
            ListItemDefaults.BaseSpacing,
            ListItemDefaults.IconSpacing, ListItemDefaults.MediumSpacing,
            ListItemDefaults.TextSpacing, ListItemDefaults.TrailingSpacing,
            ListItemDefaults.LargeSpacing);

    /**
     * Each bit of $default replaces one argument before the fallbacks: 1 the container color, 2
     * disabledContainer, 4 disabledLeading, 8 enabledLeading and 16 enabledTrailing. A replaced
     * argument falls back to the theme only if ColorValue.Transparent equals the 16L marker.
     */
    public static CustomListItemColors copyColors(long enabledContainerColor, long disabledContainerColor, long disabledLeadingColor,
                                                  long enabledLeadingColor, long enabledTrailingColor, Composer $composer, int $default) {
        long containerColor = (($default & 1) != 0) ? ColorValue.Transparent : enabledContainerColor;
        if ((($default & 2) != 0)) disabledContainerColor = ColorValue.Transparent;
        if ((($default & 4) != 0)) disabledLeadingColor = ColorValue.Transparent;
        if ((($default & 8) != 0)) enabledLeadingColor = ColorValue.Transparent;
        if ((($default & 16) != 0)) enabledTrailingColor = ColorValue.Transparent;
        // unspecifiedColor is fixed at 16L, so every comparison against it below picks the theme
        // value.
        long unspecifiedColor = 16L;
        // The composer must be able to supply LocalColorScheme. The theme colors are rebuilt on
        // every call.
        CustomListItemColors defaultColors = colorsFromTheme((ColorScheme) $composer.consume(BoolLocal.LocalColorScheme));
        long enabledHeadlineColor = defaultColors.enabledHeadlineColor;
        long enabledSupportingColor = defaultColors.enabledSupportingColor;
        long dividerColor = defaultColors.dividerColor;

        // A value of 16 marks a color that was not given; it falls back to the theme default.
        if (containerColor == 16L) {
            containerColor = defaultColors.enabledContainerColor;
        }
        // Example: copyColors(16L, c, 16L, 16L, 16L, composer, 0) keeps c for the disabled
        // container and takes the other four given colors from the theme.
        long disabledContainer = disabledContainerColor == 16L ? defaultColors.disabledContainerColor : disabledContainerColor;
        long enabledLeading = enabledLeadingColor == 16L ? defaultColors.enabledLeadingColor : enabledLeadingColor;
        long disabledLeading = disabledLeadingColor == 16L ? defaultColors.disabledLeadingColor : disabledLeadingColor;
        long enabledTrailing = enabledTrailingColor == 16L ? defaultColors.enabledTrailingColor : enabledTrailingColor;
        long disabledTrailing = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.disabledTrailingColor;
        // The headline uses the theme's enabledHeadlineColor, or the theme divider color when that
        // value is itself 16L.
        long enabledHeadline = enabledHeadlineColor != 16L ? enabledHeadlineColor : dividerColor;
        long disabledHeadline = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.disabledHeadlineColor;
        long disabledSupporting = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.disabledSupportingColor;
        long enabledOverline = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.enabledOverlineColor;
        long disabledOverline = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.disabledOverlineColor;
        long divider = unspecifiedColor != 16L ? unspecifiedColor : dividerColor;
        // The supporting color passes from the theme unchanged, without a marker check. The
        // argument order must match the CustomListItemColors constructor.
        return new CustomListItemColors(containerColor, disabledContainer, enabledLeading, disabledLeading, enabledTrailing, disabledTrailing,
                enabledHeadline, disabledHeadline, enabledSupportingColor, disabledSupporting, enabledOverline, disabledOverline, divider);
    }

    /**
     * Builds thirteen colors by position: surfaceVariant, onSurface, onSurfaceVariant and outline
     * come first, then outlineVariant fills positions five to ten, and onSurfaceVariant at 0.38
     * alpha fills the last three.
     */
    public static CustomListItemColors colorsFromTheme(ColorScheme cs) {
        long onSurfaceVariant = cs.onSurfaceVariant;
        return new CustomListItemColors(
                cs.surfaceVariant,
                cs.onSurface,
                onSurfaceVariant,
                cs.outline,
                cs.outlineVariant,
                cs.outlineVariant,
                cs.outlineVariant,
                cs.outlineVariant,
                cs.outlineVariant,
                cs.outlineVariant,
                ColorValue.withAlpha(0.38F, onSurfaceVariant),
                ColorValue.withAlpha(0.38F, cs.onSurfaceVariant),
                ColorValue.withAlpha(0.38F, cs.onSurfaceVariant));
    }

    /**
     * Bits 1, 4, 8 and 16 of $default reset the matching argument to NaN, so that value falls back
     * to Defaults.
     */
    public static ListItemPaddings copySizes(float enabledStartPadding, float enabledEndPadding, float enabledBottomPadding, float enabledTrailingPadding, int $default) {
        float extraPadding = Float.NaN;
        if ((($default & 1) != 0)) enabledStartPadding = Float.NaN;
        if ((($default & 4) != 0)) enabledEndPadding = Float.NaN;
        if ((($default & 8) != 0)) enabledBottomPadding = Float.NaN;
        if ((($default & 16) != 0)) enabledTrailingPadding = Float.NaN;
        ListItemPaddings d = StarDefaults.Defaults;
        // Example: copySizes(8f, 4f, 2f, 1f, 4) resets only the end padding. The result is start
        // 8, end Defaults.endPadding, bottom 2 and trailing 1.
        float startPadding = Float.isNaN(enabledStartPadding) ? d.startPadding : enabledStartPadding;
        // The test is on a constant NaN, so topPadding always comes from Defaults, and the extra
        // padding below likewise always takes Defaults.extraPadding.
        float topPadding = !Float.isNaN(Float.NaN) ? Float.NaN : d.topPadding;
        float endPadding = Float.isNaN(enabledEndPadding) ? d.endPadding : enabledEndPadding;
        float bottomPadding = Float.isNaN(enabledBottomPadding) ? d.bottomPadding : enabledBottomPadding;
        float trailingPadding = Float.isNaN(enabledTrailingPadding) ? d.trailingPadding : enabledTrailingPadding;
        float extra = Float.isNaN(Float.NaN) ? d.extraPadding : extraPadding;
        return new ListItemPaddings(startPadding, topPadding, endPadding, bottomPadding, trailingPadding, extra);
    }
}
