package app.pager;

import lh0.e0_2;

import ai0.a_2;
import ai0.c_2;

/**
 * Hands the index fixed at construction, boxed as Integer, to callback. Every mode does the same,
 * so mode only records which list built the instance.
 */
public final class IndexCallback implements a_2 {
    public final int mode;
    public final c_2 callback;
    public final int index;

    public IndexCallback(c_2 callback, int index, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.index));
                break;
            case 1:
                this.callback.invoke(Integer.valueOf(this.index));
                break;
            case 2:
                this.callback.invoke(Integer.valueOf(this.index));
                break;
            case 3:
                this.callback.invoke(Integer.valueOf(this.index));
                break;
            case 4:
                this.callback.invoke(Integer.valueOf(this.index));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.index));
                break;
        }
        return e0_2.a;
    }
}
