/*
 * Runs one editor-screen action against a given EditorActivity as a no-argument callback, with the
 * action chosen by the index fixed at construction. Most branches perform a side effect and return
 * Unit.INSTANCE: finishing the activity, opening a premium, paywall or sign-in screen, or
 * launching a project sync. Index 0 instead returns a configured transition. Indices outside 0 to
 * 8 fall through to finishing the activity.
 */
package app.editor;

import android.content.Intent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import app.analytics.AnalyticsData;
import app.analytics.ReasonInfo;
import app.analytics.SourceInfo;
import app.core.LazySerializer;
import app.core.Unit;
import app.editor.project.UserProjectMetaDataDefaults;
import app.functions.Function0;
import app.launch.CoroutineLauncher;
import app.paywall.AlertConfig;
import app.paywall.PaywallDialogFactory;
import app.paywall.PremiumLauncher;
import app.paywall.impl.PaywallDialog;
import app.paywall.impl.PaywallLauncher;
import app.stock.MutableStateFlow;
import app.transition.AutoTransition;
import com.lanrovo.auth.AuthActivity;
import com.lanrovo.videoeditor.ui.EditorActivity;
import com.lanrovo.jalvomex.R;

public final /* synthetic */ class EditorAction implements Function0 {
    /**
     * Set once at construction and read on every invoke, so an instance repeats the same action
     * each time it is called.
     */
    public final /* synthetic */ int actionIndex;
    public final /* synthetic */ EditorActivity activity;

    public /* synthetic */ EditorAction(EditorActivity editorActivity, int i) {
        this.actionIndex = i;
        this.activity = editorActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final EditorActivity editorActivity = this.activity;
        switch (this.actionIndex) {
            case 0:
                int i = EditorActivity.ZERO_INT;
                // Builds a 225 ms accelerate-decelerate AutoTransition limited to the editor,
                // controls and content panels of the activity's binding. It returns the transition
                // rather than starting it, so the caller decides when a layout change is animated.
                AutoTransition autoTransition = new AutoTransition();
                autoTransition.setDuration(225L);
                autoTransition.setInterpolator(new AccelerateDecelerateInterpolator());
                autoTransition.addTarget(editorActivity.getBinding().editorPanel);
                autoTransition.addTarget(editorActivity.getBinding().controlsPanel);
                autoTransition.addTarget(editorActivity.getBinding().contentPanel);
                return autoTransition;
            case 1:
                int i1 = EditorActivity.ZERO_INT;
                PremiumLauncher premiumLauncher = (PremiumLauncher) ((LazySerializer) editorActivity.premiumLazy).getValue();
                // Premium screen analytics are tagged with the template editor as source and the
                // blocked-country reason.
                AnalyticsData analyticsData = new AnalyticsData(SourceInfo.TEMPLATE_EDITOR, null, ReasonInfo.BLOCKED_COUNTRY, 2);
                PremiumLauncher.startPremiumActivity(premiumLauncher, editorActivity, null, null, null, null, null, analyticsData, 62);
                return unit;
            case 2:
                int i2 = EditorActivity.ZERO_INT;
                ProjectScenesViewModel viewModel = editorActivity.getViewModel();
                MutableStateFlow mutableStateFlow = viewModel.stateHolder.stateFlow;
                mutableStateFlow.getClass();
                // compareAndSet writes the defaults only when the current state is null, so
                // existing project metadata is kept. The sync coroutine is launched in either
                // case.
                mutableStateFlow.compareAndSet(null, UserProjectMetaDataDefaults.INSTANCE);
                CoroutineLauncher.launch(new EditorSyncLambda(viewModel, null, 2));
                return unit;
            case 3:
                int i3 = EditorActivity.ZERO_INT;
                editorActivity.finish();
                return unit;
            case 4:
                int i4 = EditorActivity.ZERO_INT;
                ProjectScenesViewModel viewModel2 = editorActivity.getViewModel();
                viewModel2.getClass();
                // Same sync launch as index 2, but without seeding default metadata first.
                CoroutineLauncher.launch(new EditorSyncLambda(viewModel2, null, 2));
                return unit;
            case 5:
                int i5 = EditorActivity.ZERO_INT;
                ((PaywallDialog) (PaywallDialogFactory) ((LazySerializer) editorActivity.toolbarLazy).getValue()).show(editorActivity);
                return unit;
            case 6:
                int i6 = EditorActivity.ZERO_INT;
                PaywallLauncher paywallLauncher = (PaywallLauncher) ((AlertConfig) ((LazySerializer) editorActivity.actionsLazy).getValue());
                paywallLauncher.getClass();
                // Starts AuthActivity from this activity with no options bundle.
                editorActivity.startActivity(new Intent(editorActivity, (Class<?>) AuthActivity.class), null);
                return unit;
            case 7:
                int i7 = EditorActivity.ZERO_INT;
                editorActivity.finish();
                // Closes the screen and shows the generic error message as a short toast (duration
                // 0 is LENGTH_SHORT).
                Toast.makeText(editorActivity, R.string.general_somethingWrong, 0).show();
                return unit;
            case 8:
                // Hands off to the activity's own finish-or-go-back logic instead of finishing
                // directly.
                EditorActivity.finishOrGoBack(editorActivity);
                return unit;
            default:
                int i9 = EditorActivity.ZERO_INT;
                editorActivity.finish();
                return unit;
        }
    }
}
