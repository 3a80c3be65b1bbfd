package app.musiclist;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

import app.network2.ProjectStatus;

import app.project.sync2.BaseEditorViewModel;
import app.project.sync2.EditorSettings;
import app.project.sync2.ProjectEditorViewModel;
import app.project.sync2.SoundRepository;

import app.task.TrimFlowCollector;

import app.templates.projects.ProjectManagers;

import app.coroutine.CoroutineTask;

import kotlinx.coroutines.CoroutineScope;

import app.di10.w0_2;

/**
 * Editor view model for the add-voiceover screen. It derives its sounds list from repository,
 * project and settings inputs.
 */
public final class AddVoiceoverViewModel extends BaseEditorViewModel {
    public final ProjectEditorViewModel baseState;
    public final SavedStateHandle savedStateHandle;
    public final CoroutineScope subscriptionSource;

    public final SoundRepository repository;
    public final androidx.lifecycle.LiveData sounds;
    public final EditorSettings soundsSource;
    public final MutableLiveData state;
    public final MutableLiveData stateView;

    public AddVoiceoverViewModel(SavedStateHandle savedStateHandle, SoundRepository soundRepository, CoroutineScope coroutineScope, EditorSettings editorSettings, ProjectManagers projectManagers) {
        ProjectEditorViewModel editorState = ci0.a_2.j(savedStateHandle, projectManagers);
        super(editorState);
        this.savedStateHandle = savedStateHandle;
        this.repository = soundRepository;
        this.subscriptionSource = coroutineScope;
        this.soundsSource = editorSettings;
        this.baseState = editorState;
        // Combines repository sounds, the project snapshot and the text-to-speech first-time
        // setting through variant 0.
        w0_2 combined = kotlinx.coroutines.flow.FlowKt.combine(soundRepository.sounds, this.flowSnapshot, editorSettings.textToSpeechFirstTime, new MapSoundsSuspendLambda(4, 0, null));
        CoroutineTask coroutineTask = new CoroutineTask(this, null, 19);
        // The combined flow passes through the collector before it is exposed as lifecycle-aware
        // data.
        this.sounds = androidx.lifecycle.FlowLiveDataConversions.asLiveData(new TrimFlowCollector(combined, 20, coroutineTask));
        MutableLiveData o0_2Var = new MutableLiveData();
        this.state = o0_2Var;
        // stateView is the same object as state, not a read-only copy.
        this.stateView = o0_2Var;
        // Loading is reported from construction onward, until something replaces it.
        this.loadingState.l(ProjectStatus.Loading);
    }
}
