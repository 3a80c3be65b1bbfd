/*
 * Zero-argument action bound to a TTSFragment. Variant 0 starts WebViewsActivity with the
 * more_page_key extra set to "Help and Support". Any other variant gets the PaywallHandler from
 * the fragment's lazy holder and launches it with the fragment's context. Both paths return Unit.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;

import com.lanrovo.feature.tts.TTSFragment;
import com.lanrovo.myprofile.ui.WebViewsActivity;

import app.paywall.PaywallHandler;
import app.paywall.launcher.PaywallLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TtsHelpAction implements Function0 {
    public final int variant;

    public final TTSFragment fragment;

    public TtsHelpAction(TTSFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                TTSFragment helpHost = this.fragment;
                o6.e0_2 activity = helpHost.j0();
                // The intent targets WebViewsActivity by class, and the extra tells it which page
                // to show.
                Intent intent = new Intent(activity, (Class<?>) WebViewsActivity.class);
                intent.putExtra("more_page_key", "Help and Support");
                helpHost.u0(intent);
                break;
            default:
                TTSFragment paywallHost = this.fragment;
                // The handler is cast to PaywallLauncher to call launch, so a handler of any other
                // type throws ClassCastException.
                PaywallHandler paywallHandler = (PaywallHandler) ((fj0.h_2) paywallHost.paywallLazy).getValue();
                Context context = paywallHost.l0();
                ((PaywallLauncher) paywallHandler).launch(context);
                break;
        }
        return Unit.INSTANCE;
    }
}
