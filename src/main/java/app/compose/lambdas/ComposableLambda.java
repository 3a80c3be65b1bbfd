/*
 * Composable function object whose body is chosen by kind, using the stored payload and flag.
 * Kinds 0, 1 and 5 take a composer and changed bits and skip their work when the composer reports
 * nothing to do; 0 and 5 choose between two content branches by flag, and 1 hosts a snackbar with
 * animated padding. Kind 2 is a draw callback that paints a circle, while 3 and 4 forward to their
 * target with fresh changed flags. Every kind returns Unit.
 */
package app.compose.lambdas;

import app.callbacks.SuspendFunction2;
import app.compose5.ImageDefaults;
import app.compose5.LayoutDefaults;
import app.core.Unit;
import app.draw.DrawScope;
import app.editor5.TextLayoutCleaner;
import app.icons.Clip;
import app.player4.PlaceholderComposables;
import app.player5.TrimmableClipView;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.density.TabSlotWidth;
import app.ui.modifier.ModifierCompanion;
import app.ui6.ColorProvider;
import app.ui6.SizeTokens;
import app.ui6.SnackbarHostState;
import app.ui9.ImageComposable;
import app.values.FloatValueHolder;
import app.audio.convert.HCaptchaUtils;
import app.auth.effects.TemplateScreens;
import snackbar.SnackbarKt;

public final class ComposableLambda implements SuspendFunction2 {
    public final int kind;
    public final boolean flag;
    public final Object payload;

    public ComposableLambda(int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Builds kind 4 with a Clip payload; the trailing int is not stored.
     */
    public ComposableLambda(Clip clip, boolean flag, int unused) {
        kind = 4;
        this.payload = clip;
        this.flag = flag;
    }

    /**
     * Builds kind 2, the circle-drawing case.
     */
    public ComposableLambda(ColorProvider provider, boolean flag) {
        kind = 2;
        this.payload = provider;
        this.flag = flag;
    }

    /**
     * Builds kind 3, keeping the flag and block; the trailing int is not stored.
     */
    public ComposableLambda(boolean flag, SuspendFunction2 block, int unused) {
        kind = 3;
        this.flag = flag;
        this.payload = block;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                String text = (String) payload;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Bit 0 of the changed value, and whether its low two bits differ from 2, decide
                // whether the body runs; otherwise the composer skips to the group's end.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (flag) {
                        // Each branch opens its own replace group with a distinct key so the
                        // composer keeps the two contents apart, and closes it before returning.
                        composer.startReplaceGroup(-256767652);
                        PlaceholderComposables.Placeholder(null, composer, 0, 1);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-256710147);
                        ImageComposable.render(ImageDefaults.standard, text, 0.0F, null, null, null, null, composer, 6, 252);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                SnackbarHostState snackbarState = (SnackbarHostState) payload;
                composer = (Composer) composerObj;
                intValue = (Integer) changedObj;
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    // The value animates toward 0 when flag is set and toward 90 otherwise, and
                    // the current width feeds the fourth padding value of the snackbar host's
                    // modifier.
                    float width = ((TabSlotWidth) TrimmableClipView.animate(flag ? (float) 0 : 90, null, composer, 384, 10).getValue()).value;
                    SnackbarKt.SnackbarHost(LayoutDefaults.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, width, 7), snackbarState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                ColorProvider colorProvider = (ColorProvider) payload;
                DrawScope scope = (DrawScope) composerObj;
                FloatValueHolder holder = (FloatValueHolder) changedObj;
                SizeTokens tokens = SizeTokens.INSTANCE;
                long color = colorProvider.colorFor(flag, true);
                float spacing = SizeTokens.spacing;
                long center = holder.packedValue;
                // Radius is half the spacing token in pixels and the center comes from the
                // holder's packed value; the colour depends on flag.
                DrawScope.drawCircle(scope, color, scope.toPx(spacing) / 2.0F, center, null, 120);
                return unit;
            case 3:
                SuspendFunction2 block = (SuspendFunction2) payload;
                composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                HCaptchaUtils.renderContent(ComposeHelpers.updateChangedFlags(1), block, composer, flag);
                return unit;
            case 4:
                Clip clip = (Clip) payload;
                composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                TextLayoutCleaner.applyClip(clip, flag, composer, ComposeHelpers.updateChangedFlags(1));
                return unit;
            default:
                app.compose4.ComposableLambda lambda = (app.compose4.ComposableLambda) payload;
                composer = (Composer) composerObj;
                intValue = (Integer) changedObj;
                Integer zero = Integer.valueOf(0);
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A set flag runs the stored lambda, otherwise the shared template card lambda
                    // runs; both get 0 as changed bits and share the endGroup below.
                    if (flag) {
                        composer.startReplaceGroup(-577009735);
                        lambda.invoke(composer, zero);
                    } else {
                        composer.startReplaceGroup(-577009134);
                        TemplateScreens.templateCardLambda.invoke(composer, zero);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
