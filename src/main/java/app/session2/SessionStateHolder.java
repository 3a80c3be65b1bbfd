package app.session2;

import app.dispatch.d2_2;
import app.dispatch.h2_2;

import app.cache.store.RenderState;

import app.ui.actions.e_2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;



import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

public final class SessionStateHolder implements SessionRunner {
    public final MutableState currentSession;
    public final h2_2 mutex;
    public final e_2 layoutRunner;

    public SessionStateHolder(e_2 layoutRunner) {
        this.layoutRunner = layoutRunner;
        this.mutex = new h2_2();
        this.currentSession = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object run(SessionSource host, SuspendLambda cont) {
        // The mutex passed to f2_2 guards the work. Each call builds a fresh ScopedSession for the
        // given host.
        Object result = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new MeasurePolicy(
                        d2_2.Default,
                        mutex,
                        new RenderState(this, new ScopedSession(host), null, 6),
                        null), cont);
        // A suspension is passed upward. Any other result is dropped and f0_2.a is returned.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void renderContent(Function0 content, Composer composer, int changed) {
        composer.startRestartGroup(723898654);
        // Bit 32 or 16 records whether composer.g reports this instance as changed. It is combined
        // with the caller's flags.
        int flags = (composer.changed(this) ? 32 : 16) | changed;
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            ScopedSession session = (ScopedSession) currentSession.getValue();
            // With no current session nothing is drawn. A restart is still registered so the block
            // runs again later.
            if (session == null) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RecompositionLambda(this, content, changed, 0));
                }
                // This early return skips the mode 1 registration below, so only one restart
                // lambda is set.
                return;
            }
            layoutRunner.g(session, session.host, content, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecompositionLambda(this, content, changed, 1));
        }
    }
}
