/*
 * Calls TextToImageSupportKt.ToggleItem again with the captured enabled flag, callback, two longs
 * and modifier each time the composer invokes it.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.Composer;
import app.combinators.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

public final class RenderCall implements Function2 {
    public final boolean enabled;
    public final Function0 callback0;
    public final long num;
    public final long num2;
    public final q_2 modifier2;
    public final int flag;
    public RenderCall(boolean enabled, Function0 function0,long num,long num2,q_2 modifier2,int flag){
        this.enabled = enabled;this.callback0 = function0;this.num=num;this.num2=num2;this.modifier2=modifier2;this.flag=flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flag is combined with bit 1 before H. For example, flag 4 becomes 5, and a
        // flag that already has bit 1 set is unchanged.
        int updateChangedFlags = p_2.H(this.flag | 1);
        TextToImageSupportKt.ToggleItem(this.enabled, this.callback0, this.num, this.num2, this.modifier2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
