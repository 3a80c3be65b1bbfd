/*
 * Function2 called with a Composer and an int that is unboxed but not used. Kind 0 calls g4.a and
 * any other kind calls ImageComposable.render, each passing enabled, the Function0 callback, the
 * composer, u1.p_2.H(startIndex | 1) and endIndex, and then returning Unit.
 */
package app.backhandler;

import androidx.compose.runtime.Composer;

import app.ui9.ImageComposable;

import com.google.android.gms.internal.measurement.g4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoArgComposeInvoker implements Function2 {
    public final Function0 callback;
    public final int kind;
    public final boolean enabled;
    public final int startIndex;
    public final int endIndex;

    /**
     * The constructor takes (enabled, callback, startIndex, endIndex, kind). endIndex is passed
     * through unchanged, while startIndex has its low bit set before use.
     */
    public TwoArgComposeInvoker(boolean enabled, Function0 callback, int startIndex, int endIndex, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // For example, a startIndex of 2 becomes 3 before H transforms it.
                int flags = u1.p_2.H(startIndex | 1);
                g4.a(enabled, callback, composer, flags, endIndex);
                break;
            default:
                int updatedFlags = u1.p_2.H(this.startIndex | 1);
                ImageComposable.render(this.enabled, this.callback, composer, updatedFlags, this.endIndex);
        }

        return Unit.INSTANCE;
    }
}
