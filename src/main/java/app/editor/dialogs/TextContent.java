/*
 * Provides three composable content slots that all read one TextOptionsState, chosen by mode. Mode
 * 0 draws the state's label as body text. Mode 1 adds a caption from the with_watermark string
 * when hasWatermark is set. Any other mode draws a label on a two-color gradient background when
 * hasGradient is set. Each branch checks the incoming change bits and skips to the group end when
 * shouldExecute returns false. State fields are read during composition, so each recomposition
 * reflects their current values.
 */
package app.editor.dialogs;

import app.combinators.Modifier2;
import app.combinators.ModifierChain;
import app.coroutine2.Composer;
import app.coroutine2.LocalKey;
import app.color.GradientFactory;
import app.color.ColorValue;
import app.color.LinearGradient2;
import app.dispatch.TextFieldHelper;
import app.collect.ArrayUtils;
import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import app.layout2.ResourceLabel;
import app.layout2.TextComposable;
import app.layout2.TypographyLocal;
import app.layout2.TypographyStyle;
import app.provider.LazyHolderM;
import app.ui.layout.LayoutUtils;
import resources.IconPainter;
import editor.TextOptionsState;
import style.ButtonBrush;
import labels.StringResolver;
import graphics.Label;
import shapes.CornerShape;
import shapes.RoundedShapes;

import com.lanrovo.jalvomex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {

    public final int mode;
    /**
     * Mode 0 reads label, mode 1 reads hasWatermark, and any other mode reads hasGradient.
     */
    public final TextOptionsState state;

    public TextContent(TextOptionsState textOptionsState, int i) {
        this.mode = i;
        this.state = textOptionsState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) o;
                int intValue = ((Integer) o2).intValue();
                // The second argument is false only when the two low bits equal 2; for example, 2
                // gives false and 3 gives true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The label goes through StringResolver before being loaded as a string
                    // resource. It is drawn in the scheme's onSurface color with the body
                    // typography.
                    String stringResource = IconPainter.stringResource(StringResolver.resolve(state.label), composer);
                    TypographyStyle typographyStyle = (TypographyStyle) composer.consume(TypographyLocal.LocalTypography);
                    ButtonBrush buttonBrush = typographyStyle.body;
                    TextComposable.Text(stringResource, null, ((ColorScheme) composer.consume(BoolLocal.LocalColorScheme)).onSurface, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, buttonBrush, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                int intValue2 = ((Integer) o2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Both branches open a replace group under different keys, so the shared
                    // endGroup below closes either one. Without the else group, the group stack
                    // would be left unbalanced when hasWatermark is false.
                    if (state.hasWatermark) {
                        composer2.startReplaceGroup(-510851387);
                        // The caption gets a padding of 4 and the caption typography, also in
                        // onSurface color.
                        Modifier2 paddingValues$default = LayoutUtils.paddingValues$default(ModifierChain.Companion, 0.0f, 4, 0.0f, 0.0f, 13);
                        String stringResource2 = IconPainter.stringResource(R.string.with_watermark, composer2);
                        TypographyStyle typographyStyle2 = (TypographyStyle) composer2.consume(TypographyLocal.LocalTypography);
                        ButtonBrush buttonBrush2 = typographyStyle2.caption;
                        TextComposable.Text(stringResource2, paddingValues$default, ((ColorScheme) composer2.consume(BoolLocal.LocalColorScheme)).onSurface, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, buttonBrush2, composer2, 48, 0, 131064);
                    } else {
                        composer2.startReplaceGroup(-514675826);
                    }
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) o;
                int changed = ((Integer) o2).intValue();
                if (composer3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (state.hasGradient) {
                        composer3.startReplaceGroup(59429626);
                        // The gradient runs from the scheme's tertiary color to its secondary, in
                        // array order; swapping the two entries reverses it.
                        ColorValue[] colorValueArr = new ColorValue[2];
                        LocalKey localKey = BoolLocal.LocalColorScheme;
                        long j = ((ColorScheme) composer3.consume(localKey)).tertiary;
                        colorValueArr[0] = new ColorValue(j);
                        long j2 = ((ColorScheme) composer3.consume(localKey)).secondary;
                        colorValueArr[1] = new ColorValue(j2);
                        LinearGradient2 create = GradientFactory.create(14, ArrayUtils.asList(colorValueArr));
                        CornerShape shape = RoundedShapes.Rectangle;
                        Modifier2 modifier = LayoutUtils.clip(TextFieldHelper.background(ModifierChain.Companion, create, shape, 4), 4);
                        // LazyHolderM.getFirst() is called twice: once for the label object passed
                        // last and once for the text passed before it.
                        Label label = LazyHolderM.getFirst();
                        String labelText = LazyHolderM.getFirst().text;
                        ResourceLabel.Label(0, 0, ((ColorScheme) composer3.consume(localKey)).onSurface, modifier, labelText, composer3, label);
                    } else {
                        // An empty group with its own key keeps endGroup balanced when hasGradient
                        // is false.
                        composer3.startReplaceGroup(55285484);
                    }
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
