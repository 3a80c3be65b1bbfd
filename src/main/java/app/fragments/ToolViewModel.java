/*
 * Keeps the tool screen's InteractionViewState in a MutableStateFlow and exposes it as uiState.
 * Each change replaces the whole state in a getValue/compareAndSet loop, which retries if another
 * writer got in between. onToolSubmitClicked logs an analytics action and then publishes
 * toolSubmitClicked. requestCloseMusicPage publishes closeMusicPage. Both attach a callback object
 * built from this view model and the onStateHandled name. onStateHandled publishes a state whose
 * flags are all false.
 */
package app.fragments;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.g_2;

import app.paywall.analytics.AnalyticsTracker;
import app.coroutine.DelegatingFunctionRef;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.viewmodel.BaseViewModel;

/**
 * A BaseViewModel class for manage states of ToolContainerFragment, and ToolFragment.
 */
public final class ToolViewModel extends BaseViewModel {

  public final AnalyticsTracker analytics;
  public final MutableStateFlow state;
  public final g_2 uiState;

  public ToolViewModel(final AnalyticsTracker analytics) {
    this.analytics = analytics;
    // Mask 31 defaults every value, so the initial state has all flags false and a DefaultAction
    // callback instead of null.
    this.state = FlowFactory.createStateFlow(new InteractionViewState(false, false, null, 31));
    this.uiState = d1_2.a(state, null, 3);
  }

  public static final void onStateHandled(ToolViewModel viewModel) {
    MutableStateFlow state = viewModel.state;
    Object current;
    do {
      current = state.getValue();
    } while (!state.compareAndSet(current, new InteractionViewState(false, false, null, 28)));
  }

  public final void requestCloseMusicPage() {
    MutableStateFlow state;
    Object current;
    do {
      state = this.state;
      current = state.getValue();
    } while (!state.compareAndSet(current, new InteractionViewState(false, true, new DelegatingFunctionRef(0, this,
        ToolViewModel.class, "onStateHandled", "onStateHandled()V", 0, 29), 13)));
  }

  public final void onToolSubmitClicked() {
    analytics.trackAction("redwood_toolbox_close_done", null);
    MutableStateFlow state;
    Object current;
    do {
      state = this.state;
      current = state.getValue();
    } while (!state.compareAndSet(current, new InteractionViewState(true, false, new StateHandledRef(0,
        this, ToolViewModel.class, "onStateHandled", "onStateHandled()V", 0, 0), 14)));
  }
}
