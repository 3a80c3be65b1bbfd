/*
 * Wraps one of two composable calls as a two-argument function the composer can run again. Kind 0,
 * from the first constructor, draws CreditScreenKt.speedSection. Kind 1, from the second, draws
 * WaveformSlider.renderSlider. Both reuse the stored values and return Unit.
 */
package app.compose.lambda;

import functions.SuspendFunction2;
import functions.ValueCallback;

import app.audio.trimmer2.WaveformSlider;
import app.runtime.Composer;
import app.runtime.ComposeHelpers;
import app.ui.modifier.Modifier2;

import java.util.List;

import base.Unit;

public final class ComposeLambda2 implements SuspendFunction2 {
    public final int kind;
    public final float spacing;
    /**
     * items and callback are typed Object because each kind stores different types in them. invoke
     * casts them back by kind, so wrong types throw ClassCastException.
     */
    public final Object items;
    public final boolean visible;
    public final Object callback;
    public final int flags;

    public ComposeLambda2(float spacing, List items, boolean visible, ValueCallback callback, int flags) {
        this.kind = 0;
        this.spacing = spacing;
        this.items = items;
        this.visible = visible;
        this.callback = callback;
        this.flags = flags;
    }

    public ComposeLambda2(Modifier2 items, boolean visible, String callback, float spacing, int flags, int i) {
        this.kind = 1;
        this.items = items;
        this.visible = visible;
        this.callback = callback;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.items;
                ValueCallback valueCallback = (ValueCallback) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags are ORed with 1 before updating; for example, flags 6 becomes
                // 7.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                CreditScreenKt.speedSection(this.spacing, list, this.visible, valueCallback, composer, changedFlags);
                break;
            }
            default: {
                Modifier2 modifier = (Modifier2) this.items;
                String str = (String) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 1 passes plain 1 here, because this kind hands its flags to renderSlider as
                // an ordinary argument.
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                WaveformSlider.renderSlider(modifier, this.visible, str, this.spacing, this.flags, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
