/*
 * Builds the starting TtsViewState from GenerationSettings, using "" for a null text or tone and
 * 1.0 for a null speed, and then starts work in the view model's coroutine scope. The user session
 * flow and the billing purchase flow are each collected through a TrimFlowCollector, with a lambda
 * bound to this view model.
 */
package app.editor.player;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import app.api.ApiClient;
import app.billing.BillingManager;
import app.coroutine.CoroutineLambda;
import app.generation.target.GenerationSettings;
import app.media5.TaggedDispatcher;
import app.network.AppSettings;
import app.paywall.analytics.AnalyticsTracker;
import app.resource.ResourceHandle;
import app.network2.SharedAccess;
import app.network2.UserSessionManager;
import app.flow3.SubscriptionRepository;
import app.task.TrimFlowCollector;

import tts.models.ToneModel;

public final class EditorSettingsViewModel extends BaseMviViewModel {
    public final ApiClient userPrefs;
    public final ResourceHandle featureFlags;
    public final SharedAccess projectRepository;
    public final SubscriptionRepository remoteConfig;
    public final UserSessionManager userSessionManager;
    public final AppSettings analytics;
    public final AnalyticsTracker settingsRepository;
    public final GenerationSettings projectSettings;

    public EditorSettingsViewModel(ApiClient userPrefs, ResourceHandle featureFlags, SharedAccess projectRepository, SubscriptionRepository remoteConfig, UserSessionManager userSessionManager, AppSettings analytics, AnalyticsTracker settingsRepository, GenerationSettings projectSettings, BillingManager billingManager) {
        // The voice is passed twice, and the tone becomes a ToneModel with id -1 named "Default".
        // The offered speeds run from 0.5 to 2.0 in steps of 0.25, giving seven values.
        super(new TtsViewState(orEmpty(projectSettings.getText()), projectSettings.getVoice(), projectSettings.getVoice(), orDefaultSpeed(projectSettings.getSpeed()), new ToneModel(-1, "Default", orEmpty(projectSettings.getTone())), mh0.l.K(new Float[]{Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f), Float.valueOf(1.25f), Float.valueOf(1.5f), Float.valueOf(1.75f), Float.valueOf(2.0f)}), null, false, mh0.r_2.g, false, false), new TaggedDispatcher(1));

        this.userPrefs = userPrefs;
        this.featureFlags = featureFlags;
        this.projectRepository = projectRepository;
        this.remoteConfig = remoteConfig;
        this.userSessionManager = userSessionManager;
        this.analytics = analytics;
        this.settingsRepository = settingsRepository;
        this.projectSettings = projectSettings;

        // Starts CoroutineLambda case 3 with this view model before the two flows below are set
        // up.
        mi0.a0_2.A(getCoroutineScope(), null, null, new CoroutineLambda(this, null, 3), 3);
        pi0.o_2.C(new TrimFlowCollector(userSessionManager.userFlow, 20, new SuspendActionLambda(this, null, 0)), getCoroutineScope());
        pi0.o_2.C(new TrimFlowCollector(billingManager.purchaseFlow, 20, new MultiStateLambda(this, null, 0)), getCoroutineScope());
    }

    /**
     * Used for both text and tone, so the state never holds null for them.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * A null speed becomes 1.0, which is one of the seven offered speeds.
     */
    private static float orDefaultSpeed(Float value) {
        return value != null ? value.floatValue() : 1.0F;
    }
}
