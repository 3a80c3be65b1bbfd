package app.music;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

import app.editor.project.ProjectEditorViewModel;
import app.editor.project.SoundsRepository;
import app.editor.project.UndoRedoViewModel;

import app.editor.FlowBridge;

import player.cache.VideoCacheFactory;

import app.socket.ServiceCallFlowAdapter2;

import app.coroutines.SwitchedSuspendLambda;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;

import registry.ProjectRegistry;

import app.colorpicker.TimelineBuilder;

import app.util5.AppUtils2;

public final class MusicViewModel extends UndoRedoViewModel {
    public final SoundsRepository musicRepository;
    public final VideoCacheFactory audioHelper;
    public final ProjectEditorViewModel viewModelScope;

    public final MutableLiveData mutableSounds;
    public final MutableLiveData sounds;

    public final MutableLiveData mutableSelection;
    public final MutableLiveData selection;

    public MusicViewModel(SavedStateHandle handle, SoundsRepository repository, VideoCacheFactory helper, ProjectRegistry args) {
        // Resolved before super so that one project instance backs both the parent and
        // viewModelScope.
        ProjectEditorViewModel project = AppUtils2.provideProjectArgs(handle, args);
        super(project);
        this.musicRepository = repository;
        this.audioHelper = helper;
        this.viewModelScope = project;

        new MutableLiveData();
        mutableSounds = new MutableLiveData();
        // sounds and selection alias their mutable fields, so each pair names one object.
        sounds = mutableSounds;
        mutableSelection = new MutableLiveData();
        selection = mutableSelection;

        SharedFlow flowOfDurations = repository.shareDurations(viewModelScope.saveRequestsReadOnly);
        ServiceCallFlowAdapter2 durations = new ServiceCallFlowAdapter2(flowOfDurations, 7);

        // Preview mode is switched on before the combined flow below starts collecting.
        viewModelScope.setPreviewMode(true);

        Flow simpleFlow8 = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.combine(uiState, durations, musicRepository.stateFlow, projectFlow, viewModelScope.uiState, new TimelineBuilder(this, null)));

        FlowBridge flowBr = new FlowBridge(simpleFlow8, 20, new SwitchedSuspendLambda(this, null, 28));
        kotlinx.coroutines.flow.FlowKt.launchIn(flowBr, scope());
    }
}
