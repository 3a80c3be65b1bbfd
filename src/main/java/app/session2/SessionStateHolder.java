/*
 * Runs a session under a mutex and draws content for whichever session is current. run wraps the
 * host in a new ScopedSession inside a RenderState and hands it, with the mutex and d2_2.Default,
 * to a0_2.l. renderContent reads currentSession, draws through layoutRunner when a session is set,
 * and registers a RecompositionLambda so the draw can be repeated.
 */
package app.session2;

import app.dispatch.d2_2;
import app.dispatch.f2_2;
import app.dispatch.h2_2;

import app.cache.store.RenderState;

import app.ui.actions.e_2;

import fj0.f0_2;

import lj0.i_2;

import lk0.a0_2;

import app.coroutine2.d1_2;
import app.coroutine2.m1;
import app.coroutine2.o_2;
import app.coroutine2.p_2;

import uj0.a_2;

public final class SessionStateHolder implements SessionRunner {
    public final d1_2 currentSession;
    public final h2_2 mutex;
    public final e_2 layoutRunner;

    public SessionStateHolder(e_2 layoutRunner) {
        this.layoutRunner = layoutRunner;
        this.mutex = new h2_2();
        this.currentSession = p_2.y(null);
    }

    @Override
    public final Object run(SessionSource host, i_2 cont) {
        // If a0_2.l returns the suspension marker it is passed back so the caller suspends too;
        // any other result is replaced by f0_2.a.
        Object result = a0_2.l(new f2_2(
                        d2_2.Default,
                        mutex,
                        new RenderState(this, new ScopedSession(host), null, 6),
                        null),
                cont);
        if (result == kj0.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return f0_2.a;
    }

    public final void renderContent(a_2 content, o_2 composer, int changed) {
        composer.e0(723898654);
        // Adds 32 when the composer reports this holder as changed and 16 otherwise, then ORs in
        // the caller's bits. For example, changed 0 with an unchanged holder gives 16, and 16 &
        // 0x13 is 16, not 18, so T gets true. changed 2 gives 18, so T gets false.
        int flags = (composer.g(this) ? 32 : 16) | changed;
        if (composer.T(flags & 1, (flags & 0x13) != 18)) {
            ScopedSession session = (ScopedSession) currentSession.getValue();
            // With no current session nothing is drawn. The early return registers mode 0 itself,
            // because it skips the registration at the end.
            if (session == null) {
                m1 scope = composer.t();
                if (scope != null) {
                    scope.d = new RecompositionLambda(this, content, changed, 0);
                }
                return;
            }
            layoutRunner.g(session, session.host, content, composer, 384);
        } else {
            composer.W();
        }
        // Both exits register a lambda with the caller's original changed bits rather than flags;
        // only the mode differs, 0 without a session and 1 here.
        m1 scope = composer.t();
        if (scope != null) {
            scope.d = new RecompositionLambda(this, content, changed, 1);
        }
    }
}
