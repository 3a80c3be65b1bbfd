/*
 * Composable content block that draws a bar or dialog, with $classId choosing which one and
 * $callback wired in as its action. invoke receives a UiComposer and an Integer change mask, asks
 * the composer whether to run, and either emits content or calls skipToGroupEnd. Most ids call
 * ActionBars.showActionBar with a string-resource title and differing icon, colour and padding
 * choices; id 4 opens ModalScreen.ItemsDialog instead. The result is always the unit value.
 */
package app.mivovia.ui;

import com.lanrovo.jalvomex.R;

import appbar.ActionBars;

import core.UnitResult;

import dialogs.DialogBodies;

import drawing.Config;

import functions.ActionCallback;
import functions.SuspendFunction2;

import app.support.AppHelpers;

import icons.ImageCropUtils;

import app.ui9.ImageComposable;

import app.compose5.ImageDefaults;
import layout.InsetsSpec;
import app.compose5.LayoutDefaults;
import app.compose5.ModifierChain;
import layout.PaddingSpec;

import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;

import resources.Painters;

import state.UiComposer;

import strings.ContextMenuDrawer;

import app.ui6.AppColors;
import app.ui6.AppColorsKey;
import widgets.BarColors;
import widgets.ModalScreen;

public final class TextBlockLambda implements SuspendFunction2 {
    public final int $classId;
    public final ActionCallback $callback;

    /**
     * Only the id and the callback are captured; every other input comes from resources and theme
     * values read during composition.
     */
    public TextBlockLambda(ActionCallback actionCallback, int i) {
        this.$classId = i;
        this.$callback = actionCallback;
    }

    /**
     * Behaves like the other constructor: the flag is accepted but not stored, so it has no effect
     * on what invoke draws.
     */
    public TextBlockLambda(boolean flag, int i, ActionCallback actionCallback) {
        this.$classId = i;
        this.$callback = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // The composer receives bit 0 of the mask and whether its low two bits differ from
                // 2: changed 2 gives (0, false), changed 3 gives (1, true), changed 0 gives (0,
                // true). Every case uses this same test.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reference-styles bar with a close icon, padding value 16 and the companion
                    // modifier; id 3 repeats this case exactly, so a change here must be mirrored
                    // there.
                    Config config = Painters.painterFor(R.drawable.ic_x, composer);
                    PaddingSpec paddingValues = LayoutDefaults.paddingValues(16, 0.0f, 2);
                    String title = ContextMenuDrawer.invoke(R.string.ai_components_reference_styles_title, composer);
                    ActionBars.showActionBar(ModifierCompanion.INSTANCE, title, this.$callback, config, null, null, null, paddingValues, null, null, composer, 12582912, 880);
                } else {
                    // On the skip path nothing is emitted for this pass, but the unit value is
                    // still returned.
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                UiComposer composer2 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Speakers bar with a close icon and inset 16; its colours come from the
                    // primary colour read through AppColorsKey, so the bar follows the current
                    // theme.
                    ModifierChain modifierChain = ImageDefaults.DEFAULT;
                    String title = ContextMenuDrawer.invoke(R.string.redwood_tts_speakers, composer2);
                    PaddingSpec paddingValues = LayoutDefaults.paddingValues(0, 0.0f, 2);
                    PaddingSpec paddingInsets = LayoutDefaults.paddingInsets(16, 0.0f, 0.0f, 0.0f, 14);
                    Config config = Painters.painterFor(R.drawable.ic_x, composer2);
                    BarColors colors = ImageComposable.icon(((AppColors) composer2.consume(AppColorsKey.INSTANCE)).primary, composer2, 0);
                    ActionBars.showActionBar(modifierChain, title, this.$callback, config, colors, paddingInsets, null, paddingValues, null, null, composer2, 12779526, 832);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                UiComposer composer3 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Ids 2, 5, 7 and 8 draw a title-only bar: no modifier, icon, colours or
                    // padding, just a string-resource title and the callback.
                    ActionBars.showActionBar(null, ContextMenuDrawer.invoke(R.string.logs, composer3), this.$callback, null, null, null, null, null, null, null, composer3, 0, 1017);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                UiComposer composer4 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer4.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same calls as id 0, so the two ids stay visually identical only while both
                    // cases are kept in step.
                    Config config = Painters.painterFor(R.drawable.ic_x, composer4);
                    PaddingSpec paddingValues = LayoutDefaults.paddingValues(16, 0.0f, 2);
                    String title = ContextMenuDrawer.invoke(R.string.ai_components_reference_styles_title, composer4);
                    ActionBars.showActionBar(ModifierCompanion.INSTANCE, title, this.$callback, config, null, null, null, paddingValues, null, null, composer4, 12582912, 880);
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                UiComposer composer5 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer5.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The only case that opens a dialog rather than a bar; it passes the callback
                    // first and the fixed ComposableExpressionDialogBody as the body.
                    ModalScreen.ItemsDialog(this.$callback, null, false, null, null, null, DialogBodies.ComposableExpressionDialogBody, composer5, 805306368, 510);
                } else {
                    composer5.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 5: {
                UiComposer composer6 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer6.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ActionBars.showActionBar(null, ContextMenuDrawer.invoke(R.string.auth_code_required, composer6), this.$callback, null, null, null, null, null, null, null, composer6, 0, 1017);
                } else {
                    composer6.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 6: {
                UiComposer composer7 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer7.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon-only bar: a close icon with no title, on a modifier built by
                    // LayoutDefaults.spacer from the companion with value 8.
                    Modifier2 modifier = LayoutDefaults.spacer(ModifierCompanion.INSTANCE, 8, 0.0f, 2);
                    Config config = Painters.painterFor(R.drawable.ic_x, composer7);
                    ActionBars.showActionBar(modifier, null, this.$callback, config, null, null, null, null, null, null, composer7, 6, 1010);
                } else {
                    composer7.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 7: {
                UiComposer composer8 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer8.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ActionBars.showActionBar(null, ContextMenuDrawer.invoke(R.string.auth_signIn_title, composer8), this.$callback, null, null, null, null, null, null, null, composer8, 0, 1017);
                } else {
                    composer8.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 8: {
                UiComposer composer9 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer9.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ActionBars.showActionBar(null, ContextMenuDrawer.invoke(R.string.auth_signUp_title, composer9), this.$callback, null, null, null, null, null, null, null, composer9, 0, 1017);
                } else {
                    composer9.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 9: {
                UiComposer composer10 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer10.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Language bar, laid out like id 10 with inset 8 and theme-coloured, but
                    // without an icon.
                    ModifierChain modifierChain2 = ImageDefaults.DEFAULT;
                    String title = ContextMenuDrawer.invoke(R.string.language, composer10);
                    PaddingSpec paddingInsets = LayoutDefaults.paddingInsets(8, 0.0f, 0.0f, 0.0f, 14);
                    BarColors colors = ImageComposable.icon(((AppColors) composer10.consume(AppColorsKey.INSTANCE)).primary, composer10, 0);
                    PaddingSpec paddingValues = LayoutDefaults.paddingValues(0, 0.0f, 2);
                    ActionBars.showActionBar(modifierChain2, title, this.$callback, null, colors, paddingInsets, null, paddingValues, null, null, composer10, 12779526, 840);
                } else {
                    composer10.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 10: {
                UiComposer composer11 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer11.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Speakers bar without an icon and with inset 8, while id 1 shows the same
                    // title with a close icon and inset 16.
                    ModifierChain modifierChain3 = ImageDefaults.DEFAULT;
                    String title = ContextMenuDrawer.invoke(R.string.redwood_tts_speakers, composer11);
                    PaddingSpec paddingValues = LayoutDefaults.paddingValues(0, 0.0f, 2);
                    PaddingSpec paddingInsets = LayoutDefaults.paddingInsets(8, 0.0f, 0.0f, 0.0f, 14);
                    BarColors colors = ImageComposable.icon(((AppColors) composer11.consume(AppColorsKey.INSTANCE)).primary, composer11, 0);
                    ActionBars.showActionBar(modifierChain3, title, this.$callback, null, colors, paddingInsets, null, paddingValues, null, null, composer11, 12779526, 840);
                } else {
                    composer11.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            default: {
                UiComposer composer12 = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer12.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reached by id 11 and above or by a negative id; this is the only case that
                    // fills the insets argument, from AppHelpers.defaultPadding, and it takes its
                    // icon config from ImageCropUtils.defaultConfig rather than a drawable.
                    String title = ContextMenuDrawer.invoke(R.string.voiceover_generator_dialog_title, composer12);
                    InsetsSpec insets = AppHelpers.defaultPadding();
                    Config config = ImageCropUtils.defaultConfig();
                    PaddingSpec paddingValues = LayoutDefaults.paddingValues(0, 0.0f, 2);
                    PaddingSpec paddingInsets = LayoutDefaults.paddingInsets(8, 0.0f, 0.0f, 0.0f, 14);
                    BarColors colors = ImageComposable.icon(((AppColors) composer12.consume(AppColorsKey.INSTANCE)).primary, composer12, 0);
                    ActionBars.showActionBar(null, title, this.$callback, config, colors, paddingInsets, null, paddingValues, insets, null, composer12, 12779520, 577);
                } else {
                    composer12.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
