/*
 * Packs three composable calls into one two-argument function, chosen by kind, which each
 * constructor fixes at 0, 1 or 2. The label and action fields are untyped and hold a different
 * pair for each kind, so invoke casts them back to match the constructor that set them. Kinds 0
 * and 1 forward their stored values to another composable. Kind 2 picks a content color and wraps
 * a stored composable lambda in it.
 */
package app.player3;

import app.compose4.ComposableLambda;

import app.navigation5.LanguageSheetKt;

import app.runtime.Composer;

import app.runtime.ComposeHelpers;

import app.ui9.ImageComposable;

import app.ui9.ListItemColors;

import functions.ActionCallback;

import functions.SuspendFunction2;

import lang.Unit;

import tts.models.TtsLanguageModel;

public final class DispatchLambda implements SuspendFunction2 {
    public final int kind;
    public final Object action;
    public final Object label;
    public final boolean selected;
    public final boolean dark;

    /**
     * The leading int is not stored; label gets the first string and action the second.
     */
    public DispatchLambda(int i, String str, String str2, boolean z, boolean z2) {
        this.kind = 0;
        this.selected = z;
        this.dark = z2;
        this.label = str;
        this.action = str2;
    }

    public DispatchLambda(TtsLanguageModel ttsLanguageModel, boolean z, boolean z2, ActionCallback actionCallback, int i) {
        this.kind = 1;
        this.label = ttsLanguageModel;
        this.selected = z;
        this.dark = z2;
        this.action = actionCallback;
    }

    public DispatchLambda(ListItemColors listItemColors, boolean z, boolean z2, ComposableLambda composableLambda) {
        this.kind = 2;
        this.label = listItemColors;
        this.selected = z;
        this.dark = z2;
        this.action = composableLambda;
    }

    @Override
	public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer3 = (Composer)obj;
                ((Integer)obj2).getClass();
                int changedFlags3 = ComposeHelpers.updateChangedFlags(1);
                com.bumptech.glide.d_2.b(this.selected, this.dark, (String)this.label, (String)this.action, composer3, changedFlags3);
                break;
            }
            case 1: {
                TtsLanguageModel ttsLanguageModel = (TtsLanguageModel)this.label;
                ActionCallback dn = (ActionCallback)this.action;
                Composer composer4 = (Composer)obj;
                ((Integer)obj2).getClass();
                int changedFlags4 = ComposeHelpers.updateChangedFlags(1);
                LanguageSheetKt.LanguageButton(ttsLanguageModel, this.selected, this.dark, dn, composer4, changedFlags4);
                break;
            }
            default: {
                ListItemColors listItemColors = (ListItemColors)this.label;
                ComposableLambda composableLambda = (ComposableLambda)this.action;
                Composer composer = (Composer)obj;
                int i = ((Integer)obj2).intValue();
                // Any kind other than 0 and 1 lands here. Bit 0 of the flags, and whether the low
                // two bits differ from 2, go to shouldExecute; when it returns false, the group is
                // skipped.
                if (composer.shouldExecute(i & 0x00001, 0x00002 != (i & 0x00003))) {
                    // Dark and selected gives disabledContainerColor, dark and not selected gives
                    // disabledContentColor, and not dark gives selectedContentColor whatever
                    // selected is.
                    long j2 = this.dark ? (this.selected ? listItemColors.disabledContainerColor : listItemColors.disabledContentColor) : listItemColors.selectedContentColor;
                    ImageComposable.withContentColor(j2, composableLambda, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
