/*
 * Click listener for a FontFragment whose action code, fixed at construction, picks what a click
 * does.
 */
package app.ui.dispatch;

import android.view.View;

import app.toolbox.FontStyle;
import app.paywall.PaywallLauncher;

import com.lanrovo.redwood.toolbox.fragment.FontFragment;

public final class FontClickListener implements View.OnClickListener {

    public final int action;
    public final FontFragment fragment;

    public FontClickListener(FontFragment fragment, int actionType) {
        this.action = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 launches the paywall with the fragment's l0() value, 1 selects the font library
        // tab, and any other value selects the uploaded tab.
        switch (action) {
            case 0:
                ((PaywallLauncher) ((fj0.h_2) this.fragment.paywallLauncher).getValue()).launch(this.fragment.l0());
                break;
            case 1:
                this.fragment.selectTab(FontStyle.FontLibrary);
                break;
            default:
                this.fragment.selectTab(FontStyle.Uploaded);
                break;
        }

    }
}
