/*
 * Holds an effect channel and a state flow derived from it; state is initialized after _effect by
 * field order, so that order must stay.
 */
package app.musiclibrary.fragment;

import androidx.lifecycle.k1;

import app.screens.ScreensKt;

import channels.EffectChannel;

import app.di10.FlowFactory;
import app.di10.StateFlowReader;

public final class ExoPlayerState extends k1 {
    public final EffectChannel _effect = ScreensKt.createChannel(-2, 6, null);

    public final StateFlowReader state = FlowFactory.asFlow(_effect);
}
