package app.music2;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.ScopedViewModel;

public final class VoiceoverPlayerViewModel extends ScopedViewModel {

    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public VoiceoverPlayerViewModel() {
        // One instance backs both fields, so writes to mutableState reach observers of state.
        MutableLiveData liveData = new MutableLiveData();
        mutableState = liveData;
        state = liveData;
    }
}
