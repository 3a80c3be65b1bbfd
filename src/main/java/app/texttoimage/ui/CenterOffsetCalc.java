/*
 * Computes an integer position: the stored long is mapped through the supplied callback, half of a
 * combined size is subtracted, and the result is handed to wj0.a_2.y. The object serves as a
 * no-argument function.
 */
package app.texttoimage.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CenterOffsetCalc implements Function0 {
    public final int flag;

    public final Function1 callback;
    public final long value;

    public final float extent;

    public final float offset;


    public CenterOffsetCalc(Function1 callback, long value, float extent, float offset,int flag)
    {
        this.flag=flag;
        this.callback = callback;
        this.value = value;
        this.extent = extent;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mapped position shifted back by half of the sum or difference of both sizes
        switch (flag) {
            // Flag 0 subtracts half the sum. For example, a callback result of 100 with extent 40
            // and offset 20 gives 100 - 30 = 70 before wj0.a_2.y. The callback must return a
            // Number or the cast fails.
            case 0:
                long key = this.value;
                return Integer.valueOf(wj0.a_2.y(((Number) this.callback.invoke(Long.valueOf(key))).floatValue() - ((this.extent + this.offset) / 2.0f)));
            // Any other flag subtracts half the difference, so the same inputs give 100 - 10 = 90.
            default:
                long key2 = this.value;
                return Integer.valueOf(wj0.a_2.y(((Number) this.callback.invoke(Long.valueOf(key2))).floatValue() - ((this.extent - this.offset) / 2.0f)));
        }
    }

}
