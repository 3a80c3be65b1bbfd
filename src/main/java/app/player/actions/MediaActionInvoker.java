/*
 * Renders one of three composables when invoked with a Composer and an Integer, passing the stored
 * owner and label. The variant picks which one: 0 calls MediaUiUtils.CaptionLabel, 1 calls
 * ChatComponentsKt.HeyUserGreeting and any other value calls GenAiScreens.showMessage.
 */
package app.player.actions;

import app.quatavik.chat.ChatComponentsKt;
import app.media.compose.MediaUiUtils;
import app.runtime.Composer;
import app.runtime.ComposeHelpers;
import app.ui.modifier.Modifier2;
import app.ui2.GenAiScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaActionInvoker implements Function2 {
    public final int variant;
    public final Modifier2 owner;
    public final String label;

    public MediaActionInvoker(Modifier2 modifier2, String str, int i, int variant) {
        this.variant = variant;
        this.owner = modifier2;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0: {
                // In every branch the flags come from the constant 1, not from the second
                // argument.
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                MediaUiUtils.CaptionLabel(this.owner, this.label, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                ChatComponentsKt.HeyUserGreeting(this.owner, this.label, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                GenAiScreens.showMessage(this.owner, this.label, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
