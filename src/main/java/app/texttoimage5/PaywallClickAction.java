/*
 * Builds a no-argument click callback over a TextToImagePresenter and a TextToImageViewModel. Both
 * branches refresh the presenter first; kind 0 then starts a PaywallCheck coroutine, and any other
 * kind sends an OpenPaywall event carrying analytics data.
 */
package app.texttoimage5;

import app.analytics.AnalyticsData;
import app.analytics.ReasonInfo;
import app.analytics.SourceInfo;
import app.analytics.ToolInfo;
import app.coroutines.CoroutineLauncher;
import app.texttoimage.flow.PaywallCheck;
import app.texttoimage.flow.TextToImageViewModel;
import app.texttoimage2.TextToImagePresenter;
import app.textimage.state.OpenPaywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaywallClickAction implements Function0 {
    public final int kind;
    public final TextToImagePresenter presenter;
    public final TextToImageViewModel viewModel;

    public PaywallClickAction(TextToImagePresenter textToImagePresenter, TextToImageViewModel textToImageViewModel, int i) {
        this.kind = i;
        this.presenter = textToImagePresenter;
        this.viewModel = textToImageViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.presenter.refresh();
                TextToImageViewModel textToImageViewModel = this.viewModel;
                // The check runs as a coroutine on the view model's scope, so invoke returns
                // before it finishes.
                CoroutineLauncher.launch(textToImageViewModel.getViewModelScope(), null, null, new PaywallCheck(textToImageViewModel, null, 1), 3);
                break;
            default:
                this.presenter.refresh();
                TextToImageViewModel textToImageViewModel2 = this.viewModel;
                // The analytics source depends on the view model's mode at click time; the tool
                // and reason are fixed to TEXT_TO_IMAGE and REFILL.
                SourceInfo paywallAnalyticsSource = textToImageViewModel2.mode.getPaywallAnalyticsSource();
                textToImageViewModel2.sendEvent(new OpenPaywall(new AnalyticsData(paywallAnalyticsSource, ToolInfo.TEXT_TO_IMAGE, ReasonInfo.REFILL)));
                break;
        }
        return Unit.INSTANCE;
    }
}
