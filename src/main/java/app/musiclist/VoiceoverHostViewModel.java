package app.musiclist;

import androidx.lifecycle.o0_2;

import app.viewmodel.BaseViewModel;

public final class VoiceoverHostViewModel extends BaseViewModel {
    public final o0_2 state = new o0_2();
    /**
     * stateView is the very same object as state, not a separate read-only copy.
     */
    public final o0_2 stateView = this.state;
}
