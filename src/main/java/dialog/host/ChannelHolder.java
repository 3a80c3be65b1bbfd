/*
 * Pairs a dialog host source with a freshly created channel; close passes Unit.INSTANCE to the
 * channel's k method.
 */
package dialog.host;

import app.screens.ScreensKt;

import kotlin.Unit;

import oi0.j_2;

import v0.g_2;

public final class ChannelHolder implements g_2 {
    public final DialogHostSource host;
    public final j_2 channel;

    public ChannelHolder(DialogHostSource host) {
        this.host = host;
        this.channel = ScreensKt.createChannel$default(0, 7, null);
    }

    @Override
    public final void close() {
        this.channel.k(Unit.INSTANCE);
    }
}
