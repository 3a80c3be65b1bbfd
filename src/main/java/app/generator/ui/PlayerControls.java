/*
 * Draws VideoPlayer with a stored player, layout scope and two callbacks, in one of two modes
 * fixed at construction. Mode 0 lets the composer decide whether to run or skip the group. Mode 1
 * always draws it, with flags taken from updateFlags(1).
 */
package app.generator.ui;

import androidx.media3.exoplayer.ExoPlayer;

import core.Unit;

import functions.ActionCallback;
import functions.SuspendFunction2;

import genai.LayoutScope;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class PlayerControls implements SuspendFunction2 {
    public final int kind;
    public final ExoPlayer player;
    public final LayoutScope layout;
    public final ActionCallback primaryAction;
    public final ActionCallback secondaryAction;

    public PlayerControls(ExoPlayer player, LayoutScope layout, ActionCallback primaryAction, ActionCallback secondaryAction) {
        kind = 0;
        this.player = player;
        this.layout = layout;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    /**
     * The trailing int only selects mode 1; its value is not stored.
     */
    public PlayerControls(ExoPlayer player, LayoutScope layout, ActionCallback primaryAction, ActionCallback secondaryAction, int i1) {
        kind = 1;
        this.player = player;
        this.layout = layout;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Runs only when the composer agrees. The low bit is passed as it is, and the
                    // second argument is false exactly when the low two bits equal 2, as for an
                    // incoming value of 2.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        GenerationDialogsKt.VideoPlayer(player, layout, primaryAction, secondaryAction, composer, 0);
                    } else {
                        // Otherwise the group is skipped without calling VideoPlayer.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int flags = ComposeHelpers.updateFlags(1);
                    GenerationDialogsKt.VideoPlayer(player, layout, primaryAction, secondaryAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
