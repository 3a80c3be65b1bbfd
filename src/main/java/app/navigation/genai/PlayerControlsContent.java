/*
 * Function2 content chosen by kind. Kinds 0 and 1 show a PlayerPlaceholder only while isReady is
 * false and skip it once it is true; they differ only in the constants passed to c0. Any other
 * kind draws the video controls for the same player with fixed padding. invoke reads its second
 * argument as an Integer of change bits and returns Unit.
 */
package app.navigation.genai;

import app.mediautil.CommonUtils;
import app.player2.ObservableExoPlayer;
import app.player2.PlayerPlaceholderKt;

import app.combinators.n_2;
import app.combinators.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine2.o_2;

public final class PlayerControlsContent implements Function2 {
    public final int kind;
    public final ObservableExoPlayer viewModel;

    public PlayerControlsContent(ObservableExoPlayer viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composer, Object nullable) {
        switch (this.kind) {
            case 0:
                {
                    o_2 composer1 = (o_2) composer;
                    int changed = (Integer) nullable;
                    // Content is produced only when T returns true; otherwise W is called instead.
                    // The second argument is true unless the low two bits equal 2, e.g. changed 2
                    // gives false and changed 3 gives true.
                    if (composer1.T(changed & 1, (changed & 3) != 2)) {
                        if (!(Boolean) viewModel.isReady.getValue()) {
                            composer1.c0(-2032417404);
                            PlayerPlaceholderKt.PlayerPlaceholder(null, composer1, 0, 1);
                        } else {
                            composer1.c0(1417952245);
                        }
                        // Both placeholder branches reach this call, after either c0 constant.
                        composer1.r(false);
                    } else {
                        composer1.W();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    o_2 composer1 = (o_2) composer;
                    int changed = (Integer) nullable;
                    if (composer1.T(changed & 1, (changed & 3) != 2)) {
                        if (!(Boolean) viewModel.isReady.getValue()) {
                            composer1.c0(1489933988);
                            PlayerPlaceholderKt.PlayerPlaceholder(null, composer1, 0, 1);
                        } else {
                            composer1.c0(-1064632267);
                        }
                        composer1.r(false);
                    } else {
                        composer1.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    o_2 composer1 = (o_2) composer;
                    int changed = (Integer) nullable;
                    if (composer1.T(changed & 1, (changed & 3) != 2)) {
                        q_2 modifier = i0.c_2.y(n_2.g);
                        // The same 16 goes to i0.c_2.H as its fourth float and to i0.c_2.F as its
                        // second.
                        float padding = 16;
                        CommonUtils.DrawVideoControls(i0.c_2.F(i0.c_2.H(modifier, 0.0F, 0.0F, 0.0F, padding, 7), padding, 0.0F, 2), viewModel, 0L, composer1, 64, 4);
                    } else {
                        composer1.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
