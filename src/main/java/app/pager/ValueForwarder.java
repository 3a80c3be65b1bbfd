/*
 * Reads the current value of the held state source on each call, passes it or a part of it to the
 * callback, and returns e0_2.a.
 */
package app.pager;

import lh0.e0_2;

import app.runtime.u0_2;

import app.speaker.SelectedSpeakerItemState;

import ai0.a_2;
import ai0.c_2;

public final class ValueForwarder implements a_2 {
    public final int mode;
    public final c_2 callback;
    public final u0_2 stateSource;

    public ValueForwarder(c_2 callback, u0_2 stateSource, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.stateSource = stateSource;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a SelectedSpeakerItemState and forwards only its speaker, or null
                // when no state is set; every other mode forwards the raw value unchanged.
                SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) this.stateSource.getValue();
                this.callback.invoke(selectedSpeakerItemState != null ? selectedSpeakerItemState.speaker : null);
                break;
            default:
                this.callback.invoke(this.stateSource.getValue());
                break;
        }
        return e0_2.a;
    }
}
