/*
 * Builds the export view model's data pipeline in its constructor. A project editor is obtained
 * from the saved-state handle and the project arguments. Its getOrWaitForProjectId function is
 * wrapped by FlowAdapter into a flow of project ids, and each id is passed through mapLatest with
 * ProjectMapper. The result is wrapped by two FlowBridge stages and converted into
 * exportStateLiveData, which is the only value this constructor exposes. A SuspendWorker is also
 * launched in the view model scope before the mapping chain is built. The isLoading and isReady
 * flags are not set here.
 */
package app.export;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.g_2;

import app.cache.store.FlowAdapter;
import app.coroutines.SwitchedSuspendLambda;
import app.data.ProjectRepository;
import app.dispatch.SuspendWorker;
import app.editor.FlowBridge;
import app.editor.project.ProjectEditorViewModel;
import app.locale.LocaleManager;
import app.navigation.ProjectArgs;
import app.render.RenderViewModel;
import app.render.VideoDownloader;
import app.ui.dispatch.UiEventDispatcher;
import app.util5.AppUtils2;
import app.viewmodel.ScopedViewModel;

import billing.ClientFactory;

import flow.FlowOperators;

import flowops.ItemFlow;

import scope.CoroutineLauncher;

public final class ExportViewModel extends ScopedViewModel {
    public boolean isLoading;
    public boolean isReady;
    public final ProjectRepository projectRepository;
    public final VideoDownloader videoDownloader;
    public final b1_2 savedStateHandle;
    public final ClientFactory clientFactory;
    public final RenderViewModel renderViewModel;
    public final LocaleManager localeManager;
    /**
     * Fixed key string exportState, set for every instance.
     */
    public final String stateKey;
    public final ProjectEditorViewModel projectEditor;
    public final g_2 exportStateLiveData;

    public ExportViewModel(ProjectArgs projectArgs, ProjectRepository projectRepository, VideoDownloader videoDownloader, b1_2 savedStateHandle, ClientFactory clientFactory, RenderViewModel renderViewModel, LocaleManager localeManager) {
        this.projectRepository = projectRepository;
        this.videoDownloader = videoDownloader;
        this.savedStateHandle = savedStateHandle;
        this.clientFactory = clientFactory;
        this.renderViewModel = renderViewModel;
        this.localeManager = localeManager;
        this.stateKey = "exportState";
        // Must run before the function reference below, which binds to this projectEditor
        // instance.
        this.projectEditor = AppUtils2.provideProjectArgs(savedStateHandle, projectArgs);
        // Function reference to ProjectEditorViewModel.getOrWaitForProjectId
        UiEventDispatcher projectIdGetter = new UiEventDispatcher(1, this.projectEditor, ProjectEditorViewModel.class, "getOrWaitForProjectId", "getOrWaitForProjectId(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 11);
        // Wraps the id getter so that the pipeline below starts from the project id rather than
        // from a project supplied in advance.
        FlowAdapter projectIdFlow = new FlowAdapter(4, projectIdGetter);
        // Launched on the view model scope, so this work runs independently of whether
        // exportStateLiveData is ever observed.
        CoroutineLauncher.launch(getViewModelScope(), null, null, new SuspendWorker(this, null, 28), 3);
        // Each id the source flow produces is handed to ProjectMapper along with this view model.
        ItemFlow exportStoreState = FlowOperators.mapLatest(projectIdFlow, new ProjectMapper(this, null));
        FlowBridge flowBridge = new FlowBridge(exportStoreState, 6, this);
        SwitchedSuspendLambda switchedSuspendLambda = new SwitchedSuspendLambda(this, null, 22);
        // The second FlowBridge wraps the first, so values pass through the mapper stage and then
        // through the SwitchedSuspendLambda stage before reaching the LiveData.
        this.exportStateLiveData = e1_2.a(new FlowBridge(flowBridge, 20, switchedSuspendLambda), null, 3);
    }
}
