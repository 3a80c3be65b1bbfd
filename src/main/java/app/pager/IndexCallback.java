/*
 * Zero-argument function that binds a fixed index to a one-argument callback: each call passes the
 * stored index, boxed as an Integer, to the callback and returns Unit.INSTANCE.
 */
package app.pager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallback implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int index;

    /**
     * The constructor takes callback and index before mode, unlike the field order;
     * ItemListContent passes modes 0 to 5.
     */
    public IndexCallback(Function1 callback, int index, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // All six branches make the same call, so mode does not change behaviour, and repeated
        // invocations forward the same index again.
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
        return Unit.INSTANCE;
    }
}
