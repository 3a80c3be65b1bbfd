/*
 * Renders one of three composable pieces for an export option, chosen by kind. Kind 0 draws the
 * option's title text. Kind 1 draws a padded watermark note, but only when the option has a
 * watermark. Any other kind draws an icon on a rounded gradient badge, but only when the option is
 * highlighted. Each branch first asks the composer whether to run and calls skipToGroupEnd when it
 * declines. Colors and text styles come from composition locals read at invoke time, so they
 * follow the theme that applies where the lambda runs.
 */
package app.ui.compose2;

import app.compose5.LayoutDefaults;
import app.di.definitions2.Shape;
import app.editor.state.ExportOption;
import app.icons2.IconSet;
import app.media.compose.MiscHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;
import app.ui6.AppColors;
import app.ui6.AppColorsKey;
import app.ui6.AppTypographyKey;
import app.ui6.IconComposable;
import app.ui6.TextComposable;
import app.ui6.Typography;

import brushes.BrushFactory;

import collections.ArrayFactory;

import com.lanrovo.jalvomex.R;

import app.coroutine.BackgroundModifier;

import functions.SuspendFunction2;

import lang.Unit;

import paint.ColorDefaults;
import paint.GradientBrush;

import resources.StringResources;

import shape.CornerShapes;

public final class BrandingContent implements SuspendFunction2 {
    /**
     * Fixed at construction and read only by invoke. Every value other than 0 and 1 falls to the
     * badge branch.
     */
    public final int kind;
    public final ExportOption info;

    public BrandingContent(ExportOption option, int i) {
        this.kind = i;
        this.info = option;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        switch(kind) {
            case 0: {
                // shouldExecute gets bit 0 of the flags and whether the low two bits differ from
                // 2. For example, i = 2 gives (0, false) and i = 3 gives (1, true). A false answer
                // leads to skipToGroupEnd instead of drawing.
                if(composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    // The title resource is looked up from info.type, so the text changes with the
                    // option's type.
                    String text = StringResources.stringResource(MiscHelpers.titleRes(info.type), composer);
                    Shape typography5 = ((Typography)composer.consume(AppTypographyKey.LOCAL)).titleLarge;
                    TextComposable.render(text, null, ((AppColors)composer.consume(AppColorsKey.LOCAL)).contentColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography5, composer, 0b0, 0b0, 0x1FFFA);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                if(composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    if(info.withWatermark) {
                        // The two branches open replace groups with different keys, so the
                        // composer can tell the watermark layout from the empty one. Both groups
                        // are closed by the single end(false) after the if.
                        composer.startReplaceGroup(-510851387);
                        Modifier2 modifier = LayoutDefaults.paddingEach(ModifierCompanion.INSTANCE, 0.0F, 4, 0.0F, 0.0F, 13);
                        String text1 = StringResources.stringResource(R.string.with_watermark, composer);
                        Shape typography6 = ((Typography)composer.consume(AppTypographyKey.LOCAL)).bodyLarge;
                        TextComposable.render(text1, modifier, ((AppColors)composer.consume(AppColorsKey.LOCAL)).contentColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography6, composer, 0b110000, 0b0, 0x1FFF8);
                    } else {
                        composer.startReplaceGroup(-514675826);
                    }

                    // Runs on both branches to close whichever replace group was started. Dropping
                    // it would leave that group open.
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                if(composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    if(info.highlighted) {
                        composer.startReplaceGroup(59429626);
                        // The gradient runs from the theme's gradientStart color to its
                        // gradientEnd color, in that order.
                        GradientBrush gradient = BrushFactory.createDefaultKeyframes(14, ArrayFactory.toList(new ColorDefaults[]{new ColorDefaults(((AppColors)composer.consume(AppColorsKey.LOCAL)).gradientStart), new ColorDefaults(((AppColors)composer.consume(AppColorsKey.LOCAL)).gradientEnd)}));
                        // The gradient background with the default corner shape is applied to the
                        // base modifier first, and padding of 4 is then applied to the result.
                        Modifier2 badgeModifier = LayoutDefaults.padding(BackgroundModifier.background(ModifierCompanion.INSTANCE, gradient, CornerShapes.DefaultShape, 4), 4);
                        // The same IconSet.get() value supplies both the vector and, through its
                        // name, the icon's description.
                        IconComposable.icon(IconSet.get(), IconSet.get().name, badgeModifier, ((AppColors)composer.consume(AppColorsKey.LOCAL)).contentColor, composer, 0b0, 0b0);
                    } else {
                        composer.startReplaceGroup(55285484);
                    }

                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
