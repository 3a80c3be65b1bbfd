/*
 * One ActionCallback type serves nine editor-screen actions, picked by the kind fixed at
 * construction, and invoke switches on that kind against the held EditorActivity. Kind 0 builds
 * and returns a transition object. Every other kind performs a side effect, such as navigating,
 * finishing, launching view model work or showing a toast, and returns Unit.INSTANCE. Values
 * outside 0–8 fall through to the default branch.
 */
package app.editor.callbacks2;

import android.content.Intent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import app.analytics.SourceInfo;
import app.analytics.SourceReason;
import app.analytics.SourceScreen;
import app.concurrency.CoroutineLauncher;
import app.core.Unit;
import app.flow.SharedState;
import app.functions.ActionCallback;
import app.navigation.api.PaywallNavigator;
import app.navigation.impl.AuthNavigatorImpl;
import app.navigation.impl.MainNavigatorImpl;
import app.project.sync2.Effect;
import app.transition.ViewTransition;

import com.lanrovo.auth.AuthActivity;
import com.lanrovo.videoeditor.ui.EditorActivity;
import com.lanrovo.jalvomex.R;

public final class EditorActionRunner implements ActionCallback {
    public final int kind;
    public final EditorActivity activity;

    public EditorActionRunner(EditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        EditorActivity editorActivity = this.activity;
        // Kind 3 and any unlisted kind only finish the activity. Kind 7 also shows an error toast
        // after finishing.
        switch (i) {
            case 0: {
                int stable = EditorActivity.$stable;
                // The transition is returned without being started, so the caller decides when to
                // run it.
                ViewTransition transition = new ViewTransition();
                // 225 ms with ease-in-out motion, applied together to the toolbar, bottom menu and
                // container views.
                transition.setDuration(225L);
                transition.setInterpolator(new AccelerateDecelerateInterpolator());
                transition.addTarget(editorActivity.getBinding().toolbar);
                transition.addTarget(editorActivity.getBinding().bottomMenu);
                transition.addTarget(editorActivity.getBinding().container);
                return transition;
            }
            case 1: {
                int stable = EditorActivity.$stable;
                // Opens the paywall with a SourceInfo that names the template editor screen and
                // the blocked-country reason. All remaining arguments are passed as given.
                PaywallNavigator.open((PaywallNavigator) editorActivity.paywallNavigator.getValue(), editorActivity, null, null, null, null, null,
                        new SourceInfo(SourceScreen.TEMPLATE_EDITOR, null, SourceReason.BLOCKED_COUNTRY, 2), 62);
                return unit;
            }
            case 2: {
                int stable = EditorActivity.$stable;
                TrimViewModel viewModel = editorActivity.getViewModel();
                // Case 2 resets the project editor effects to Effect.DEFAULT before launching the
                // same ScreenProvider work as case 4. Case 4 skips the reset.
                SharedState effects = viewModel.projectEditor.effects;
                effects.updateState(null, Effect.DEFAULT);
                CoroutineLauncher.launch(new ScreenProvider(viewModel, null, 2));
                return unit;
            }
            case 3: {
                int stable = EditorActivity.$stable;
                editorActivity.finish();
                return unit;
            }
            case 4: {
                int stable = EditorActivity.$stable;
                TrimViewModel viewModel = editorActivity.getViewModel();
                CoroutineLauncher.launch(new ScreenProvider(viewModel, null, 2));
                return unit;
            }
            case 5: {
                int stable = EditorActivity.$stable;
                ((MainNavigatorImpl) editorActivity.scenesBinding.getValue()).openMyVideos(editorActivity);
                return unit;
            }
            case 6: {
                int stable = EditorActivity.$stable;
                ((AuthNavigatorImpl) editorActivity.progressHolder.getValue()).getClass();
                editorActivity.startActivity(new Intent(editorActivity, AuthActivity.class), null);
                return unit;
            }
            case 7: {
                int stable = EditorActivity.$stable;
                editorActivity.finish();
                // Duration 0 is Toast.LENGTH_SHORT. Showing the toast after finish() still works
                // because the activity is only used here as a Context.
                Toast.makeText(editorActivity, R.string.general_somethingWrong, 0).show();
                return unit;
            }
            case 8:
                // Only case 8 hands the work to a static handler on the activity.
                EditorActivity.handleAction(editorActivity);
                return unit;
            default: {
                int stable = EditorActivity.$stable;
                editorActivity.finish();
                return unit;
            }
        }
    }
}
