/*
 * Holds a countdown value for one timeline item and feeds it into a pipeline on the view model's
 * scope. currentValue is wrapped in a CollectorFlow, passed through ComposeUtils2.debounce with
 * 100L, and handed to a MultiStepSuspendLambda bound to this view model.
 */
package app.audioeffects;

import androidx.lifecycle.e1_2;

import app.stock.q1_2;

import app.async.ComposeUtils2;
import app.coroutines2.MultiStepSuspendLambda;
import app.editor.FlowBridge;
import app.mapping.CollectorFlow;
import app.timeline.TimelineManager;
import app.viewmodel.ScopedViewModel;

public final class CountdownViewModel extends ScopedViewModel {
    public final TimelineManager timelineManager;
    public final int itemId;
    public final q1_2 currentValue = ok0.o_2.c(24);

    public CountdownViewModel(int i, TimelineManager timelineManager) {
        this.itemId = i;
        this.timelineManager = timelineManager;
        e1_2.a(this.currentValue, null, 3);
        // The pipeline is started from the constructor, so currentValue is already observed as
        // soon as the view model exists.
        ok0.o_2.C(new FlowBridge(ComposeUtils2.debounce(new CollectorFlow(this.currentValue, 19), 100L), 20, new MultiStepSuspendLambda(this, null, 15)), getScope());
    }
}
