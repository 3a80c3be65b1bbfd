/*
 * Preview-screen view model built on UndoRedoViewModel from an EditorState, which the public
 * constructor derives from the saved-state handle and the project store. CombineFlagsLambda
 * combines the three MutableStateFlows (loadingState, durationState and premiumState) into a
 * SkipCombo. That SkipCombo joins the base uiState and the bridged projectFlow to produce
 * uiState4. submitRequest raises the busy flag and then launches work on the view model's scope.
 */
package app.editor.state;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.p0_2;

import app.cache.store.FlowAdapter;

import app.editor.FlowBridge;
import app.editor.SuspendTask;

import app.editor.project.CoroutineTask;
import app.editor.project.EditorSession;
import app.editor.project.EditorState;
import app.editor.project.UndoRedoViewModel;

import app.projectdata.ProjectStore;

import app.editor.project.SoundsRepository;

import app.state.actions.ActionContinuation;

import app.stock.Flow;
import app.stock.FlowKt;
import app.stock.MutableStateFlow;
import app.stock.TransformedFlow;

import app.util5.AppUtils2;

import billing.ClientFactory;

import coroutines.Continuation;

import jobs.CoroutineLauncher;

import requests.TaskRequest;

public final class PreviewViewModel extends UndoRedoViewModel {

    public final g_2 projectLiveData;

    public final SoundsRepository repository;

    public final ClientFactory settings;

    public final EditorSession session;

    public final EditorState playerState;

    public final g_2 uiState4;

    public final MutableStateFlow loadingState;

    public final MutableStateFlow durationState;

    public final MutableStateFlow premiumState;

    /**
     * busyLiveData and busyLive are one and the same object, since the constructor assigns a
     * single instance to both.
     */
    public final p0_2 busyLiveData;

    public final p0_2 busyLive;

    public PreviewViewModel(b1_2 savedStateHandle, ProjectStore projectStore, SoundsRepository repository, ClientFactory settings, EditorSession session) {
        this(AppUtils2.provideProjectArgs(savedStateHandle, projectStore), repository, settings, session);
    }

    // The editor state is built once and shared with the base class
    private PreviewViewModel(EditorState playerState, SoundsRepository repository, ClientFactory settings, EditorSession session) {
        super(playerState);
        this.repository = repository;
        this.settings = settings;
        this.session = session;
        this.playerState = playerState;
        this.loadingState = FlowKt.MutableStateFlow(false);
        // durationState starts from the editor state's isPreviewMode, while the other two flags
        // start false.
        this.durationState = FlowKt.MutableStateFlow(this.playerState.isPreviewMode);
        this.premiumState = FlowKt.MutableStateFlow(false);
        // repository.renderFlow is converted through e1_2.a with null and 3 as the remaining
        // arguments.
        this.projectLiveData = e1_2.a(repository.renderFlow, null, 3);
        p0_2 busy = new p0_2(false);
        this.busyLiveData = busy;
        this.busyLive = busy;
        // combine receives durationState, loadingState and premiumState in that order, so they
        // become the music, images and premium values of the SkipCombo.
        this.uiState4 = e1_2.a(new TransformedFlow(new FlowAdapter(new CoroutineTask((Object) new Flow[]{this.uiState, new FlowBridge(this.projectFlow, 20, new SuspendTask(this, null, 21)), FlowKt.combine(this.durationState, this.loadingState, this.premiumState, new CombineFlagsLambda(4, null))}, (Continuation) null, (Object) (new PendingFrame(this, null)), 23)), new ActionContinuation(this, null, 6)), null, 3);
    }

    public final void submitRequest(TaskRequest request) {
        // The busy flag is set to true before the task is launched.
        this.busyLiveData.i(Boolean.TRUE);
        // The launched task is built from this view model and the given request.
        CoroutineLauncher.launch(getScope(), null, null, new CoroutineTask(this, request, null, 14), 3);
    }

}
