/*
 * Fragment callbacks selected by tag. Tag 0 resolves the screen mode from the fragment's
 * arguments. Tag 1 navigates back through the host activity's navigator. Every other tag invokes
 * the fragment's onBackPressed. Each returns its result as Object, either a QuaveRioMode or Unit.
 */
package app.peltelin;

import android.os.Bundle;

import app.genai.ui.GenAiComposables;
import com.lanrovo.feature.quaverio.QuaveRioFragment;
import com.lanrovo.feature.quaverio.model.QuaveRioMode;
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute;

import functions.ActionCallback;

import lang.Unit;

import shared.HostActivity;
import shared.HostNavigator;

// Shared lambda class; tag selects which body runs.
public final class QuaveRioLambda implements ActionCallback {
    public final int tag;
    public final QuaveRioFragment fragment;

    public QuaveRioLambda(QuaveRioFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                {
                    // Falls back to QuaveRioMode.defaultMode in three cases: there is no arguments
                    // bundle, no QuaveRioRoute is stored under fragment_mode_key, or the route's
                    // mode is null.
                    Bundle bundle = fragment.arguments;
                    QuaveRioMode mode;
                    if (bundle != null) {
                        QuaveRioRoute quaveRioRoute = (QuaveRioRoute) GenAiComposables.getParcelableCompat(bundle, "fragment_mode_key", QuaveRioRoute.class);
                        if (quaveRioRoute != null) {
                            mode = quaveRioRoute.getMode();
                        } else {
                            mode = null;
                        }
                        if (mode != null) {
                            return mode;
                        }
                    }
                    mode = QuaveRioMode.defaultMode;
                    return mode;
                }
            case 1:
                {
                    HostActivity hostActivity = fragment.getHostActivity();
                    // Returns Unit without navigating when the fragment has no host activity or
                    // the activity has no navigator.
                    if (hostActivity != null) {
                        HostNavigator navigator = hostActivity.getNavigator();
                        if (navigator != null) {
                            navigator.navigateBack();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // QuaveRioContent builds this with tag 2 as the screen's back callback.
                    fragment.onBackPressed.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
