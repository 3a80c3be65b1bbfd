/*
 * Holds every argument of TextToImageSupportKt.SliderHandles: three supplier functions, two
 * callbacks, a width and five longs. It repeats that call when the composer invokes it with a
 * Composer and an int, and it carries two flag words because SliderHandles takes two change-flag
 * arguments.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

public final class IndicatorCall implements Function2 {


    public final float width;

    public final Function1 callback;
    public final Function1 callback2;
    public final long value;
    public final long value2;

    public final long value3;
    public final long value4;
    public final long value5;
    public final Function0 function0;
    public final Function0 function02;
    public final Function0 function03;
    public final int flags;
    public final int flags2;

    /**
     * Positional order matters: function03 is passed ninth, and callback comes before callback2.
     * invoke forwards them to SliderHandles in this same order.
     */
    public IndicatorCall(Function0 function0, Function0 function02, float width, long value, long value2, long value3, long value4, long value5, Function0 function03, Function1 callback, Function1 callback2, int flags, int flags2){
        this.function0=function0;
        this.function02=function02;
        this.width=width;
        this.value=value;
        this.value2=value2;
        this.value3=value3;
        this.value4=value4;
        this.value5=value5;
        this.function03=function03;
        this.callback=callback;
        this.callback2=callback2;
        this.flags=flags;
        this.flags2=flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 1 ORed in before H, while flags2 goes to H unchanged.
        // For example, flags 6 becomes 7 but flags2 6 stays 6.
        int updateChangedFlags = p_2.H(this.flags | 1);
        int updateChangedFlags2 = p_2.H(this.flags2);
        TextToImageSupportKt.SliderHandles(this.function0, this.function02, this.width, this.value, this.value2, this.value3, this.value4, this.value5, this.function03, this.callback, this.callback2, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
