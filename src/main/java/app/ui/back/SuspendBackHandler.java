package app.ui.back;

import activity.v_2;

import app.cache.store.DefaultTransition;

import com.google.android.gms.internal.play_billing.n1_2;

import java.util.concurrent.CancellationException;

import lk0.a0_2;
import lk0.i1;
import lk0.p1_2;
import lk0.y_2;

import nk0.z_2;

import app.dispatch.SuspendLambdaTask;

public final class SuspendBackHandler extends ae.e_2 {
    public uj0.e_2 transition;
    public p1_2 job;
    public nk0.j_2 channel;
    public boolean enabled;
    public final y_2 scope;

    public SuspendBackHandler(y_2 scope, BackEventInfo info) {
        super(info);
        this.scope = scope;
        transition = new DefaultTransition(2, 2, null);
    }

    /**
     * Can be called repeatedly: when no channel or job is held, both null checks skip and the
     * fields are just cleared again.
     */
    @Override
    public final void E() {
        nk0.j_2 activeChannel = channel;
        if (activeChannel != null) {
            activeChannel.l(new CancellationException("onBack cancelled"), true);
        }
        i1 activeJob = job;
        if (activeJob != null) {
            activeJob.d(null);
        }
        channel = null;
        job = null;
        enabled = false;
    }

    @Override
    public final void G() {
        // A leftover channel whose session is not enabled is discarded rather than reused. A fresh
        // channel and task are made when none remains, which covers a G that arrives without a
        // prior I.
        if (channel != null && !enabled) {
            E();
        }
        if (channel == null) {
            enabled = false;
            channel = n1_2.d(-2, 4, nk0.c_2.SUSPEND);
            SuspendLambdaTask task = new SuspendLambdaTask(this, null, 29);
            job = a0_2.A(scope, null, null, task, 3);
        }
        nk0.j_2 activeChannel = channel;
        if (activeChannel != null) {
            activeChannel.k(null);
        }
        enabled = false;
    }

    @Override
    public final void H(c.b_2 backEvent) {
        z_2 sendChannel = channel;
        if (sendChannel != null) {
            sendChannel.o(backEvent);
        }
    }

    @Override
    public final void I() {
        // Resetting first hands the old channel and job the cancellation instead of overwriting
        // them silently.
        E();
        if (super.z()) {
            enabled = true;
            channel = n1_2.d(-2, 4, nk0.c_2.SUSPEND);
            SuspendLambdaTask task = new SuspendLambdaTask(this, null, 29);
            job = a0_2.A(scope, null, null, task, 3);
        }
    }

    /**
     * The parameter shadows the field, which changes here only through E. A reset needs a disable
     * request, z() true, and a job that is present and not c(); the flag reaches g and r either
     * way.
     */
    public final void dispatchEnabled(boolean enabled) {
        if (!enabled && super.z()) {
            i1 activeJob = job;
            if (activeJob != null && !activeJob.c()) {
                E();
            }
        }
        ((v_2) g).f(enabled);
        ((e.a_2) r).f(enabled);
    }
}
