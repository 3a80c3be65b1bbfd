/*
 * runDialog wraps a new ChannelHolder and this object in a SlideDirection block and hands it, with
 * Default priority and the mutex field, to a0_2.l. composeDialog reads the ChannelHolder kept in
 * state, which starts as null, and passes it and its host to the content lambda.
 */
package dialog.host;

import app.coroutine.d2_2;
import app.coroutine.f2_2;
import app.coroutine.h2_2;

import app.datastore.SlideDirection;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import mi0.a0_2;

import rh0.i_2;

import app.runtime.d1_2;
import app.runtime.m1;
import app.runtime.o_2;
import app.runtime.p_2;

public final class DialogHostState implements DialogRunner {
    public final c2.f_2 content;
    public final h2_2 mutex;
    public final d1_2 state;

    public DialogHostState(c2.f_2 content) {
        this.content = content;
        this.mutex = new h2_2();
        this.state = p_2.y(null);
    }

    @Override
    public final Object runDialog(DialogHostSource dialogHostSource, i_2 continuation) {
        ChannelHolder channelHolder = new ChannelHolder(dialogHostSource);
        SlideDirection block = new SlideDirection(this, channelHolder, null, 6);
        d2_2 priority = d2_2.Default;
        h2_2 mutex = this.mutex;
        Object result = a0_2.l(new f2_2(priority, mutex, block, null), continuation);
        // The suspension marker is returned unchanged so the caller suspends; otherwise the work
        // has finished and Unit is the result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void composeDialog(Function0 onDismiss, o_2 composer, int i) {
        composer.d0(723898654);
        // Example: i = 0 with f true gives 32, and 32 & 0x13 = 0 is not 18; i = 2 with f false
        // gives 18, which selects the else branch.
        int i2 = (composer.f(this) ? 32 : 16) | i;
        if (composer.S(i2 & 1, (i2 & 0x13) != 18)) {
            ChannelHolder channelHolder = (ChannelHolder) this.state.getValue();
            // With no holder stored, nothing is drawn; a kind-0 replay is registered and the
            // method returns before the registration at the end.
            if (channelHolder == null) {
                m1 scope = composer.s();
                if (scope != null) {
                    scope.d = new DialogHostLambda(this, onDismiss, i, 0);
                    return;
                }
                return;
            }
            DialogHostSource host = channelHolder.host;
            Integer changed = 384;
            this.content.f(channelHolder, host, onDismiss, composer, changed);
        } else {
            composer.V();
        }
        // Recompose this group with the same arguments
        m1 scope = composer.s();
        if (scope != null) {
            scope.d = new DialogHostLambda(this, onDismiss, i, 1);
        }
    }
}
