package app.pager;

import kotlin.Unit;


import app.speaker.SelectedSpeakerItemState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * Each call forwards the current value of stateSource to callback. Mode 0 passes the speaker of a
 * SelectedSpeakerItemState and turns a missing state into a null argument. Other modes pass the
 * raw value.
 */
public final class ValueForwarder implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final MutableState stateSource;

    public ValueForwarder(Function1 callback, MutableState stateSource, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.stateSource = stateSource;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) this.stateSource.getValue();
                this.callback.invoke(selectedSpeakerItemState != null ? selectedSpeakerItemState.speaker : null);
                break;
            default:
                this.callback.invoke(this.stateSource.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
