package app.task;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;

import ai.imagemodels.MergedFlow;
import app.data.EditorRepository;
import app.project.sync2.BaseEditorViewModel;
import kotlinx.coroutines.flow.Flow;
import app.di10.FlowFactory;
import kotlin.LazyKt;

public final class TrimmerViewModel extends BaseEditorViewModel {
    public final SavedStateHandle savedStateHandle;
    public final LiveData state2;

    public TrimmerViewModel(SavedStateHandle savedStateHandle, EditorRepository repository) {
        // The superclass constructor runs first, so this.savedStateHandle is still null while the
        // initial state is built.
        super ( LazyKt.initialState ( savedStateHandle, repository ) );
        this.savedStateHandle = savedStateHandle;
        Flow combined = uiState;
        Flow effectFlow = events;
        ProjectActionSuspendLambda action = new ProjectActionSuspendLambda (
                this,
                null,
                0
        );
        // state2 merges uiState, events and the project action. It is built once per view model,
        // in the constructor.
        LiveData flow = androidx.lifecycle.FlowLiveDataConversions.asLiveData(FlowFactory.wrap ( new MergedFlow ( combined, effectFlow, action ) ));
        state2 = flow;
    }
}
