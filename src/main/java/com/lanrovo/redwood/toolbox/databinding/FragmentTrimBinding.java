/*
 * Holds the trim page's views as final fields set once by the constructor; the class has no
 * inflate or bind, so the caller supplies each view, and getRoot gives ViewBinding the constraint
 * layout passed in.
 */
package com.lanrovo.redwood.toolbox.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanrovo.redwood.toolbox.view.TrimView;

/**
 * Binds res/layout/fragment_trim.xml (TrimFragment): the trim view, the lengths (one second, the
 * original, three tenths, a tenth), the length kept (seconds) and the typed length's button.
 */
public final class FragmentTrimBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView customSecond;
    public final TextView oneSecond;
    public final TextView orignial;
    public final TextView seconds;
    public final TrimView trimView;
    public final TextView zeroOneSecond;
    public final TextView zeroThreeSecond;

    /**
     * Parameters follow the fields' alphabetical order; five of them are TextViews, so oneSecond,
     * orignial, seconds, zeroOneSecond and zeroThreeSecond passed in another order still compile
     * but bind the wrong views.
     */
    public FragmentTrimBinding(ConstraintLayout rootView, ImageView customSecond, TextView oneSecond,
            TextView orignial, TextView seconds, TrimView trimView, TextView zeroOneSecond, TextView zeroThreeSecond) {
        this.rootView = rootView;
        this.customSecond = customSecond;
        this.oneSecond = oneSecond;
        this.orignial = orignial;
        this.seconds = seconds;
        this.trimView = trimView;
        this.zeroOneSecond = zeroOneSecond;
        this.zeroThreeSecond = zeroThreeSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
