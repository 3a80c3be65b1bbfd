/*
 * Function2 called with a Composer and an int that is unboxed but not used. Kind 0 calls b5_2.e
 * and any other kind calls TooltipBoxKt.show, each passing u1.p_2.H(startIndex | 1), the stored
 * callback, the composer and enabled, and then returning Unit.
 */
package app.backhandler;

import androidx.compose.runtime.Composer;

import app.ui.tooltip.TooltipBoxKt;

import com.google.android.gms.internal.measurement.b5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final Function2 callback;
    public final int kind;
    public final boolean enabled;
    public final int startIndex;

    public ComposeInvoker(boolean enabled, Function2 callback, int startIndex, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.callback = callback;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // OR-ing with 1 sets the low bit of startIndex before H sees it; for example, 4
                // becomes 5 and 5 stays 5.
                int flags = u1.p_2.H(startIndex | 1);
                b5_2.e(flags, callback, composer, enabled);
                break;
            default:
                TooltipBoxKt.show(u1.p_2.H(this.startIndex | 1), this.callback, composer, this.enabled);
        }

        return Unit.INSTANCE;
    }
}
