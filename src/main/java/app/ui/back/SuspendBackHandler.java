package app.ui.back;

import activity.v_2;

import app.cache.store.DefaultTransition;

import com.google.android.gms.internal.play_billing.n1_2;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.channels.SendChannel;

import app.dispatch.SuspendLambdaTask;

public final class SuspendBackHandler extends ae.e_2 {
    public kotlin.jvm.functions.Function2 transition;
    public Job job;
    public kotlinx.coroutines.channels.Channel channel;
    public boolean enabled;
    public final CoroutineScope scope;

    public SuspendBackHandler(CoroutineScope scope, BackEventInfo info) {
        super(info);
        this.scope = scope;
        transition = new DefaultTransition(2, 2, null);
    }

    /**
     * Cancels the channel with an "onBack cancelled" exception and cancels the job. It then clears
     * both and resets enabled. With nothing active, only the fields are reset.
     */
    @Override
    public final void E() {
        kotlinx.coroutines.channels.Channel activeChannel = channel;
        if (activeChannel != null) {
            activeChannel.cancel(new CancellationException("onBack cancelled"));
        }
        Job activeJob = job;
        if (activeJob != null) {
            activeJob.d(null);
        }
        channel = null;
        job = null;
        enabled = false;
    }

    /**
     * A channel left over from a start that did not set enabled is torn down first. A channel is
     * created when none exists, so k(null) always reaches one here.
     */
    @Override
    public final void G() {
        if (channel != null && !enabled) {
            E();
        }
        if (channel == null) {
            enabled = false;
            channel = n1_2.d(-2, 4, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            SuspendLambdaTask task = new SuspendLambdaTask(this, null, 29);
            job = kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, task, 3, null);
        }
        kotlinx.coroutines.channels.Channel activeChannel = channel;
        if (activeChannel != null) {
            activeChannel.close(null);
        }
        enabled = false;
    }

    /**
     * Events arriving while no channel exists are dropped.
     */
    @Override
    public final void H(c.b_2 backEvent) {
        SendChannel sendChannel = channel;
        if (sendChannel != null) {
            app.kotlin.unmangled.Channels.trySend(sendChannel, backEvent);
        }
    }

    /**
     * Always starts from a cleared state. A new channel and job are made only when z() holds, and
     * enabled marks that they came from here.
     */
    @Override
    public final void I() {
        E();
        if (super.z()) {
            enabled = true;
            channel = n1_2.d(-2, 4, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            SuspendLambdaTask task = new SuspendLambdaTask(this, null, 29);
            job = kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, task, 3, null);
        }
    }

    /**
     * When disabling while z() holds, E() runs only if a job exists and c() is false. g and r then
     * receive the new flag either way.
     */
    public final void dispatchEnabled(boolean enabled) {
        if (!enabled && super.z()) {
            Job activeJob = job;
            if (activeJob != null && !activeJob.c()) {
                E();
            }
        }
        ((v_2) g).f(enabled);
        ((e.a_2) r).f(enabled);
    }
}
