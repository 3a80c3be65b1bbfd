/*
 * View model for the music screen, built on UndoRedoViewModel with a sounds repository and a cache
 * factory. The constructor resolves the project view model and switches it into preview mode. It
 * then combines the own uiState, a shared durations flow, the repository state, the project flow
 * and the project's uiState through a TimelineBuilder. The result is bridged through a
 * SwitchedSuspendLambda and launched in scope().
 */
package app.music;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.p0_2;

import app.editor.project.ProjectEditorViewModel;
import app.editor.project.SoundsRepository;
import app.editor.project.UndoRedoViewModel;

import app.editor.FlowBridge;

import player.cache.VideoCacheFactory;

import app.socket.ServiceCallFlowAdapter2;

import app.coroutines.SwitchedSuspendLambda;

import app.stock.a1_2;
import app.stock.i_2;

import registry.ProjectRegistry;

import app.colorpicker.TimelineBuilder;

import app.util5.AppUtils2;

public final class MusicViewModel extends UndoRedoViewModel {
    public final SoundsRepository musicRepository;
    public final VideoCacheFactory audioHelper;
    public final ProjectEditorViewModel viewModelScope;

    /**
     * sounds and selection refer to the same objects as mutableSounds and mutableSelection, so
     * readers of the public pair see every write made through the mutable fields.
     */
    public final p0_2 mutableSounds;
    public final p0_2 sounds;

    public final p0_2 mutableSelection;
    public final p0_2 selection;

    public MusicViewModel(b1_2 handle, SoundsRepository repository, VideoCacheFactory helper, ProjectRegistry args) {
        // The project is resolved before super, so the same instance goes to the parent and is
        // kept as viewModelScope.
        ProjectEditorViewModel project = AppUtils2.provideProjectArgs(handle, args);
        super(project);
        this.musicRepository = repository;
        this.audioHelper = helper;
        this.viewModelScope = project;

        new p0_2();
        mutableSounds = new p0_2();
        sounds = mutableSounds;
        mutableSelection = new p0_2();
        selection = mutableSelection;

        // Durations come from the repository, keyed on the project's saveRequestsReadOnly stream,
        // and are wrapped in the adapter before they join the combination.
        a1_2 flowOfDurations = repository.shareDurations(viewModelScope.saveRequestsReadOnly);
        ServiceCallFlowAdapter2 durations = new ServiceCallFlowAdapter2(flowOfDurations, 7);

        viewModelScope.setPreviewMode(true);

        i_2 simpleFlow8 = ok0.o_2.s(
                ok0.o_2.m(uiState,
                durations,
                musicRepository.stateFlow,
                projectFlow,
                viewModelScope.uiState,
                new TimelineBuilder(this, null)));

        // The bridged flow is launched in scope() as the constructor's last step, after every
        // field and preview mode are set.
        FlowBridge flowBr = new FlowBridge(simpleFlow8, 20, new SwitchedSuspendLambda(this, null, 28));
        ok0.o_2.C(flowBr, scope());
    }
}
