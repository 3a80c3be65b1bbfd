/*
 * Stores the full argument set of TextToImageSupportKt.RangeSliderList: a list, six longs, an
 * enabled flag, an item selector, a content function and four callbacks. It calls RangeSliderList
 * again with the same values whenever the composer invokes it with a Composer and an int.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

public final class LayoutCall implements Function2 {

    public final List list;
    public final long num;
    public final long num2;

    public final long num3;
    public final long num4;
    public final boolean enabled;
    public final Function1 callback;
    public final long num5;
    public final long num6;
    public final ItemSelector itemSelector;
    public final Function2 function2;


    public final Function1 callback2;

    public final Function1 callback3;
    public final Function1 callback4;

    public LayoutCall(List list,long num,long num2,long num3,long num4,boolean enabled,Function1 callback,long num5,long num6,ItemSelector itemSelector,Function2 function2,Function1 callback2,Function1 callback3,Function1 callback4,int flag){
        this.list=list;this.num=num;this.num2=num2;this.num3=num3;this.num4=num4;this.enabled=enabled;this.callback=callback;this.num5=num5;this.num6=num6;this.itemSelector=itemSelector;this.function2=function2;this.callback2=callback2;this.callback3=callback3;this.callback4=callback4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Change flags come from the fixed constant 1572865 on every call, so the repeated call
        // always receives the same flag value.
        int updateChangedFlags = p_2.H(1572865);
        // Arguments go out in the constructor's order, so reordering either side would shift
        // values into the wrong RangeSliderList parameters.
        TextToImageSupportKt.RangeSliderList(this.list, this.num, this.num2, this.num3, this.num4, this.enabled, this.callback, this.num5, this.num6, this.itemSelector, this.function2, this.callback2, this.callback3, this.callback4, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
