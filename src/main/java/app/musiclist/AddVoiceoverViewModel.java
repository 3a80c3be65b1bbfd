/*
 * Builds a view state from three flows: the repository's sounds, the inherited flowSnapshot and
 * the settings' textToSpeechFirstTime. MapSoundsSuspendLambda variant 0 combines them into
 * AddVoiceoverViewState values, which d1_2.a exposes as the sounds field. A separate status
 * holder, state, starts at ProjectStatus.Loading and is also reachable as stateView. The public
 * constructor derives the editor view model from the saved state and delegates to the private one.
 */
package app.musiclist;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.o0_2;

import app.network2.ProjectStatus;

import app.project.sync2.BaseEditorViewModel;
import app.project.sync2.EditorSettings;
import app.project.sync2.ProjectEditorViewModel;
import app.project.sync2.SoundRepository;

import app.task.TrimFlowCollector;

import app.templates.projects.ProjectManagers;

import app.timeline.CoroutineTask;

import mi0.y_2;

import app.di10.w0_2;

public final class AddVoiceoverViewModel extends BaseEditorViewModel {
    public final ProjectEditorViewModel baseState;
    public final a1_2 savedStateHandle;
    public final y_2 subscriptionSource;

    public final SoundRepository repository;
    public final androidx.lifecycle.g_2 sounds;
    public final EditorSettings soundsSource;
    public final o0_2 state;
    public final o0_2 stateView;

    public AddVoiceoverViewModel(a1_2 savedStateHandle, SoundRepository soundRepository, y_2 coroutineScope, EditorSettings editorSettings, ProjectManagers projectManagers) {
        // ci0.a_2.j builds the ProjectEditorViewModel from the saved state and project managers,
        // and the private constructor receives it as editorState.
        this(savedStateHandle, soundRepository, coroutineScope, editorSettings, ci0.a_2.j(savedStateHandle, projectManagers));
    }

    private AddVoiceoverViewModel(a1_2 savedStateHandle, SoundRepository soundRepository, y_2 coroutineScope, EditorSettings editorSettings, ProjectEditorViewModel editorState) {
        // flowSnapshot, used below, is inherited, so the base class must be set up with
        // editorState first.
        super(editorState);
        this.savedStateHandle = savedStateHandle;
        this.repository = soundRepository;
        this.subscriptionSource = coroutineScope;
        this.soundsSource = editorSettings;
        this.baseState = editorState;
        // Any emission from the three flows yields a new AddVoiceoverViewState. Each Sound becomes
        // a MusicItem, and hasSubscription is read from the project metadata.
        w0_2 combined = pi0.o_2.m(soundRepository.sounds, this.flowSnapshot, editorSettings.textToSpeechFirstTime, new MapSoundsSuspendLambda(4, 0, null));
        CoroutineTask coroutineTask = new CoroutineTask(this, null, 19);
        this.sounds = d1_2.a(new TrimFlowCollector(combined, 20, coroutineTask), null, 3);
        o0_2 o0_2Var = new o0_2();
        this.state = o0_2Var;
        // Both fields refer to one object, so a status set through state is seen through
        // stateView.
        this.stateView = o0_2Var;
        // Observers see Loading until something sets another status.
        this.state.l(ProjectStatus.Loading);
    }
}
