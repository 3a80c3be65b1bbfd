/*
 * Handles each chain by running a SuspendBlock built from the chain, this interceptor and 18
 * through lk0.a0_2.E with jj0.i_2.g, then casts the result to zk0.h0_2.
 */
package app.account2;

import android.content.Context;

import favorites.sync.SuspendBlock;

public final class ServiceInterceptor implements zk0.u_2 {
    public final Context context;
    public final DragCallback service;

    public ServiceInterceptor(DragCallback dragCallback, Context context) {
        this.service = dragCallback;
        this.context = context;
    }

    @Override
    public final zk0.h0_2 a(el0.f_2 chain) {
        return (zk0.h0_2) lk0.a0_2.E(jj0.i_2.g, new SuspendBlock(chain, this, null, 18));
    }
}
