package app.ui.compose2;

import androidx.compose.ui.graphics.Shape;
import app.editor.state.ExportOption;
import app.icons2.IconSet;
import app.media.compose.MiscHelpers;
import androidx.compose.runtime.Composer;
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

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui9.ColorDefaults;


import shape.CornerShapes;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.Modifier;
import app.compose.unmangled.PaddingKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable slots for one ExportOption. Kind 0 draws its title, kind 1 an optional watermark
 * line, and any other kind an optional highlighted badge.
 */
public final class BrandingContent implements Function2 {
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
                // Skips when shouldExecute returns false. For example, flags 2 pass (0, false).
                if(composer.shouldExecute((i & 3) != 2, i & 1)) {
                    String text = StringResources_androidKt.stringResource(MiscHelpers.titleRes(info.type), composer, 0);
                    Shape typography5 = ((Typography)composer.consume(AppTypographyKey.LOCAL)).titleLarge;
                    TextComposable.render(text, null, ((AppColors)composer.consume(AppColorsKey.LOCAL)).contentColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography5, composer, 0b0, 0b0, 0x1FFFA);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                if(composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if(info.withWatermark) {
                        // Each branch opens a replace group with its own key, even the branch that
                        // draws nothing, so the single end(false) below always has a group to
                        // close.
                        composer.startReplaceGroup(-510851387);
                        Modifier modifier = PaddingKt.padding(Modifier.Companion, 0.0F, 4, 0.0F, 0.0F, 13);
                        String text1 = StringResources_androidKt.stringResource(R.string.with_watermark, composer, 0);
                        Shape typography6 = ((Typography)composer.consume(AppTypographyKey.LOCAL)).bodyLarge;
                        TextComposable.render(text1, modifier, ((AppColors)composer.consume(AppColorsKey.LOCAL)).contentColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography6, composer, 0b110000, 0b0, 0x1FFF8);
                    } else {
                        composer.startReplaceGroup(-514675826);
                    }

                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                if(composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Same group pairing as above. The badge is drawn only when highlighted is
                    // true.
                    if(info.highlighted) {
                        composer.startReplaceGroup(59429626);
                        // The gradient runs from the theme's gradientStart color to its
                        // gradientEnd color, in that order.
                        Brush gradient = BrushFactory.createDefaultKeyframes(14, ArrayFactory.toList(new ColorDefaults[]{new ColorDefaults(((AppColors)composer.consume(AppColorsKey.LOCAL)).gradientStart), new ColorDefaults(((AppColors)composer.consume(AppColorsKey.LOCAL)).gradientEnd)}));
                        Modifier badgeModifier = PaddingKt.padding(BackgroundModifier.background(Modifier.Companion, gradient, CornerShapes.DefaultShape, 4), 4);
                        IconComposable.icon(IconSet.get(), IconSet.get().name, badgeModifier, ((AppColors)composer.consume(AppColorsKey.LOCAL)).contentColor, composer, 0b0, 0b0);
                    } else {
                        composer.startReplaceGroup(55285484);
                    }

                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
