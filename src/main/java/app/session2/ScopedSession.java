package app.session2;

import com.google.android.gms.internal.play_billing.n1_2;

import kotlin.Unit;

import kotlinx.coroutines.channels.Channel;

import v0.g_2;

public final class ScopedSession implements g_2 {
    public final SessionSource host;
    public final Channel scope = n1_2.d(0, 7, null);

    public ScopedSession(SessionSource host) {
        this.host = host;
    }

    @Override
    public final void close() {
        // Close only sends f0_2.a on scope. host is not touched.
        app.kotlin.unmangled.Channels.trySend(scope, Unit.INSTANCE);
    }
}
