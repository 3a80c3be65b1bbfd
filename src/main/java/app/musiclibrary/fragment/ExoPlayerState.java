package app.musiclibrary.fragment;

import androidx.lifecycle.k1;

import app.screens.ScreensKt;

import channels.EffectChannel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds an effect channel and exposes it to observers as a readable state flow.
 */
public final class ExoPlayerState extends k1 {
    public final EffectChannel _effect = ScreensKt.createChannel(-2, 6, null);

    /**
     * Initialized from _effect, so this field must stay declared after it.
     */
    public final StateFlow state = kotlinx.coroutines.flow.FlowKt.asStateFlow(_effect);
}
