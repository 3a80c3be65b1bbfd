/*
 * Keeps the chosen filter group, filter and intensity for one timeline item and combines them with
 * the repository's filter sections through FilterStateLambda into viewState. Two pipelines run on
 * the view model's scope. The first sends selectedFilter changes to a CacheOptions collector. The
 * second pairs each selectedFilter with the current intensity and passes the pair to a
 * MultiCaseSuspendLambda. setIntensity writes the intensity and may record one analytics event.
 */
package app.audioeffects;

import androidx.lifecycle.e1_2;

import app.stock.q1_2;
import app.stock.w0_2;

import app.analytics.AnalyticsTracker;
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
    public final q1_2 selectedGroup = ok0.o_2.c(null);
    public final q1_2 selectedFilter = ok0.o_2.c(null);
    public final q1_2 intensity = ok0.o_2.c(Float.valueOf(1.0f));
    public final androidx.lifecycle.g_2 viewState;
    public boolean filterChangeLogged;
    /**
     * Set once the intensity event has been tracked, so that event is sent at most once per view
     * model instance.
     */
    public boolean intensityChangeLogged;

    public FilterIntensityViewModel(int i, LutFilterRepository lutFilterRepository, TimelineManager timelineManager, AnalyticsTracker analyticsTracker) {
        this.itemId = i;
        this.lutFilterRepository = lutFilterRepository;
        this.timelineManager = timelineManager;
        this.analyticsTracker = analyticsTracker;
        this.viewState = e1_2.a(ok0.o_2.l(lutFilterRepository.filterSections, this.selectedGroup, this.selectedFilter, this.intensity, new FilterStateLambda(this, null)), null, 3);
        ok0.o_2.C(new FlowBridge(new CollectorFlow(this.selectedFilter, 19), 20, new CacheOptions(2, 6, null)), getScope());
        // SliderValueLambda(3, null) has kind 0, so each combined emission becomes a Pair of the
        // FilterItem and the intensity as a float.
        ok0.o_2.C(new FlowBridge(new w0_2(new CollectorFlow(this.selectedFilter, 19), this.intensity, new SliderValueLambda(3, null)), 20, new MultiCaseSuspendLambda(this, null, 17)), getScope());
    }

    /**
     * Every call stores f. The analytics event is sent only on the first call where z is true, and
     * later calls skip it.
     */
    public final void setIntensity(float f, boolean z) {
        this.intensity.m(null, Float.valueOf(f));
        if (!this.intensityChangeLogged && z) {
            this.intensityChangeLogged = true;
            this.analyticsTracker.track("redwood_filter_intensity_change", null);
        }
    }
}
