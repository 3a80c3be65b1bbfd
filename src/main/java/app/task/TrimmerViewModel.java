/*
 * View model for the trimmer screen. It merges the base class's uiState and events with a
 * ProjectActionSuspendLambda bound to this view model and keeps the resulting flow in state2. The
 * base class is built with an initial state computed from the saved state handle and the
 * repository.
 */
package app.task;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.g_2;

import ai.imagemodels.MergedFlow;
import app.data.EditorRepository;
import app.project.sync2.BaseEditorViewModel;
import app.di10.CombinedFlow;
import app.di10.FlowFactory;
import app.di10.SessionFlow;
import app.util.LazyKt;

public final class TrimmerViewModel extends BaseEditorViewModel {
    public final a1_2 savedStateHandle;
    public final g_2 state2;

    public TrimmerViewModel(a1_2 savedStateHandle, EditorRepository repository) {
        super ( LazyKt.initialState ( savedStateHandle, repository ) );
        this.savedStateHandle = savedStateHandle;
        // uiState and events are read from the base class, so they must already be set by the
        // super constructor.
        CombinedFlow combined = uiState;
        SessionFlow effectFlow = events;
        ProjectActionSuspendLambda action = new ProjectActionSuspendLambda (
                this,
                null,
                0
        );
        g_2 flow = d1_2.a (
                FlowFactory.wrap ( new MergedFlow ( combined, effectFlow, action ) ),
                null,
                3
        );
        // state2 is assigned once, here, from the wrapped merged flow.
        state2 = flow;
    }
}
