package dialog.host;

import app.screens.ScreensKt;

import kotlin.Unit;

import kotlinx.coroutines.channels.Channel;

import v0.g_2;

public final class ChannelHolder implements g_2 {
    public final DialogHostSource host;
    public final Channel channel;

    public ChannelHolder(DialogHostSource host) {
        this.host = host;
        // Each holder gets its own channel; close() sends Unit into it rather than closing it.
        this.channel = ScreensKt.createChannel$default(0, 7, null);
    }

    @Override
    public final void close() {
        app.kotlin.unmangled.Channels.trySend(this.channel, Unit.INSTANCE);
    }
}
