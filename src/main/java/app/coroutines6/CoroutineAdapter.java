package app.coroutines6;

import fj0.f0_2;

import jj0.c_2;

import kj0.a_2;

import lk0.y_2;

import app.stock.j_2;

import uj0.f_2;

/**
 * <p>
 * Passes every received value to the block together with the stored receiver.
 * Both modes behave the same.
 * </p>
 */
public final class CoroutineAdapter implements j_2 {
    public final int mode;
    public final f_2 block;
    public final y_2 receiver;

    public CoroutineAdapter(f_2 block, y_2 receiver, int mode) {
        this.mode = mode;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object e(Object obj, c_2 continuation) {
        // Any result other than the suspension marker becomes f0_2.a, so callers only ever see one
        // of those two values.
        switch (mode) {
            case 0:
                Object invoke = block.invoke(receiver, obj, continuation);
                return invoke == a_2.COROUTINE_SUSPENDED ? invoke : f0_2.a;
            default:
                Object invoke2 = block.invoke(receiver, obj, continuation);
                return invoke2 == a_2.COROUTINE_SUSPENDED ? invoke2 : f0_2.a;
        }
    }
}
