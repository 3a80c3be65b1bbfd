/*
 * Packs fourteen numbered composable bodies plus a default into one Function2, chosen by
 * screenIndex; each body takes the Composer and the change bits as its two arguments. The stored
 * Function0 is forwarded into whichever header, sheet, button, dialog or lifecycle call the body
 * emits. Each numbered body follows the same shape: it asks composer.shouldExecute whether to run,
 * builds strings, painters, paddings and text styles from resources and the current ColorScheme,
 * emits one call and returns Unit.INSTANCE; when told not to run, it calls skipToGroupEnd instead.
 * Most bodies are headers drawn through HeaderComposablesKt.showActionBar, differing only in title
 * resource, icon, modifier and padding.
 */
package app.ui.screens;

import app.combinators.Modifier2;
import app.combinators.ModifierChain;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.dispatch.TextFieldHelper;
import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import app.layout2.DialogHostKt;
import app.layout2.TextStyleValue;
import app.ui.ComponentsKt;
import app.ui.core.ComposeUtils;
import app.ui.headers.HeaderComposablesKt;
import app.ui.layout.FillModifier;
import app.ui.layout.ModifierHolder;
import app.ui.layout.PaddingFactory;
import app.ui.layout.PaddingValuesImpl;
import app.ui.layout.SizeModifiers;
import app.util.GenreNameFormatter;
import app.di6.GenerationUiKt;
import mivovia.navigation.serializer.AppUtils;
import dialog.DialogsKt;
import dp.IconPainter;
import functions.Function0;
import functions.Function2;
import graphics.Painter;
import icons.DefaultIcons;
import lang.Unit;

import com.lanrovo.jalvomex.R;

public final class ComposableContent implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 13 pick a numbered case, and any other value,
     * including 14, runs the lifecycle effect.
     */
    public final int screenIndex;
    /**
     * Forwarded unchanged as the third argument of showActionBar, ModalBottomSheet and
     * AnimatedButton, as the first argument of showDialogHost, and as the value bound by
     * bindLifecycleEffect.
     */
    public final Function0 content;

    /**
     * Fixes screenIndex at 12, the header titled by R.string.ai_components_reference_styles_title
     * with the ic_x painter.
     */
    public ComposableContent(Function0 function0) {
        this.screenIndex = 12;
        this.content = function0;
    }
    /**
     * Fixes screenIndex at 14, which no case matches, so invoke always takes the default lifecycle
     * branch.
     */
    public ComposableContent(Function0 function0, int index) {
        this.screenIndex = 14;
        this.content = function0;
    }

    /**
     * Takes screenIndex as given; the trailing byte gives this constructor a signature distinct
     * from the (Function0, int) one.
     */
    public ComposableContent(Function0 content, int screenIndex, byte b) {
        this.screenIndex = screenIndex;
       this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (screenIndex) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // shouldExecute receives bit 0 of changed and whether its low two bits differ from
                // 2; a false answer leads to skipToGroupEnd, which keeps what this group emitted
                // before. Every numbered case opens with the same test.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FillModifier modifierModifier = SizeModifiers.fillMax;
                    String stringResource = IconPainter.stringResource(
                            R.string.language, composer);
                    // The header padding comes from PaddingFactory.create(8, 0, 0, 0, 14), and the
                    // title style is built from the scheme's onBackground color.
                    PaddingValuesImpl paddingValuesImpl = PaddingFactory.create(8, 0.0f, 0.0f, 0.0f, 14);
                    ColorScheme colorScheme = (ColorScheme) composer.consume(BoolLocal.colorScheme);
                    TextStyleValue titleLarge = ComponentsKt.createTextStyle(colorScheme.onBackground, composer, 0);
                    PaddingValuesImpl paddingValuesImpl2 = PaddingFactory.create(0, 0.0f, 2);
                    // A full-width header titled by R.string.language with no painter; the two
                    // trailing integers are passed to showActionBar as given.
                    HeaderComposablesKt.showActionBar(modifierModifier, stringResource, content, null, titleLarge, paddingValuesImpl, null, paddingValuesImpl2, null, null, composer, 12779526, 840);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // Differs from case 12 only in passing null instead of ModifierChain.EMPTY as
                    // the modifier, in its title resource, and in a last integer of 881 instead of
                    // 880.
                    Painter painter = ComposeUtils.loadVectorResource(R.drawable.ic_x, composer2);
                    PaddingValuesImpl paddingValuesImpl3 = PaddingFactory.create(16, 0.0f, 2);
                    String stringResource2 = IconPainter.stringResource(R.string.text_to_image_title_model, composer2);
                    HeaderComposablesKt.showActionBar(null, stringResource2, content, painter, null, null, null, paddingValuesImpl3, null, null, composer2, 12582912, 881);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                int changed3 = (Integer) p2;
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    // Same arguments as case 0 apart from the title, which here is
                    // R.string.redwood_tts_speakers.
                    FillModifier modifierModifier3 = SizeModifiers.fillMax;
                    String stringResource3 = IconPainter.stringResource(
                            R.string.redwood_tts_speakers, composer3);
                    PaddingValuesImpl paddingValuesImpl4 = PaddingFactory.create(0, 0.0f, 2);
                    PaddingValuesImpl paddingValuesImpl5 = PaddingFactory.create(8, 0.0f, 0.0f, 0.0f, 14);
                    ColorScheme colorScheme2 = (ColorScheme) composer3.consume(BoolLocal.colorScheme);
                    TextStyleValue titleSmall = ComponentsKt.createTextStyle(colorScheme2.onBackground, composer3, 0);
                    HeaderComposablesKt.showActionBar(modifierModifier3, stringResource3, content, null, titleSmall, paddingValuesImpl5, null, paddingValuesImpl4, null, null, composer3, 12779526, 840);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                int changed4 = (Integer) p2;
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    String stringResource4 = IconPainter.stringResource(R.string.voiceover_generator_dialog_title, composer4);
                    // Passes the close icon from DefaultIcons, and GenreNameFormatter's default
                    // modifier as the ninth argument; unlike cases 0 and 2, there is no fill
                    // modifier.
                    ModifierHolder defaultModifier = GenreNameFormatter.getDefaultModifier();
                    Painter closeIcon = DefaultIcons.getCloseIcon();
                    PaddingValuesImpl paddingValuesImpl6 = PaddingFactory.create(0, 0.0f, 2);
                    PaddingValuesImpl paddingValuesImpl7 = PaddingFactory.create(8, 0.0f, 0.0f, 0.0f, 14);
                    ColorScheme colorScheme3 = (ColorScheme) composer4.consume(BoolLocal.colorScheme);
                    TextStyleValue titleSmall2 = ComponentsKt.createTextStyle(colorScheme3.onBackground, composer4, 0);
                    HeaderComposablesKt.showActionBar(null, stringResource4, content, closeIcon, titleSmall2, paddingValuesImpl7, null, paddingValuesImpl6, defaultModifier, null, composer4, 12779520, 577);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                int changed5 = (Integer) p2;
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    FillModifier modifierModifier5 = SizeModifiers.fillMax;
                    // A full-width ModalBottomSheet given padding create(0, 12, 1), the content
                    // function and GenerationUiKt.infoIcon.
                    PaddingValuesImpl paddingValuesImpl8 = PaddingFactory.create(0.0f, 12, 1);
                    ComponentsKt.ModalBottomSheet(modifierModifier5, paddingValuesImpl8, content, null, false, GenerationUiKt.infoIcon, composer5, 196662, 24);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p1;
                int changed6 = (Integer) p2;
                if (composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    FillModifier modifierModifier6 = SizeModifiers.fillMax;
                    PaddingValuesImpl paddingValuesImpl12 = PaddingFactory.create(0.0f, 12, 1);
                    ColorScheme colorScheme4 = (ColorScheme) composer6.consume(BoolLocal.colorScheme);
                    // The icon spec for AnimatedButton is built from the scheme's outline color,
                    // and the button shows GenerationUiKt.checkIcon.
                    ComponentsKt.AnimatedButton(modifierModifier6, paddingValuesImpl12, content, 0, false, TextFieldHelper.createIconSpec(1, colorScheme4.outline), 0L, GenerationUiKt.checkIcon, composer6, 12582966, 88);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) p1;
                int changed7 = (Integer) p2;
                if (composer7.shouldExecute(changed7 & 1, (changed7 & 3) != 2)) {
                    String stringResource5 = IconPainter.stringResource(R.string.auth_code_required, composer7);
                    // A plain header where only the title and the content function are set, with
                    // every other argument null and integers 0 and 1017; cases 10, 11 and 13
                    // repeat this with other titles.
                    HeaderComposablesKt.showActionBar(null, stringResource5, content, null, null, null, null, null, null, null, composer7, 0, 1017);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) p1;
                int changed8 = (Integer) p2;
                if (composer8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    FillModifier modifierModifier7 = SizeModifiers.fillMax;
                    String stringResource6 = IconPainter.stringResource(
                            R.string.redwood_tts_speakers, composer8);
                    PaddingValuesImpl paddingValuesImpl9 = PaddingFactory.create(0, 0.0f, 2);
                    PaddingValuesImpl paddingValuesImpl10 = PaddingFactory.create(16, 0.0f, 0.0f, 0.0f, 14);
                    // Shares case 2's speakers title, but adds the ic_x painter, passes 16 instead
                    // of 8 as PaddingFactory's first argument, and uses 832 as the last integer.
                    Painter painter2 = ComposeUtils.loadVectorResource(R.drawable.ic_x, composer8);
                    ColorScheme colorScheme5 = (ColorScheme) composer8.consume(BoolLocal.colorScheme);
                    TextStyleValue largeTitle = ComponentsKt.createTextStyle(colorScheme5.onBackground, composer8, 0);
                    HeaderComposablesKt.showActionBar(modifierModifier7, stringResource6, content, painter2, largeTitle, paddingValuesImpl10, null, paddingValuesImpl9, null, null, composer8, 12779526, 832);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            case 8:
                Composer closeComposer = (Composer) p1;
                int closeChanged = (Integer) p2;
                if (closeComposer.shouldExecute(closeChanged & 1, (closeChanged & 3) != 2)) {
                    // A header with no title: only a padded EMPTY modifier, the ic_x painter and
                    // the content function.
                    Modifier2 paddedModifier = PaddingFactory.createModifier(ModifierChain.EMPTY, 8, 0.0f, 2);
                    Painter painter3 = ComposeUtils.loadVectorResource(R.drawable.ic_x, closeComposer);
                    HeaderComposablesKt.showActionBar(paddedModifier, null, content, painter3, null, null, null, null, null, null, closeComposer, 6, 1010);
                    return Unit.INSTANCE;
                }
                closeComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) p1;
                int changed9 = (Integer) p2;
                if (composer9.shouldExecute(changed9 & 1, (changed9 & 3) != 2)) {
                    // Shows DialogsKt.dialogContent through showDialogHost, with content as the
                    // first argument.
                    DialogHostKt.showDialogHost(content, null, false, null, null, null, DialogsKt.dialogContent, composer9, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer9.skipToGroupEnd();
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) p1;
                int changed10 = (Integer) p2;
                if (composer10.shouldExecute(changed10 & 1, (changed10 & 3) != 2)) {
                    String stringResource7 = IconPainter.stringResource(R.string.auth_signIn_title, composer10);
                    HeaderComposablesKt.showActionBar(null, stringResource7, content, null, null, null, null, null, null, null, composer10, 0, 1017);
                    return Unit.INSTANCE;
                }
                composer10.skipToGroupEnd();
                return Unit.INSTANCE;
            case 11:
                Composer composer11 = (Composer) p1;
                int changed11 = (Integer) p2;
                if (composer11.shouldExecute(changed11 & 1, (changed11 & 3) != 2)) {
                    String stringResource8 = IconPainter.stringResource(R.string.logs, composer11);
                    HeaderComposablesKt.showActionBar(null, stringResource8, content, null, null, null, null, null, null, null, composer11, 0, 1017);
                    return Unit.INSTANCE;
                }
                composer11.skipToGroupEnd();
                return Unit.INSTANCE;
            case 12:
                Composer composer12 = (Composer) p1;
                int changed12 = (Integer) p2;
                if (composer12.shouldExecute(changed12 & 1, (changed12 & 3) != 2)) {
                    Painter painter4 = ComposeUtils.loadVectorResource(R.drawable.ic_x, composer12);
                    PaddingValuesImpl paddingValuesImpl11 = PaddingFactory.create(16, 0.0f, 2);
                    String stringResource9 = IconPainter.stringResource(R.string.ai_components_reference_styles_title, composer12);
                    HeaderComposablesKt.showActionBar(ModifierChain.EMPTY, stringResource9, content, painter4, null, null, null, paddingValuesImpl11, null, null, composer12, 12582912, 880);
                    return Unit.INSTANCE;
                }
                composer12.skipToGroupEnd();
                return Unit.INSTANCE;
            case 13:
                Composer composer13 = (Composer) p1;
                int changed13 = (Integer) p2;
                if (composer13.shouldExecute(changed13 & 1, (changed13 & 3) != 2)) {
                    String stringResource10 = IconPainter.stringResource(R.string.auth_signUp_title, composer13);
                    HeaderComposablesKt.showActionBar(null, stringResource10, content, null, null, null, null, null, null, null, composer13, 0, 1017);
                    return Unit.INSTANCE;
                }
                composer13.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer lifecycleComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // Binds content as a lifecycle effect under the group key ComposeUpdater.keyOf(1);
                // unlike the numbered cases, no shouldExecute check runs here.
                int groupKey = ComposeUpdater.keyOf(1);
                AppUtils.bindLifecycleEffect(content, lifecycleComposer, groupKey);
                return Unit.INSTANCE;
        }
    }
}
