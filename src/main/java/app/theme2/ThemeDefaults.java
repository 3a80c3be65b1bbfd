/*
 * Holds the default theme values and the composable ThemeContent that installs them. Inside a
 * restart group, ThemeContent either runs or skips to the group end. When it runs, it provides
 * four composition locals: the shared GradientColors, a BackgroundTheme with elevation 2 and the
 * AppColors surface, a new TintTheme and a new DebouncedToggle. It then renders the caller's
 * lambda through a ComposeSlotFunction2 that also holds the colors.
 */
package app.theme2;

import app.analytics.TrimViewModel;

import app.colortokens.IdHolder;

import app.compose.slots.ComposeSlotFunction2;

import app.compose4.ComposableLambda;
import app.compose4.ComposableLambdaKt;

import app.graphics.ColorDefaults;

import app.runtime.Composer;
import app.runtime.ComposeHelpers;
import app.runtime.ComposerScopeUpdate;

import app.ui.compose3.ComposeSwitchLambda;

import app.ui6.AppColors;

import toggles.DebouncedToggle;
import toggles.SharedStateHolder;

public abstract class ThemeDefaults {
    /**
     * A flag of 3 leaves bit value 4 clear, so container stays ColorDefaults.CONTAINER.
     */
    public static final GradientColors shapes = new GradientColors(ColorDefaults.CONTAINER, 3);

    /**
     * Forty-eight colors passed by position, so their order must follow the AppColors constructor.
     * Slots without a Palette entry use ColorDefaults.UNSPECIFIED or IdHolder constants.
     */
    public static final AppColors typography = new AppColors(
            Palette.TONE_N, Palette.WHITE, Palette.TONE_P, Palette.TONE_M,
            IdHolder.INVERSE_PRIMARY, Palette.TONE_I, Palette.TONE_O, Palette.TONE_S,
            Palette.TONE_R, Palette.TONE_U, Palette.TONE_T, Palette.TONE_G,
            ColorDefaults.UNSPECIFIED, Palette.TONE_K, ColorDefaults.UNSPECIFIED, Palette.TONE_J,
            Palette.WHITE, Palette.TONE_E, Palette.TONE_F, Palette.PRIMARY_TONE,
            Palette.BLACK_SURFACE, ColorDefaults.UNSPECIFIED, Palette.TONE_Q, ColorDefaults.UNSPECIFIED,
            ColorDefaults.UNSPECIFIED, ColorDefaults.UNSPECIFIED, Palette.TONE_H, Palette.TONE_I,
            Palette.TONE_L, Palette.TONE_D, IdHolder.SURFACE_DIM, IdHolder.SURFACE_CONTAINER,
            IdHolder.SURFACE_CONTAINER_HIGH, Palette.TONE_H, IdHolder.SURFACE_CONTAINER_LOW, IdHolder.SURFACE_CONTAINER_LOWEST, IdHolder.PRIMARY_FIXED,
            IdHolder.PRIMARY_FIXED_DIM, IdHolder.ON_PRIMARY_FIXED, IdHolder.ON_PRIMARY_FIXED_VARIANT, IdHolder.SECONDARY_FIXED, IdHolder.SECONDARY_FIXED_DIM,
            IdHolder.ON_SECONDARY_FIXED, IdHolder.ON_SECONDARY_FIXED_VARIANT, IdHolder.TERTIARY_FIXED, IdHolder.TERTIARY_FIXED_DIM,
            IdHolder.ON_TERTIARY_FIXED, IdHolder.ON_TERTIARY_FIXED_VARIANT
    );

    public static void ThemeContent(ComposableLambda composable, Composer composer, int $changed) {
        composer.startRestartGroup(2139752647);
        // Receives bit 0 of $changed and whether its low two bits differ from 2. For example,
        // $changed 2 gives (0, false), 0 gives (0, true) and 3 gives (1, true).
        if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
            AppColors colors = typography;

            // Each run creates a new BackgroundTheme, TintTheme and DebouncedToggle, while shapes
            // is the one static instance.
            ComposeHelpers.provideValues(
                    new TrimViewModel[]{
                            SurfaceTokens.DEFAULT_SURFACE.provides(shapes),
                            ToneTokens.TONE_DEFAULT.provides(new BackgroundTheme(2F, colors.surface)),
                            ShapeTokens.DEFAULT_SHAPE.provides(new TintTheme()),
                            SharedStateHolder.sharedState.provides(new DebouncedToggle())
                    },
                    ComposableLambdaKt.composableLambda(-927171193, new ComposeSlotFunction2(colors, 10, composable), composer),
                    composer,
                    56
            );
        } else {
            composer.skipToGroupEnd();
        }

        // Both branches reach this call, so start and end stay paired. A non-null scope gets a
        // ComposeSwitchLambda holding the same lambda and $changed.
        ComposerScopeUpdate m = composer.endRestartGroup();
        if (m != null) {
            m.block = new ComposeSwitchLambda(composable, $changed, 3);
        }
    }


}
