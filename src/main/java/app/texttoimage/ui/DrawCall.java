/*
 * Captures the arguments of TextToImageSupportKt.SelectorMarker so the composer can call it again
 * with the same three longs, item selector and modifier.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.Composer;
import app.combinators.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

public final class DrawCall implements Function2 {

    public final long num;
    public final long num2;
    public final long num3;
    public final ItemSelector itemSelector;
    public final q_2 modifier2;

    public DrawCall(long num,long num2,long num3,ItemSelector itemSelector,q_2 modifier2,int flag){
        this.num=num;this.num2=num2;this.num3=num3;this.itemSelector=itemSelector;this.modifier2=modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Change flags are built from the fixed constant 24577 rather than from anything captured,
        // so every re-invocation passes the same value.
        int updateChangedFlags = p_2.H(24577);
        TextToImageSupportKt.SelectorMarker(this.num, this.num2, this.num3, this.itemSelector, this.modifier2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
