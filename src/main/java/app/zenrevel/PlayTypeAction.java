/*
 * Sends a fixed SceneEvent to callback: index 0 sends Speech, and any other index sends Audio.
 */
package app.zenrevel;

import fj0.Unit;

import app.editor.references.SceneEvent;

import uj0.Function0;
import uj0.Function1;

public final class PlayTypeAction implements Function0 {
    public final int index;
    public final Function1 callback;

    public PlayTypeAction(Function1 callback, int i) {
        this.index = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Function1 callback = this.callback;
        // Every index except 0 falls to the default branch, for example 1 and -1 both yield Audio.
        switch (i) {
            case 0:
                callback.invoke(SceneEvent.Speech);
                break;
            default:
                callback.invoke(SceneEvent.Audio);
                break;
        }
        return Unit.a;
    }
}
