/*
 * Holds the arguments for one VoiceTrialControls call and repeats that call whenever invoke
 * receives a Composer. The Integer passed to invoke is only unboxed, never used. The changed mask
 * comes from flagBits with its lowest bit forced on.
 */
package app.zenrevel;

import fj0.Unit;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import uj0.Function0;
import uj0.Function1;
import uj0.Function2;

public final class ApplyAction implements Function2 {
    public final String title;
    public final int size;
    public final boolean showIcon;
    public final boolean showBadge;
    public final boolean selected;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final int flagBits;

    public ApplyAction(String str, int i, boolean z, boolean z2, boolean z3, Function1 callback, Function0 function0, int i2) {
        this.title = str;
        this.size = i;
        this.showIcon = z;
        this.showBadge = z2;
        this.selected = z3;
        this.onClick = callback;
        this.onLongClick = function0;
        this.flagBits = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Forcing bit 0 changes an even value, for example flagBits 6 becomes 7, before
        // changedFlags converts it.
        int changed = ComposeUpdater.changedFlags(this.flagBits | 1);
        SpeechSectionKt.VoiceTrialControls(this.title, this.size, this.showIcon, this.showBadge, this.selected, this.onClick, this.onLongClick, composer, changed);
        return Unit.a;
    }
}
