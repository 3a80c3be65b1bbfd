/*
 * Captures every argument of one ExoPlayerState.render call, so the composer can run that call
 * again later with the same values. The constructor only stores its arguments. Each invoke unpacks
 * the fields and takes the ComposeContext from its first argument, then returns
 * VoidResult.INSTANCE.
 */
package app.player4;

import androidx.media3.exoplayer.ExoPlayer;

import core.VoidResult;

import density.ScreenDensity;

import functions.SuspendFunction2;

import holders.IdHolder;

import app.ui.modifier.Modifier2;

import runtime.ComposeContext;
import app.runtime.ComposeHelpers;

public final class PlayerContentLambda implements SuspendFunction2 {
    public final ScreenDensity $content;
    public final int $controls;
    public final long $currentTimeMillis;
    public final Modifier2 $elevation;
    public final ExoPlayer $player;
    public final IdHolder $playerState;
    public final SuspendFunction2 $scrim;
    public final int $updateInterval;
    public final int $zoom;

    public PlayerContentLambda(Modifier2 elevation, ExoPlayer exoPlayer, long currentTimeMillis, IdHolder idHolder, int controls, ScreenDensity density, SuspendFunction2 suspendFunction2, int i2, int i3) {
        this.$elevation = elevation;
        this.$player = exoPlayer;
        this.$currentTimeMillis = currentTimeMillis;
        this.$playerState = idHolder;
        this.$controls = controls;
        this.$content = density;
        this.$scrim = suspendFunction2;
        this.$zoom = i2;
        this.$updateInterval = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        Modifier2 elevation = this.$elevation;
        ExoPlayer exoPlayer = this.$player;
        long currentTimeMillis = this.$currentTimeMillis;
        IdHolder idHolder = this.$playerState;
        int controls = this.$controls;
        ScreenDensity density = this.$content;
        SuspendFunction2 suspendFunction2 = this.$scrim;
        // The $zoom value is ORed with 1 before updateChangedFlags, so its lowest bit is always
        // set in the changed flags. $updateInterval goes through unchanged as the final int, and
        // the ScreenDensity passed here is the one held in $content.
        ExoPlayerState.render(elevation, exoPlayer, currentTimeMillis, idHolder, controls, density, suspendFunction2, composer, ComposeHelpers.updateChangedFlags(this.$zoom | 1), this.$updateInterval);
        return VoidResult.INSTANCE;
    }
}
