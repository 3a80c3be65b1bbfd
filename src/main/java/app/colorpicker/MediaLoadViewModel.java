/*
 * Undo-redo view model that starts with a Loading status and, at construction, feeds uiState,
 * three configProvider fields, a mediaUseCase field and a new TimelineBuilder into ok0.o_2.m. The
 * result is wrapped in a FlowBridge with a MultiSuspendLambda bound to this view model and
 * launched in the view-model scope.
 */
package app.colorpicker;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.p0_2;

import app.editor.project.ProjectArgs;
import app.editor.project.UndoRedoViewModel;

import app.stock.v0_2;

import app.compose.lambdas.MultiSuspendLambda;

import app.editor.FlowBridge;

import app.util5.AppUtils2;

import app.account2.l0_2;

public final class MediaLoadViewModel extends UndoRedoViewModel {

    public final p0_2 status = new p0_2();
    /**
     * Refers to the same object as status, so both fields reach the same state.
     */
    public final p0_2 statusLiveData = status;

    public MediaLoadViewModel(b1_2 savedStateHandle, zg0.c_2 koin) {
        this(AppUtils2.provideProjectArgs(savedStateHandle, koin));
    }

    // Lets the project arguments be built once and shared with the superclass.
    private MediaLoadViewModel(ProjectArgs projectArgs) {
        super(projectArgs);

        // Set before the combined work below is started.
        status.l(l0_2.Loading);

        v0_2 combine = ok0.o_2.m(
                uiState,
                projectArgs.configProvider.e,
                projectArgs.configProvider.f,
                projectArgs.configProvider.g,
                projectArgs.mediaUseCase.e,
                new TimelineBuilder(null));
        ok0.o_2.C(
                new FlowBridge(
                        combine,
                        20,
                        new MultiSuspendLambda(this, null, 11)),
                getViewModelScope());
    }
}
