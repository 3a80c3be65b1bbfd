package app.audioeffects;

import app.toolbox.FilterItem;

/**
 * Two behaviours share this class, chosen by kind. Kind 0 returns the captured FilterItem together
 * with the slider value. Kind 1 passes the value to the captured callback.
 */
public final class SliderValueLambda extends lj0.i_2 implements uj0.f_2 {
    public Object captured;
    public float value;
    public final int kind;

    public SliderValueLambda(uj0.c_2 callback, jj0.c_2 continuation) {
        super(3, continuation);
        this.kind = 1;
        this.captured = callback;
    }

    public SliderValueLambda(int i, jj0.c_2 continuation) {
        super(i, continuation);
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance so this one's captured and value fields are never
        // overwritten. The third argument is the continuation.
        switch (this.kind) {
            case 0:
                SliderValueLambda sliderValueLambda = new SliderValueLambda(3, (jj0.c_2) obj3);
                sliderValueLambda.captured = (FilterItem) obj;
                sliderValueLambda.value = ((Number) obj2).floatValue();
                return sliderValueLambda.invokeSuspend(fj0.f0_2.a);
            default:
                // Kind 1 carries its callback into the copy. Kind 0 takes the item from the first
                // argument instead.
                SliderValueLambda sliderValueLambda2 = new SliderValueLambda((uj0.c_2) this.captured, (jj0.c_2) obj3);
                sliderValueLambda2.value = ((Number) obj2).floatValue();
                return sliderValueLambda2.invokeSuspend(fj0.f0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                FilterItem filterItem = (FilterItem) this.captured;
                float f = this.value;
                xj.h_2.z(obj);
                return new fj0.k(filterItem, new Float(f));
            default:
                xj.h_2.z(obj);
                ((uj0.c_2) this.captured).invoke(new Float(this.value));
                return fj0.f0_2.a;
        }
    }
}
