/*
 * Pairs a SessionSource with its own j_2, created per instance by n1_2.d(0, 7, null); close passes
 * f0_2.a to that j_2's o method.
 */
package app.session2;

import com.google.android.gms.internal.play_billing.n1_2;

import fj0.f0_2;

import nk0.j_2;

import v0.g_2;

public final class ScopedSession implements g_2 {
    public final SessionSource host;
    public final j_2 scope = n1_2.d(0, 7, null);

    public ScopedSession(SessionSource host) {
        this.host = host;
    }

    @Override
    public final void close() {
        scope.o(f0_2.a);
    }
}
