package app.music;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;

import app.editor.project.ProjectEditorViewModel;
import app.editor.project.SoundsRepository;

import registry.ProjectRegistry;

import app.util5.AppUtils2;

public final class VoiceoverViewModel extends app.editor.project.UndoRedoViewModel {

    public final SoundsRepository voiceRepository;
    public final kotlinx.coroutines.CoroutineScope voiceRecorder;
    public final ProjectEditorViewModel viewModelScope;

    public final LiveData state;

    public VoiceoverViewModel(SavedStateHandle handle, SoundsRepository repository, kotlinx.coroutines.CoroutineScope scope, ProjectRegistry args) {
        // Resolved before super; the same project instance is then kept as viewModelScope.
        ProjectEditorViewModel project = AppUtils2.provideProjectArgs(handle, args);
        super(project);
        this.voiceRepository = repository;
        this.voiceRecorder = scope;
        this.viewModelScope = project;

        // state combines the base uiState, project metadata and repository state through one
        // EditorEffect.
        state = androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.combine(uiState, viewModelScope.metaDataFlow, voiceRepository.stateFlow, new EditorEffect(4, 0, null)));
    }
}
