/*
 * MVI view model that starts from HomeScreenState.EMPTY. Its constructor launches two collectors,
 * one over the subscription repository's planFlow and one over the session manager's tokenState.
 * Each is wrapped in a TrimFlowCollector with argument 20 and a task bound to this view model.
 */
package app.home;

import android.content.Context;

import app.di10.FlowFactory;
import app.lambdas.IndexedLambda;
import app.network2.UserSessionManager;
import app.paywall.analytics.AnalyticsTracker;
import app.flow3.SubscriptionRepository;
import app.task.TrimFlowCollector;
import app.tasks.CoroutineTaskRunner;

import ai.reference.tasks.ReferenceTaskLambda;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

public final class TemplatesViewModel extends BaseMviViewModel {

    public final UserSessionManager repository;
    public final AnalyticsTracker router;

    public TemplatesViewModel(SubscriptionRepository subscriptionRepository, Context appContext, UserSessionManager homeRepository, AnalyticsTracker router) {
        super(HomeScreenState.EMPTY, new IndexedLambda(16));
        this.repository = homeRepository;
        this.router = router;
        // Both launches happen in the constructor, so collection starts as soon as the view model
        // exists and runs in getCoroutineScope().
        FlowFactory.launch(new TrimFlowCollector(subscriptionRepository.planFlow, 20, new ReferenceTaskLambda(this, null, 22)), getCoroutineScope());
        FlowFactory.launch(new TrimFlowCollector(homeRepository.tokenState, 20, new CoroutineTaskRunner(this, null, 10)), getCoroutineScope());
    }

}
