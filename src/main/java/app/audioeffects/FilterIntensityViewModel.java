package app.audioeffects;


import kotlinx.coroutines.flow.MutableStateFlow;
import app.stock.w0_2;

import app.paywall.analytics.AnalyticsTracker;
import app.cache.store.CacheOptions;
import app.coroutine.MultiCaseSuspendLambda;
import app.editor.FlowBridge;
import app.mapping.CollectorFlow;
import app.timeline.TimelineManager;
import app.ui.dialog.FilterStateLambda;
import app.viewmodel.ScopedViewModel;
import app.voice.LutFilterRepository;

public final class FilterIntensityViewModel extends ScopedViewModel {
    public final LutFilterRepository lutFilterRepository;
    public final TimelineManager timelineManager;
    public final AnalyticsTracker analyticsTracker;
    public final int itemId;
    public final MutableStateFlow selectedGroup = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow selectedFilter = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /**
     * Intensity starts at full, 1.0.
     */
    public final MutableStateFlow intensity = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Float.valueOf(1.0f));
    public final androidx.lifecycle.LiveData viewState;
    /**
     * These flags make each analytics event fire at most once per view model.
     */
    public boolean filterChangeLogged;
    public boolean intensityChangeLogged;

    public FilterIntensityViewModel(int i, LutFilterRepository lutFilterRepository, TimelineManager timelineManager, AnalyticsTracker analyticsTracker) {
        this.itemId = i;
        this.lutFilterRepository = lutFilterRepository;
        this.timelineManager = timelineManager;
        this.analyticsTracker = analyticsTracker;
        // The view state is rebuilt from the repository sections, the selected group, the selected
        // filter and the intensity.
        this.viewState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.combine(lutFilterRepository.filterSections, this.selectedGroup, this.selectedFilter, this.intensity, new FilterStateLambda(this, null)));
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(new CollectorFlow(this.selectedFilter, 19), 20, new CacheOptions(2, 6, null)), getScope());
        // Kind-0 SliderValueLambda combines the selected filter with the intensity before it
        // reaches the handler.
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(new w0_2(new CollectorFlow(this.selectedFilter, 19), this.intensity, new SliderValueLambda(3, null)), 20, new MultiCaseSuspendLambda(this, null, 17)), getScope());
    }

    public final void setIntensity(float f, boolean z) {
        this.intensity.m(null, Float.valueOf(f));
        // The value is always stored. The event is tracked only on the first call that passes z as
        // true.
        if (!this.intensityChangeLogged && z) {
            this.intensityChangeLogged = true;
            this.analyticsTracker.track("redwood_filter_intensity_change", null);
        }
    }
}
