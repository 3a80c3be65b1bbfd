package app.music2;

import androidx.lifecycle.p0_2;

import app.viewmodel.ScopedViewModel;

public final class VoiceoverPlayerViewModel extends ScopedViewModel {

    public final p0_2 mutableState;
    public final p0_2 state;

    public VoiceoverPlayerViewModel() {
        // One instance backs both fields, so writes to mutableState reach observers of state.
        p0_2 liveData = new p0_2();
        mutableState = liveData;
        state = liveData;
    }
}
