/*
 * Builds default ListItemColors from a p1.y_2 colour scheme and holds default ListItemPaddings,
 * then lays caller values over those defaults. checkboxColors reads the scheme through the
 * composer, builds the theme colours with colorsFromTheme, and takes each argument unless it
 * equals 16L, otherwise the matching default. sliderDefaults does the same for paddings, using NaN
 * as the not-set marker over defaultSliderStyle. In both methods, bits in the trailing int force
 * the matching argument to count as not set.
 */
package app.ui9;

public abstract class ThemeDefaults {
    /**
     * Read from p1.v1_2.a once, at class initialisation.
     */
    public static final float defaultSize = p1.v1_2.a;

    /**
     * Six padding values from ListItemDefaults, fixed at class load. sliderDefaults uses them as
     * the fallback for each unset padding.
     */
    public static final ListItemPaddings defaultSliderStyle = new ListItemPaddings(
            ListItemDefaults.ItemPaddingSmall,
            ListItemDefaults.ItemSpacingSmall,
            ListItemDefaults.ItemPaddingMedium,
            ListItemDefaults.ItemSpacingMedium,
            ListItemDefaults.ItemPaddingLarge,
            ListItemDefaults.ItemSpacingLarge
    );

    /**
     * The first four slots take the scheme fields f, a, q and t, and the next six all take s. The
     * last three are q passed with 0.38 through p2.r_2.b, so they hold the same value.
     */
    public static ListItemColors colorsFromTheme(p1.y_2 colors) {
        long primary = colors.f;
        long secondary = colors.a;
        long tertiary = colors.q;
        long containerColor = colors.t;
        long neutral = colors.s;

        float smallSize = SizeConstants.smallSize;

        long defaultContent = p2.r_2.b(0.38f, tertiary);
        long disabledBase = colors.q;
        long defaultDisabled = p2.r_2.b(0.38f, disabledBase);
        long defaultDisabled2 = p2.r_2.b(0.38f, disabledBase);

        return new ListItemColors(
                primary,
                secondary,
                tertiary,
                containerColor,
                neutral,
                neutral,
                neutral,
                neutral,
                neutral,
                neutral,
                defaultContent,
                defaultDisabled,
                defaultDisabled2
        );
    }

    // 16L is the unspecified color value; unspecified arguments fall back to the theme defaults
    public static ListItemColors checkboxColors(long contentColor,
                                                long pressedContentColor,
                                                long pressedContainerColor,
                                                long focusedContentColor,
                                                long focusedContainerColor,
                                                u1.o_2 $composer,
                                                int mask0) {
        // Mask bits 1, 2, 4, 8 and 16 reset the five colour arguments to p2.r_2.h, in parameter
        // order. For example, mask0 5 resets contentColor and pressedContainerColor.
        if ((mask0 & 1) != 0)
            contentColor = p2.r_2.h;
        if ((mask0 & 2) != 0)
            pressedContentColor = p2.r_2.h;
        if ((mask0 & 4) != 0)
            pressedContainerColor = p2.r_2.h;
        if ((mask0 & 8) != 0)
            focusedContentColor = p2.r_2.h;
        if ((mask0 & 16) != 0)
            focusedContainerColor = p2.r_2.h;

        // The six slots built from unspecified take no caller value. Each uses p2.r_2.h unless
        // that equals 16L, in which case it uses the named default.
        long unspecified = p2.r_2.h;
        // The defaults are rebuilt on every call from the value $composer.j(p1.z_2.a) returns,
        // which must be a p1.y_2.
        ListItemColors defaults = colorsFromTheme((p1.y_2) $composer.j(p1.z_2.a));
        long hoveredContent = defaults.hoveredContentColor;
        long pressedContent = defaults.pressedContentColor;
        long lastDisabled = defaults.disabledTrailingColor;

        if (contentColor == 16L)
            contentColor = defaults.contentColor;

        // Caller values land in slots out of parameter order. pressedContentColor fills slot 2 and
        // falls back to secondaryContentColor; focusedContentColor fills slot 3 and falls back to
        // disabledContainerColor. For example, passing 16L for focusedContentColor puts
        // defaults.disabledContainerColor in slot 3.
        long mask1 = pressedContentColor == 16L ? defaults.secondaryContentColor : pressedContentColor;
        long mask2 = focusedContentColor == 16L ? defaults.disabledContainerColor : focusedContentColor;
        long mask3 = pressedContainerColor == 16L ? defaults.pressedContainerColor : pressedContainerColor;
        long mask4 = focusedContainerColor == 16L ? defaults.accentColor : focusedContainerColor;
        long mask5 = unspecified != 16L ? unspecified : defaults.focusedContainerColor;
        // Slot 7 keeps the default hoveredContentColor unless that is 16L, in which case it uses
        // disabledTrailingColor.
        long mask6 = hoveredContent != 16L ? hoveredContent : lastDisabled;
        long mask7 = unspecified != 16L ? unspecified : defaults.hoveredContainerColor;
        long mask8 = unspecified != 16L ? unspecified : defaults.selectedContentColor;
        long mask9 = unspecified != 16L ? unspecified : defaults.disabledContentColor;
        long mask10 = unspecified != 16L ? unspecified : defaults.disabledIconColor;
        long mask11 = unspecified != 16L ? unspecified : lastDisabled;

        // Slot 9 takes the default pressedContentColor directly, with no 16L check.
        return new ListItemColors(contentColor, mask1, mask2, mask3, mask4, mask5, mask6, mask7, pressedContent, mask8, mask9, mask10, mask11);
    }


    public static ListItemPaddings sliderDefaults(float sliderPadding,
                                                  float topLabelPadding,
                                                  float iconPadding,
                                                  float leadingIconPadding,
                                                  int mask) {
        // Bits 1, 4, 8 and 16 mark sliderPadding, topLabelPadding, iconPadding and
        // leadingIconPadding as unset by making them NaN. Bit 2 is not checked.
        if ((mask & 1) != 0) {
            sliderPadding = Float.NaN;
        }

        if ((mask & 4) != 0) {
            topLabelPadding = Float.NaN;
        }

        if ((mask & 8) != 0) {
            iconPadding = Float.NaN;
        }

        if ((mask & 16) != 0) {
            leadingIconPadding = Float.NaN;
        }

        ListItemPaddings defaults = defaultSliderStyle;
        // Each padding uses the caller value unless it is NaN, in which case it uses the
        // defaultSliderStyle field. For example, sliderPadding 8 with mask 0 gives start 8, and
        // mask 1 gives the default start.
        float mask1 = defaults.start;

        if (!Float.isNaN(sliderPadding)) {
            mask1 = sliderPadding;
        }

        float mask2 = defaults.top;

        // Float.isNaN(Float.NaN) is true, so top keeps its default; iconEnd below does the same.
        if (!Float.isNaN(Float.NaN)) {
            mask2 = Float.NaN;
        }

        float mask3 = defaults.end;
        // topLabelPadding fills end, not top.
        if (!Float.isNaN(topLabelPadding)) {
            mask3 = topLabelPadding;
        }

        float mask4 = defaults.bottom;
        if (!Float.isNaN(iconPadding)) {
            mask4 = iconPadding;
        }

        float mask5 = defaults.iconStart;
        if (!Float.isNaN(leadingIconPadding)) {
            mask5 = leadingIconPadding;
        }

        float mask6 = defaults.iconEnd;
        if (!Float.isNaN(Float.NaN)) {
            mask6 = Float.NaN;
        }

        // Builds a new ListItemPaddings on each call from the six merged values.
        return new ListItemPaddings(mask1, mask2, mask3, mask4, mask5, mask6);
    }
}
