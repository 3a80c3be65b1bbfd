/*
 * Builds the add-voiceover screen's state by combining three flows into one stream, exposed as
 * uiState3. The flows are the repository's sound list, the inherited userState and the TTS
 * first-time flag. The public constructor derives the project view model from the saved-state
 * handle and passes it to the private one. The private one hands it to the UndoRedoViewModel base
 * and keeps it as scope. A separate loadingState value starts at LoadState.Loading and is
 * published as stateLiveData.
 */
package app.music2;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.p0_2;

import app.account2.LoadState;
import app.editor.FlowBridge;
import app.editor.SuspendTask;
import app.editor.project.EditorPreferences;
import app.editor.project.ProjectEditorViewModel;
import app.editor.project.SoundsRepository;
import app.editor.project.UndoRedoViewModel;
import app.util5.AppUtils2;
import audio.AudioType;
import app.stock.FlowKt;
import scope.CoroutineScope;

public final class AddVoiceoverViewModel extends UndoRedoViewModel {

    public final ProjectEditorViewModel scope;
    public final g_2 uiState3;
    public final b1_2 savedStateHandle;
    public final SoundsRepository voiceoverRepository;
    public final CoroutineScope userSession;
    public final EditorPreferences soundRepository;
    public final p0_2 stateLiveData;
    public final p0_2 loadingState;


    /**
     * Resolves the ProjectEditorViewModel from the saved-state handle and restoreEnabled through
     * AppUtils2.provideProjectArgs, then delegates, so the base class and the scope field get that
     * one instance.
     */
    public AddVoiceoverViewModel(b1_2 savedStateHandle,
                                 SoundsRepository voiceoverRepository,
                                 CoroutineScope userSession,
                                 EditorPreferences soundRepository,
                                 AudioType restoreEnabled) {
        this(savedStateHandle, voiceoverRepository, userSession, soundRepository,
                AppUtils2.provideProjectArgs(savedStateHandle, restoreEnabled));
    }

    private AddVoiceoverViewModel(b1_2 savedStateHandle,
                                  SoundsRepository voiceoverRepository,
                                  CoroutineScope userSession,
                                  EditorPreferences soundRepository,
                                  ProjectEditorViewModel scope) {
        super(scope);
        this.savedStateHandle = savedStateHandle;
        this.voiceoverRepository = voiceoverRepository;
        this.userSession = userSession;
        this.soundRepository = soundRepository;
        this.scope = scope;
        // SoundListLoader variant 0 maps each combined emission to an AddVoiceoverViewState. The
        // combined flow is wrapped with a SuspendTask bound to this view model before being passed
        // to e1_2.a.
        uiState3 = e1_2.a(
                new FlowBridge(
                        FlowKt.combine(
                                voiceoverRepository.soundsFlow,
                                userState,
                                soundRepository.ttsFirstTimeFlow,
                                new SoundListLoader(4, 0, null)),
                        20,
                        new SuspendTask(AddVoiceoverViewModel.this, null, 14)),
                null, 3);


        // loadingState and stateLiveData are the same object, so anything set on one is read
        // through the other.
        loadingState = new p0_2();
        stateLiveData = loadingState;
        // Set at construction so the value already holds LoadState.Loading before anything else
        // writes it.
        loadingState.l(LoadState.Loading);
    }

}
