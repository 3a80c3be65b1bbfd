/*
 * Screen view model that starts from RedwoodNavigationState.Initial and keeps the locale,
 * analytics and session services it is given. It also keeps a required template route, read from
 * the saved state handle while it is being built.
 */
package app.ai.actions;

import androidx.lifecycle.b1_2;

import app.analytics.AnalyticsTracker;
import app.account2.UserSessionManager;
import app.locale.LocaleManager;
import app.template.ScreenLike;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

public final class RedwoodViewModel extends BaseMviViewModel {
    public final ScreenLike templateRoute;
    public final AnalyticsTracker analytics;
    public final UserSessionManager resolver;
    public final LocaleManager repository;

    public RedwoodViewModel(b1_2 stateHandle, LocaleManager localeManager,
                            AnalyticsTracker analyticsTracker,
                            UserSessionManager userSessionManager) {
        super(RedwoodNavigationState.Initial, new app.mvi.MviLambda(11));
        this.repository = localeManager;
        this.analytics = analyticsTracker;
        this.resolver = userSessionManager;

        // The route must be present under this key; if it is absent, construction fails with
        // IllegalArgumentException, and a value that is not a ScreenLike fails the cast.
        Object route = stateHandle.a("EXTRA_REDWOOD_TO_TEMPLATE");
        if (route != null) {
            this.templateRoute = (ScreenLike) route;
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }
}
