package app.more;

import ai.imagemodels.MergedFlow;
import app.ads.MultiRoleHandler;
import kotlinx.coroutines.flow.StateFlow;
import app.network2.UserSessionManager;
import app.paywall.analytics.AnalyticsTracker;
import app.tasks.StateCollector;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import flows.ProjectFlowSource;

public final class SignViewModel extends BaseMviViewModel<MoreScreenState, SignEvent, SignEventBase> {
    public final AnalyticsTracker repository;

    /**
     * Starts from MoreScreenState.empty and merges the session and user flows into collector,
     * running in the view model's coroutine scope.
     */
    public SignViewModel(UserSessionManager userSessionManager, AnalyticsTracker repository) {
        super(MoreScreenState.empty, new MultiRoleHandler(18));
        this.repository = repository;
        ProjectFlowSource userSession = userSessionManager.userSession;
        StateFlow userFlow = userSessionManager.userFlow;
        StateCollector collector = new StateCollector(this, null);
        kotlinx.coroutines.flow.FlowKt.launchIn(new MergedFlow(userSession, userFlow, collector), getCoroutineScope());
    }
}
