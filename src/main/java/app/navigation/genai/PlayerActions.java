/*
 * Function0 whose result type depends on mode. Mode 0 shows the controls and returns Unit. Mode 1
 * returns a Float derived from the position and duration values. Any other mode returns a Boolean
 * telling whether volume is exactly zero.
 */
package app.navigation.genai;

import app.player2.ObservableExoPlayer;

import ek0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerActions implements Function0 {

    public final int mode;
    public final ObservableExoPlayer viewModel;

    public PlayerActions(ObservableExoPlayer pViewModel, int pMode)
    {
        mode = pMode;
        viewModel = pViewModel;
    }

    @Override
    public final Object invoke()
    {
        switch (mode) {
        case 0: // '\0'
            viewModel.setControlsVisible(true);
            return Unit.INSTANCE;

        case 1: // '\001'
            long l = ((b_2)viewModel.position.getValue()).g;
            float f = (float)b_2.e(l, ((b_2)viewModel.duration.getValue()).g);
            // NaN or infinite results are replaced by 0f, so mode 1 always returns a finite value.
            if (!Float.isNaN(f) && !Float.isInfinite(f))
                return Float.valueOf(f);
            else
                return Float.valueOf(0.0F);

        default:
            return Boolean.valueOf(viewModel.volume.m() == 0.0F);
        }
    }
}
