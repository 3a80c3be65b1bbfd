/*
 * Keeps the arguments for TextToImageSupportKt.SliderTrack and issues that call again with them
 * when the composer invokes it with a Composer and an int. The arguments are an enabled flag, an
 * int count, a float fraction, six longs, three suppliers and two callbacks.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

public final class ShapeCall implements Function2 {

    public final boolean enabled;
    public final Function0 function0;
    public final long num;
    public final long num2;
    public final long num3;
    public final int count;
    public final float fraction;

    public final Function0 function02;
    public final long num4;
    public final long num5;
    public final long num6;
    public final Function1 callback;
    public final Function0 function03;

    public final Function1 callback2;

    public final int flagInt;

    /**
     * The constructor order differs from the field order: count and fraction come right after
     * function0, and callback2 precedes function03. This is the same order used when calling
     * SliderTrack.
     */
    public ShapeCall(boolean enabled,Function0 function0,int count,float fraction,long num,long num2,long num3,long num4,long num5,long num6,Function0 function02,Function1 callback,Function1 callback2,Function0 function03,int flagInt){
        this.enabled=enabled;this.function0=function0;this.count=count;this.fraction=fraction;this.num=num;this.num2=num2;this.num3=num3;this.num4=num4;this.num5=num5;this.num6=num6;this.function02=function02;this.callback=callback;this.callback2=callback2;this.function03=function03;this.flagInt=flagInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flagInt gets bit 1 ORed in before H, so 0 becomes 1 and 1 stays 1.
        int updateChangedFlags = p_2.H(this.flagInt | 1);
        TextToImageSupportKt.SliderTrack(this.enabled, this.function0, this.count, this.fraction, this.num, this.num2, this.num3, this.num4, this.num5, this.num6, this.function02, this.callback, this.callback2, this.function03, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
