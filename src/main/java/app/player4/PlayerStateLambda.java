/*
 * Answers one of three player queries chosen by $id: playback progress, whether the speed is zero,
 * or a refresh of the state.
 */
package app.player4;

import core.VoidResult;

import functions.ActionCallback;

import app.dispatch4.Duration2;

public final class PlayerStateLambda implements ActionCallback {
    public final int $id;
    public final PlayerUiState $state;

    public PlayerStateLambda(PlayerUiState playerUiState, int i) {
        this.$id = i;
        this.$state = playerUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Progress is position over duration, e.g. 30 s of 120 s gives 0.25. A NaN or
                // infinite ratio, as a zero duration can give, is reported as 0.
                float progress = (float) Duration2.divide(((Duration2) this.$state.currentPositionState.getValue()).rawValue, ((Duration2) this.$state.durationState.getValue()).rawValue);
                if (Float.isNaN(progress) || Float.isInfinite(progress)) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf(progress);
            case 1:
                return Boolean.valueOf(this.$state.playbackSpeedState.floatValue() == 0.0f);
            default:
                this.$state.refresh(true);
                return VoidResult.INSTANCE;
        }
    }
}
