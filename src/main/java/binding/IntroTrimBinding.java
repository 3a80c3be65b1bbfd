/*
 * inflate builds intro_trim's view tree and hands it to bind, which looks up twelve child views in
 * a fixed order, left through timelineImageView, and stops at the first absent one. Only when all
 * twelve are found does it build the binding, casting the root to LinearLayout; otherwise it
 * throws naming the missing id. The binding is then a plain holder of final fields that nothing
 * here changes.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.design.view.WaveView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/intro_trim.xml: one field a view of it, looked up by the view's id.
 */
public final class IntroTrimBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final ImageView left;

    public final ImageView right;

    public final View timelineBackground;

    public final LinearLayout caret;

    public final View backdrop;

    public final WaveView waveView;

    public final TextView centralBubble;

    public final View center;

    public final TextView tooltip;

    public final TextView leftBubble;

    public final ImageView shimmerView;

    public final ImageView timelineImageView;

    /**
     * The constructor stores the views as given and checks none; only bind guarantees they are
     * non-null.
     */
    public IntroTrimBinding(LinearLayout rootView,
            ImageView left,
            ImageView right,
            View timelineBackground,
            LinearLayout caret,
            View backdrop,
            WaveView waveView,
            TextView centralBubble,
            View center,
            TextView tooltip,
            TextView leftBubble,
            ImageView shimmerView,
            ImageView timelineImageView) {
        this.rootView = rootView;
        this.left = left;
        this.right = right;
        this.timelineBackground = timelineBackground;
        this.caret = caret;
        this.backdrop = backdrop;
        this.waveView = waveView;
        this.centralBubble = centralBubble;
        this.center = center;
        this.tooltip = tooltip;
        this.leftBubble = leftBubble;
        this.shimmerView = shimmerView;
        this.timelineImageView = timelineImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroTrimBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent nor attaching is used, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroTrimBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; the root is added to
        // parent below, and only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.intro_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static IntroTrimBinding bind(@NonNull View rootView) {
        // id keeps the id of the current lookup; a break leaves it at the one that failed, for the
        // message built below.
        int id;
        missingId: {
            // The order of these lookups decides which absent view is reported: if both caret and
            // tooltip are absent, only caret, the earlier one, is named.
            id = R.id.left;
            ImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.timelineBackground;
            View timelineBackground = ViewBindings.findChildViewById(rootView, id);
            if (timelineBackground == null) {
                break missingId;
            }

            id = R.id.caret;
            LinearLayout caret = ViewBindings.findChildViewById(rootView, id);
            if (caret == null) {
                break missingId;
            }

            id = R.id.backdrop;
            View backdrop = ViewBindings.findChildViewById(rootView, id);
            if (backdrop == null) {
                break missingId;
            }

            id = R.id.waveView;
            // findChildViewById's result is cast to the declared type, so a view with this id that
            // is not a WaveView fails with ClassCastException instead of the missing-view error.
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.centralBubble;
            TextView centralBubble = ViewBindings.findChildViewById(rootView, id);
            if (centralBubble == null) {
                break missingId;
            }

            id = R.id.center;
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.tooltip;
            TextView tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }

            id = R.id.leftBubble;
            TextView leftBubble = ViewBindings.findChildViewById(rootView, id);
            if (leftBubble == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ImageView shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.timelineImageView;
            ImageView timelineImageView = ViewBindings.findChildViewById(rootView, id);
            if (timelineImageView == null) {
                break missingId;
            }

            // Throws ClassCastException if intro_trim's root is not a LinearLayout; the arguments
            // follow the constructor's order, where several neighbours share a type and a swap
            // would still compile.
            return new IntroTrimBinding((LinearLayout) rootView, left, right, timelineBackground, caret, backdrop, waveView, centralBubble, center, tooltip, leftBubble, shimmerView, timelineImageView);
        }
        // getResourceName gives the package:id/name form, so for an absent tooltip the message
        // ends in :id/tooltip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
