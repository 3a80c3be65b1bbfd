/*
 * Builds the app's default v_2 and GradientColors once in the static initializer, and
 * ThemedContent applies them. The initializer copies ColorPalette colors and LayerRef values into
 * locals and passes them by position to a single v_2 constructor; defaultGradients gets an
 * OnPrimary container. When composer.T passes, ThemedContent provides GradientColors, a
 * BackgroundTheme, a TintTheme and an EmptyState through four keys and hands content, wrapped with
 * defaultTheme, to ComposeUpdater.provide; otherwise it calls composer.W. Either way, it then
 * registers a ContentLambda on the scope from composer.t when there is one.
 */
package app.factory;

import app.color.ColorValue;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.LocalKey;

import app.layout2.BoolLocal;

import app.provider.ProviderValue;

import app.texttoimage5.ComposeSlotLambda;

import app.ui.ContentLambda;

import app.ui.actions.ComposableLambdaFactory;

import app.ui.empty.EmptyState;
import app.ui.empty.EmptyStateShapes;

import app.ui.actions.e_2;

import app.layout2.v_2;

import text.style.LayerRef;

import app.coroutine2.m1;
import app.coroutine2.o_2;

public abstract class ThemeDefaults {
    public static final GradientColors defaultGradients;
    public static final v_2 defaultTheme;

    static {
        long violet = ColorPalette.violet;
        long white = ColorPalette.white;
        long violetDark = ColorPalette.violetDark;
        long violetLight = ColorPalette.violetLight;
        long gray14 = ColorPalette.gray14;
        long violetStrong = ColorPalette.violetStrong;
        long greenDark = ColorPalette.greenDark;
        long green = ColorPalette.green;
        long orange = ColorPalette.orange;
        long amber = ColorPalette.amber;
        long gray31 = ColorPalette.gray31;
        long transparent = ColorValue.Transparent;
        long red = ColorPalette.red;
        long magentaDark = ColorPalette.magentaDark;
        long magenta = ColorPalette.magenta;
        long gray4 = ColorPalette.gray4;
        long gray80 = ColorPalette.gray80;
        long gray8 = ColorPalette.gray8;
        long gray60 = ColorPalette.gray60;
        long gray87 = ColorPalette.gray87;
        long gray45 = ColorPalette.gray45;
        long gray70 = ColorPalette.gray70;
        long gray96 = ColorPalette.gray96;
        long gray21 = ColorPalette.gray21;
        long black = ColorPalette.black;
        LocalKey schemeKey = BoolLocal.key;
        long inversePrimary = LayerRef.inversePrimary;
        long surfaceContainerHigh = LayerRef.surfaceContainerHigh;
        long surfaceContainerHighest = LayerRef.surfaceContainerHighest;
        long surfaceContainerLowest = LayerRef.surfaceContainerLowest;
        long surfaceDim = LayerRef.surfaceDim;
        long surfaceContainer = LayerRef.surfaceContainer;
        long primaryFixed = LayerRef.primaryFixed;
        long primaryFixedDim = LayerRef.primaryFixedDim;
        long onPrimaryFixed = LayerRef.onPrimaryFixed;
        long onPrimaryFixedVariant = LayerRef.onPrimaryFixedVariant;
        long secondaryFixed = LayerRef.secondaryFixed;
        long secondaryFixedDim = LayerRef.secondaryFixedDim;
        long onSecondaryFixed = LayerRef.onSecondaryFixed;
        long onSecondaryFixedVariant = LayerRef.onSecondaryFixedVariant;
        long tertiaryFixed = LayerRef.tertiaryFixed;
        long tertiaryFixedDim = LayerRef.tertiaryFixedDim;
        long onTertiaryFixed = LayerRef.onTertiaryFixed;
        long onTertiaryFixedVariant = LayerRef.onTertiaryFixedVariant;
        // All 48 arguments are longs passed by position, and several values recur (white, gray14
        // and gray21 twice, Transparent three times). Swapping two of them still compiles but
        // silently recolors both slots, so keep the count and order intact.
        v_2 colorScheme = new v_2(violet, white, violetDark, violetLight, inversePrimary, gray14, violetStrong, greenDark, green, orange, amber, gray31, transparent, gray4, gray80, gray8, white, gray60, gray45, gray87, gray96, transparent, red, transparent, magentaDark, magenta, gray21, gray14, black, gray70,
                surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, gray21, surfaceContainerLowest, surfaceDim, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
        defaultTheme = colorScheme;
        // The flag 3 leaves bit 4 clear, so the container keeps ColorValue.OnPrimary.
        GradientColors gradientColors = new GradientColors(ColorValue.OnPrimary, 3);
        defaultGradients = gradientColors;
    }

    public static final void ThemedContent(e_2 content, o_2 composer, int i) {
        composer.e0(2139752647);
        // Example: i = 2 gives T(0, false) and takes the else branch; i = 0 gives T(0, true) and i
        // = 1 gives T(1, true).
        if (composer.T(i & 1, (i & 3) != 2)) {
            ProviderValue[] providerValues = new ProviderValue[4];
            v_2 colorScheme = defaultTheme;
            // A new instance is built on every pass through this branch, with tonalElevation 2.0f
            // and the color held in defaultTheme's field p.
            BackgroundTheme backgroundTheme = new BackgroundTheme(2, colorScheme.p);
            TintTheme tintTheme = new TintTheme();
            EmptyState emptyState = new EmptyState();
            // The values do not follow the key names: ContainerShapes carries GradientColors,
            // CardShapes the BackgroundTheme, and ChipShapes the TintTheme.
            providerValues[0] = ContainerShapes.shapes.provides(defaultGradients);
            providerValues[1] = CardShapes.shapes.provides(backgroundTheme);
            providerValues[2] = ChipShapes.shapes.provides(tintTheme);
            providerValues[3] = EmptyStateShapes.shapes.provides(emptyState);
            // content is not called directly. It goes into a ComposeSlotLambda together with
            // defaultTheme, and that lambda is passed to ComposeUpdater.provide along with the
            // four values above.
            ComposeUpdater.provide(providerValues, ComposableLambdaFactory.create(-927171193, new ComposeSlotLambda(colorScheme, 2, content), composer), composer, 56);
        } else {
            composer.W();
        }
        m1 scope = composer.t();
        if (scope != null) {
            // re-runs this function with the same arguments on recomposition
            scope.d = new ContentLambda(content, i, 7);
        }
    }
}
