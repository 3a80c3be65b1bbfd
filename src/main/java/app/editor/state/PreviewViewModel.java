package app.editor.state;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cache.store.FlowAdapter;

import app.editor.FlowBridge;
import media.SuspendTask;

import app.coroutine.CoroutineTask;
import app.editor.project.EditorSession;
import app.project.sync2.EditorState;
import app.editor.project.UndoRedoViewModel;

import app.project.state.ProjectStore;

import app.editor.project.SoundsRepository;

import app.state.actions.ActionContinuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.stock.TransformedFlow;

import app.util5.AppUtils2;

import billing.ClientFactory;

import kotlin.coroutines.Continuation;

import jobs.CoroutineLauncher;

import requests.TaskRequest;
import app.render.PendingFrame;

public final class PreviewViewModel extends UndoRedoViewModel {

    public final LiveData projectLiveData;

    public final SoundsRepository repository;

    public final ClientFactory settings;

    public final EditorSession session;

    public final EditorState playerState;

    public final LiveData uiState4;

    public final MutableStateFlow loadingState;

    public final MutableStateFlow durationState;

    public final MutableStateFlow premiumState;

    public final MutableLiveData busyLiveData;

    public final MutableLiveData busyLive;

    /**
     * Builds the editor state from the saved arguments and project store, then delegates.
     */
    public PreviewViewModel(SavedStateHandle savedStateHandle, ProjectStore projectStore, SoundsRepository repository, ClientFactory settings, EditorSession session) {
        this(AppUtils2.provideProjectArgs(savedStateHandle, projectStore), repository, settings, session);
    }

    // The editor state is built once and shared with the base class
    private PreviewViewModel(EditorState playerState, SoundsRepository repository, ClientFactory settings, EditorSession session) {
        super(playerState);
        this.repository = repository;
        this.settings = settings;
        this.session = session;
        this.playerState = playerState;
        this.loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
        // The duration flag starts from the player state's preview mode, not from false.
        this.durationState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.playerState.isPreviewMode);
        this.premiumState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
        this.projectLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.renderFlow);
        // Both fields point to one LiveData, so observers of busyLive see every value posted
        // through busyLiveData.
        MutableLiveData busy = new MutableLiveData(false);
        this.busyLiveData = busy;
        this.busyLive = busy;
        // The UI state merges three sources: uiState, the bridged project flow, and the three
        // flags combined into a SkipCombo.
        this.uiState4 = androidx.lifecycle.FlowLiveDataConversions.asLiveData(new TransformedFlow(new FlowAdapter(new CoroutineTask((Object) new Flow[]{this.uiState, new FlowBridge(this.projectFlow, 20, new SuspendTask(this, null, 21)), kotlinx.coroutines.flow.FlowKt.combine(this.durationState, this.loadingState, this.premiumState, new CombineFlagsLambda(4, null))}, (Continuation) null, (Object) (new PendingFrame(this, null)), 23)), new ActionContinuation(this, null, 6)));
    }

    public final void submitRequest(TaskRequest request) {
        // Busy is posted before the task is launched, so observers see it before any work starts.
        this.busyLiveData.setValue(Boolean.TRUE);
        CoroutineLauncher.launch(getScope(), null, null, new CoroutineTask(this, request, null, 14), 3);
    }

}
