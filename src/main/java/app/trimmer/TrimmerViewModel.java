package app.trimmer;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;

import app.args.ArgsProvider;
import app.editor.project.UndoRedoViewModel;
import app.util5.AppUtils2;
import app.videos.ProjectActionLambda;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;
import app.stock.w0_2;

/**
 * Builds its project arguments from the saved state handle and exposes one combined state.
 */
public final class TrimmerViewModel extends UndoRedoViewModel {
    public final SavedStateHandle factory;
    public final LiveData state;

    public TrimmerViewModel(SavedStateHandle savedStateHandle, ArgsProvider argsProvider) {
        // uiState and projectFlow come from the superclass, so they are only usable after this
        // call.
        super(AppUtils2.provideProjectArgs(savedStateHandle, argsProvider));
        this.factory = savedStateHandle;
        SharedFlow readOnlyFlow = this.uiState;
        Flow flow = this.projectFlow;
        ProjectActionLambda projectActionLambda = new ProjectActionLambda(this, null, 2);
        // The state is derived from uiState and projectFlow through a ProjectActionLambda bound to
        // this view model.
        this.state = androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new w0_2(readOnlyFlow, flow, projectActionLambda)));
    }
}
