/*
 * Runs one of three fragment actions on invoke, picked by variant. Variant 0 reads the
 * TextToImageMode argument and variant 1 closes the host activity's action bar. Any other value
 * runs the fragment's navigation callback.
 */
package app.texttoimage.ui;

import android.os.Bundle;

import app.fragmenthost.HostActivity;
import app.fragmenthost.SupportActionBar;
import app.genai.ui.GenAiComposables;

import com.lanrovo.feature.texttoimage.TextToImageFragment;
import com.lanrovo.feature.texttoimage.model.TextToImageMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextToImageAction implements Function0 {
    public final int variant;
    public final TextToImageFragment fragment;

    public TextToImageAction(TextToImageFragment textToImageFragment, int i) {
        this.variant = i;
        this.fragment = textToImageFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        TextToImageFragment textToImageFragment = this.fragment;
        switch (i) {
            case 0:
                Bundle bundle = textToImageFragment.arguments;
                // Returns null when the fragment has no arguments bundle; otherwise the value
                // stored under fragment_mode_key is cast to TextToImageMode.
                if (bundle != null) {
                    TextToImageMode.Companion.getClass();
                    return (TextToImageMode) GenAiComposables.getParcelableCompat(bundle, "fragment_mode_key", TextToImageMode.class);
                }
                return null;
            case 1:
                HostActivity hostActivity = textToImageFragment.getHostActivity();
                // Either the host activity or its action bar may be absent; in that case there is
                // nothing to close and the result is still Unit.
                if (hostActivity != null) {
                    SupportActionBar actionBar = hostActivity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.close();
                    }
                }
                return Unit.INSTANCE;
            default:
                // TextToImageComposable builds this branch with variant 2 and passes it to the
                // screen as its action.
                textToImageFragment.navigationCallback.invoke();
                return Unit.INSTANCE;
        }
    }
}
