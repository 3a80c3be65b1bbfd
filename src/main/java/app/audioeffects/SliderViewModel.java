package app.audioeffects;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.editor.FlowBridge;
import app.editor.ProgressUpdater;
import app.viewmodel.ScopedViewModel;

public final class SliderViewModel extends ScopedViewModel {
    /**
     * The slider starts at 3.6.
     */
    public final MutableStateFlow sliderValue = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Float.valueOf(3.6f));
    public final MutableLiveData state = new MutableLiveData();
    /**
     * viewState is the same object as state.
     */
    public final MutableLiveData viewState = this.state;

    public SliderViewModel() {
        // Every change to sliderValue is sent to ProgressUpdater within the view model's scope.
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(this.sliderValue, 20, new ProgressUpdater(this, null, 1)), getScope());
    }
}
