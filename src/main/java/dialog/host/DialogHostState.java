package dialog.host;

import app.coroutine.d2_2;
import app.coroutine.f2_2;
import app.coroutine.h2_2;

import app.datastore.SlideDirection;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;


import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;


/**
 * runDialog goes through mutex, and state holds the current ChannelHolder or null when no dialog
 * is pending.
 */
public final class DialogHostState implements DialogRunner {
    public final ComposableLambda content;
    public final h2_2 mutex;
    public final MutableState state;

    public DialogHostState(ComposableLambda content) {
        this.content = content;
        this.mutex = new h2_2();
        this.state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object runDialog(DialogHostSource dialogHostSource, SuspendLambda continuation) {
        // A fresh holder for each call, so each dialog gets its own channel.
        ChannelHolder channelHolder = new ChannelHolder(dialogHostSource);
        SlideDirection block = new SlideDirection(this, channelHolder, null, 6);
        d2_2 priority = d2_2.Default;
        h2_2 mutex = this.mutex;
        Object result = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new f2_2(priority, mutex, block, null), continuation);
        // Suspension has to reach the caller unchanged; any other result means the work finished,
        // so Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void composeDialog(Function0 onDismiss, Composer composer, int i) {
        composer.startRestartGroup(723898654);
        // Bit 32 marks this host as changed, 16 as unchanged; with i = 0 and a changed host, i2 is
        // 32.
        int i2 = (composer.changed(this) ? 32 : 16) | i;
        // 0x13 keeps bits 16, 2 and 1; only i2 = 18 (16 | 2, bit 1 clear) takes the skip branch.
        if (composer.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            ChannelHolder channelHolder = (ChannelHolder) this.state.getValue();
            // No pending dialog: register the restart lambda and return without emitting content.
            if (channelHolder == null) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new DialogHostLambda(this, onDismiss, i, 0));
                    return;
                }
                return;
            }
            DialogHostSource host = channelHolder.host;
            Integer changed = 384;
            this.content.f(channelHolder, host, onDismiss, composer, changed);
        } else {
            composer.skipToGroupEnd();
        }
        // Recompose this group with the same arguments
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogHostLambda(this, onDismiss, i, 1));
        }
    }
}
