package app.colorpicker;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

import app.editor.project.ProjectArgs;
import app.editor.project.UndoRedoViewModel;

import kotlinx.coroutines.flow.Flow;

import app.compose.lambdas.MultiSuspendLambda;

import app.editor.FlowBridge;

import app.util5.AppUtils2;

import app.account2.l0_2;

public final class MediaLoadViewModel extends UndoRedoViewModel {

    public final MutableLiveData status = new MutableLiveData();
    /**
     * Same object as status, exposed under a second name.
     */
    public final MutableLiveData statusLiveData = status;

    public MediaLoadViewModel(SavedStateHandle savedStateHandle, zg0.c_2 koin) {
        // The args are built from the saved-state handle before the superclass sees them.
        this(AppUtils2.provideProjectArgs(savedStateHandle, koin));
    }

    // Lets the project arguments be built once and shared with the superclass.
    private MediaLoadViewModel(ProjectArgs projectArgs) {
        super(projectArgs);

        // Status reads Loading from construction on, before the work started below runs.
        mutableStatus.l(l0_2.Loading);

        Flow combine = kotlinx.coroutines.flow.FlowKt.combine(uiState, projectArgs.configProvider.e, projectArgs.configProvider.f, projectArgs.configProvider.g, projectArgs.mediaUseCase.e, new TimelineBuilder(null));
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(
                        combine,
                        20,
                        new MultiSuspendLambda(this, null, 11)), getViewModelScope());
    }
}
