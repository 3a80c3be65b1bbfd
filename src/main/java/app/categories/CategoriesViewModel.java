/*
 * Holds the categories screen state, starting from RedwoodTemplatesState.DEFAULT. At construction
 * it starts a GenAiSuspendTask that is given the categories repository and this view model. It
 * also collects two streams on its own coroutine scope: the export repository's delegate state and
 * the user session state.
 */
package app.categories;

import app.coroutines.CoroutineLauncher;
import app.editor.player.SuspendActionLambda;
import app.task.TrimFlowCollector;
import app.flow2.GenAiSuspendTask;
import app.di10.FlowFactory;
import app.network2.UserSessionManager;
import app.templates4.CategoriesRepository;
import app.templates4.ExportStateRepository;
import app.templates3.DelegatingCallback;
import app.paywall.analytics.AnalyticsTracker;
import app.project.ProjectModeHandler;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

public final class CategoriesViewModel extends BaseMviViewModel {

    public final ExportStateRepository exportStateRepository;

    public CategoriesViewModel(CategoriesRepository categoriesRepository, UserSessionManager userSessionManager, ExportStateRepository exportStateRepository, AnalyticsTracker analyticsTracker) {
        super(RedwoodTemplatesState.DEFAULT, new ProjectModeHandler(5));
        this.exportStateRepository = exportStateRepository;
        // Launched once, from the constructor, on this view model's scope.
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new GenAiSuspendTask(categoriesRepository, this, null, 10), 3);
        // The cast requires the injected export repository to be a DelegatingCallback. Each value
        // of its delegate's state reaches CategoryGroupingSuspend kind 1, which dispatches it
        // unchanged as UpdateUserExportState.
        FlowFactory.launchIn(new TrimFlowCollector(((DelegatingCallback) exportStateRepository).delegate.state, 20, new CategoryGroupingSuspend(this, null, 1)), getCoroutineScope());
        FlowFactory.launchIn(new TrimFlowCollector(userSessionManager.sessionState, 20, new SuspendActionLambda(this, null, 2)), getCoroutineScope());
    }
}
