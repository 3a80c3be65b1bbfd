/*
 * Recomposition entry for the range slider. It captures every argument of
 * TextToImageSupportKt.RangeSlider, and when the composer invokes it with a Composer and an int,
 * it calls RangeSlider again with those same values. This lets the slider be re-run with exactly
 * the arguments it was first given.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

public final class ContentCall implements Function2 {

    public final long startValue;

    public final long endValue;

    public final long minValue;


    public final long maxValue;

    public final boolean active;

    public final Function1 onChange;

    public final long current;

    public final StyleConfig style;

    public final ItemSelector shape;

    public final Function2 content;

    public final Function1 onStart;

    public final Function1 onEnd;

    public final Function1 onCancel;

    /**
     * The constructor's argument order differs from the field declaration order. maxValue comes
     * after onChange, which matches the order in which invoke passes values to RangeSlider.
     */
    public ContentCall(long startValue,long endValue,long minValue,boolean active,Function1 onChange,long maxValue,long current,StyleConfig style,ItemSelector shape,Function2 content,Function1 onStart,Function1 onEnd,Function1 onCancel,int flags){

        this.startValue=startValue;
        this.endValue=endValue;
        this.minValue=minValue;
        this.active=active;
        this.onChange=onChange;
        this.maxValue=maxValue;
        this.current=current;
        this.style=style;
        this.shape=shape;
        this.content=content;
        this.onStart=onStart;
        this.onEnd=onEnd;
        this.onCancel=onCancel;

    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value is built from the constant 1 rather than from any captured
        // value, then passed as RangeSlider's last argument.
        int updateChangedFlags = p_2.H(1);
        TextToImageSupportKt.RangeSlider(this.startValue, this.endValue, this.minValue, this.active, this.onChange, this.maxValue, this.current, this.style, this.shape, this.content, this.onStart, this.onEnd, this.onCancel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
