/*
 * MVI view model for app navigation, typed on the navigation state, handler events and navigation
 * effects. Its constructor seeds the base class with the not-loading initial state and a fresh
 * navigation reducer, and keeps the three injected collaborators in public fields.
 */
package app.actions2;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import app.network2.UserSessionManager;
import app.flow3.SubscriptionRepository;
import app.mivovia.PurchaseRepository;
import app.launcher.LanrovoAppNavigationReducer;

public final class LanrovoAppViewModel extends BaseMviViewModel<LanrovoAppNavigationState, NavigationHandler, NavigationEvent> {
    public final UserSessionManager navigator;
    public final SubscriptionRepository userPreferencesRepository;
    public final PurchaseRepository userLogger;

    public LanrovoAppViewModel(UserSessionManager navigator, SubscriptionRepository userPreferencesRepository, PurchaseRepository userLogger) {
        super(LanrovoAppNavigationState.initial, new LanrovoAppNavigationReducer());
        this.navigator = navigator;
        this.userPreferencesRepository = userPreferencesRepository;
        this.userLogger = userLogger;
    }
}
