/*
 * MVI view model whose state is a TtsViewState seeded from the screen arguments. The constructor
 * hands the initial state and a MultiAdapter to BaseMviViewModel and stores eight collaborators.
 * It then passes ContinuationTask and MultiActionLambda, both bound to this, to a0_2.A with the
 * view-model scope. Finally it wraps the session's userState and the billing manager's
 * purchaseFlow each in a FlowBridge with its own handler lambda and hands each bridge to o_2.C
 * with the same scope.
 */
package app.upgrade;

import app.abtest.AbTestFlags;
import app.account2.ExamSource;
import app.account2.UserSessionManager;
import app.analytics.AnalyticsTracker;
import app.collect.ArrayUtils;
import app.collect.ClipMode;
import app.coroutine.MultiCaseSuspendLambda;
import app.editor.FlowBridge;
import app.editor.MultiActionLambda;
import app.editor.tasks.ScopedSuspendLambda;
import app.examrequest.ExamRequest;
import app.examstore.ExamRepository;
import app.jobs2.ContinuationTask;
import app.locale.LocaleManager;
import app.theme.ThemeStore;
import app.tts.TtsVoice;

import billing.BillingManager;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import lk0.a0_2;

import net.renvatec.MultiAdapter;

import app.stock.b1_2;

public final class UpgradeViewModel extends BaseMviViewModel {
    public final LocaleManager analyticsTracker;
    public final ExamRepository billingRepository;
    public final AnalyticsTracker paywallConfig;
    public final ExamSource subscriptionRepository;
    public final AbTestFlags resourceProvider;
    public final ThemeStore screenArgs;
    public final UserSessionManager sessionManager;
    public final ExamRequest userPrefs;

    public UpgradeViewModel(ExamRequest userPrefs, ExamRepository billingRepository, ExamSource subscriptionRepository, LocaleManager analyticsTracker, UserSessionManager sessionManager, AbTestFlags resourceProvider, AnalyticsTracker paywallConfig, ThemeStore screenArgs, BillingManager billingManager) {
        // initialState must be static because it runs inside the super call, before any field is
        // assigned; it reads only screenArgs.
        super(initialState(screenArgs), new MultiAdapter(16));
        this.userPrefs = userPrefs;
        this.billingRepository = billingRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.analyticsTracker = analyticsTracker;
        this.sessionManager = sessionManager;
        this.resourceProvider = resourceProvider;
        this.paywallConfig = paywallConfig;
        this.screenArgs = screenArgs;
        // These calls come after every field is assigned, so the lambdas that receive this can
        // already read all eight collaborators.
        a0_2.A(getViewModelScope(), null, null, new ContinuationTask(this, null, 24), 3);
        a0_2.A(getViewModelScope(), null, null, new MultiActionLambda(this, null, 13), 3);
        b1_2 userState = sessionManager.userState;
        ScopedSuspendLambda task = new ScopedSuspendLambda(this, null, 11);
        ok0.o_2.C(new FlowBridge(userState, 20, task), getViewModelScope());
        // Only purchaseFlow is taken from billingManager; the manager itself is not kept in a
        // field.
        FlowBridge purchaseFlow = billingManager.purchaseFlow;
        MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda(this, null, 14);
        ok0.o_2.C(new FlowBridge(purchaseFlow, 20, lambda), getViewModelScope());
    }

    // Builds the initial state from the screen arguments, falling back to defaults for missing values.
    private static TtsViewState initialState(ThemeStore screenArgs) {
        String text;
        Float speed;
        String voiceCode;
        // Example: with getText(), getSpeed() and getVoiceCode() all null, the state starts with
        // empty text, speed 1.0f and voice TtsVoice(-1, "Default", empty code). getLanguage()
        // fills two arguments with the same value. The speed choices run from 0.5 to 2.0 in steps
        // of 0.25, and the remaining arguments are null, false, ClipMode.NONE, false and false.
        return new TtsViewState((text = screenArgs.getText()) == null ? "" : text, screenArgs.getLanguage(), screenArgs.getLanguage(), (speed = screenArgs.getSpeed()) != null ? speed.floatValue() : 1.0f, new TtsVoice(-1, "Default", (voiceCode = screenArgs.getVoiceCode()) != null ? voiceCode : ""), ArrayUtils.asList(new Float[]{0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f}), null, false, ClipMode.NONE, false, false);
    }
}
