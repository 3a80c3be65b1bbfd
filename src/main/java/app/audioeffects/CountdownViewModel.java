package app.audioeffects;


import kotlinx.coroutines.flow.MutableStateFlow;

import app.async.ComposeUtils2;
import app.coroutines2.MultiStepSuspendLambda;
import app.editor.FlowBridge;
import app.mapping.CollectorFlow;
import app.timeline.TimelineManager;
import app.viewmodel.ScopedViewModel;

public final class CountdownViewModel extends ScopedViewModel {
    public final TimelineManager timelineManager;
    public final int itemId;
    /**
     * The value starts at 24.
     */
    public final MutableStateFlow currentValue = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(24);

    public CountdownViewModel(int i, TimelineManager timelineManager) {
        this.itemId = i;
        this.timelineManager = timelineManager;
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.currentValue);
        // After 100 ms of debounce, the handler sees a value only once it has stopped changing.
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(ComposeUtils2.debounce(new CollectorFlow(this.currentValue, 19), 100L), 20, new MultiStepSuspendLambda(this, null, 15)), getScope());
    }
}
