/*
 * MVI view model that starts from the shared RedwoodNavigationState and a ProjectModeHandler(20),
 * keeps its three injected collaborators, and reads its RedwoodTemplate from the saved state
 * during construction.
 */
package app.action;

import androidx.lifecycle.SavedStateHandle;
import app.flow3.SubscriptionRepository;
import app.network2.UserSessionManager;
import app.paywall.analytics.AnalyticsTracker;
import app.project.ProjectModeHandler;
import app.redwood.params.RedwoodTemplate;
import com.lanrovo.core.base.mvi.BaseMviViewModel;

public final class RedwoodNavigationViewModel extends BaseMviViewModel {

    public final SubscriptionRepository router;
    public final AnalyticsTracker analytics;
    public final UserSessionManager repository;
    public final RedwoodTemplate template;

    public RedwoodNavigationViewModel(
            final SavedStateHandle savedStateHandle,
            final SubscriptionRepository router,
            final AnalyticsTracker analyticsTracker,
            final UserSessionManager repository) {
        super(RedwoodNavigationState.instance, new ProjectModeHandler(20));
        this.router = router;
        this.analytics = analyticsTracker;
        this.repository = repository;
        // The screen's opener must put a value under EXTRA_REDWOOD_TO_TEMPLATE; if it is missing,
        // construction fails with IllegalArgumentException instead of leaving template null.
        final Object value = savedStateHandle.get("EXTRA_REDWOOD_TO_TEMPLATE");
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // A stored value of any other type fails here with ClassCastException.
        template = (RedwoodTemplate) value;
    }
}
