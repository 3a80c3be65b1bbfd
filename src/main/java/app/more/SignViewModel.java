/*
 * Sign screen view model that starts from MoreScreenState.EMPTY with a MoreReducer. On
 * construction it combines the session manager's user-session flow and user state flow through a
 * StateCollector built with this view model. It then launches the combined flow in the view
 * model's coroutine scope.
 */
package app.more;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import app.network2.UserSessionManager;
import app.paywall.analytics.AnalyticsTracker;
import app.tasks.StateCollector;

import com.lanrovo.core.base.mvi.BaseMviViewModel;


public final class SignViewModel extends BaseMviViewModel<MoreScreenState, SignEvent, SignEventBase> {
    public final AnalyticsTracker repository;

    public SignViewModel(UserSessionManager userSessionManager, AnalyticsTracker repository) {
        super(MoreScreenState.EMPTY, new MoreReducer());
        this.repository = repository;
        Flow userSession = userSessionManager.getUserSession();
        StateFlow userFlow = userSessionManager.getUserFlow();
        StateCollector collector = new StateCollector(this, null);
        // launchIn keeps collecting the combined flow until that scope is cancelled, so updates
        // stop when the scope ends.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.combine(userSession, userFlow, collector), getCoroutineScope());
    }

    /**
     * The user confirmed the sign-out the screen asked about.
     */
    public final void onConfirmSignOut() {
        sendEvent(SignOutConfirmed.INSTANCE);
    }
}
