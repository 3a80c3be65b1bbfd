/*
 * Drives the filter intensity screen for one clip. The constructor combines the repository's
 * filter sections with the filter, selected filter and intensity flows into stateJob through
 * StyleViewStateLoader. It also launches two collectors on the view model's scope: one that reacts
 * to selected filter changes alone, and one that merges the selected filter with the intensity and
 * hands results to SuspendTask. setIntensity feeds intensityState, so each new value reaches both
 * the combined state and the second collector.
 */
package app.editor6;

import androidx.lifecycle.d1_2;

import app.task.TrimFlowCollector;
import collectors.DelayedCollector;
import ai.imagemodels.MergedFlow;
import app.timeline.TimelineManager;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.ui6.FloatSuspendLambda;
import app.launcher.LutFilterRepository;
import app.style.fonts.StyleViewStateLoader;
import app.projects.SuspendTask;
import app.paywall.analytics.AnalyticsTracker;
import app.quaverio.FlowTransform;
import app.viewmodel.BaseViewModel;

public final class FilterIntensityViewModel extends BaseViewModel {
    public final int clipId;
    public final LutFilterRepository filterRepository;
    public final TimelineManager timeline;
    public final AnalyticsTracker analytics;
    public final MutableStateFlow filterState;
    public final MutableStateFlow selectedFilter;
    public final MutableStateFlow intensityState;
    public final androidx.lifecycle.g_2 stateJob;
    /**
     * Not read or written anywhere in this class.
     */
    public boolean intensityChanged;
    /**
     * Latches after the first tracked intensity change, so the analytics action fires at most once
     * per view model instance.
     */
    public boolean trackingSent;
    
    public FilterIntensityViewModel(final int clipId, final LutFilterRepository filterRepository, final TimelineManager timeline, final AnalyticsTracker analytics) {
        this.clipId = clipId;
        this.filterRepository = filterRepository;
        this.timeline = timeline;
        this.analytics = analytics;
        final MutableStateFlow f = FlowFactory.mutableStateFlowOf(null);
        this.filterState = f;
        final MutableStateFlow selectedFilter = FlowFactory.mutableStateFlowOf(null);
        this.selectedFilter = selectedFilter;
        // Intensity starts at 1.0f until setIntensity replaces it.
        final MutableStateFlow intensityState = FlowFactory.mutableStateFlowOf(1.0f);
        this.intensityState = intensityState;
        this.stateJob = d1_2.a(FlowFactory.combine4(filterRepository.filterSections, f, selectedFilter, intensityState, new StyleViewStateLoader(this, null)), null, 3);
        FlowFactory.launchIn(new TrimFlowCollector(new FlowTransform(selectedFilter, 15), 20, new DelayedCollector(2, 6, null)), this.getCoroutineScope());
        FlowFactory.launchIn(new TrimFlowCollector(new MergedFlow(new FlowTransform(selectedFilter, 15), intensityState, new FloatSuspendLambda(3, null)), 20, new SuspendTask(this, null, 16)), this.getCoroutineScope());
    }
    
    /**
     * Every call stores f as the new intensity; only the first call with b true sends the
     * analytics action, and later calls, tracked or not, only update the value.
     */
    public final void setIntensity(final float f, final boolean b) {
        this.intensityState.updateState(null, f);
        if (!this.trackingSent && b) {
            this.trackingSent = true;
            this.analytics.trackAction("redwood_filter_intensity_change", null);
        }
    }
}
