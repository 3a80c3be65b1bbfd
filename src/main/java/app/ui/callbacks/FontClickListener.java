/*
 * Click handler bound to a FontFragment. Its index chooses between starting authentication and
 * switching the fragment to a font list type.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import kotlin.Lazy;
import app.navigation.api.AuthNavigation;
import app.navigation3.AuthNavigator;

import com.lanrovo.redwood.toolbox.fragment.FontFragment;

import fonts.FontType;

public final class FontClickListener implements View.OnClickListener {
    public final int index;
    public final FontFragment fragment;

    public FontClickListener(FontFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            // Index 0 resolves the AuthNavigation from the fragment's lazy holder, casts it to
            // AuthNavigator and launches auth with the fragment's context.
            case 0:
                Lazy lazyHolder = this.fragment.getLazyHolder();
                AuthNavigation authNav = (AuthNavigation) lazyHolder.getValue();
                Context context = this.fragment.requireContext();
                ((AuthNavigator) authNav).launchAuth(context);
                break;
            case 1:
                this.fragment.onStatusChanged(FontType.FontLibrary);
                break;
            // Any index other than 0 or 1 selects Uploaded.
            default:
                this.fragment.onStatusChanged(FontType.Uploaded);
                break;
        }
    }
}
