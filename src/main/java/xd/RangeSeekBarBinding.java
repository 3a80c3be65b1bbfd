/*
 * Inflates or wraps the range seek bar layout and holds its LinearLayout root plus six child views
 * looked up by id. Both inflate overloads hand the new root to bind, which looks each id up in
 * turn. It builds the binding only when all six are found, and otherwise throws naming the first
 * id that was not found.
 */
package xd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/range_seek_bar.xml: one field a view of it, looked up by the view's id.
 */
public final class RangeSeekBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind passes this and the five fields below only as found, non-null views.
     */
    public final View leftThumb;

    public final View rightThumb;

    public final View rightSliderGrey;

    public final View rangSeekBarLayout;

    public final View backSlider;

    public final View leftSliderGrey;

    public RangeSeekBarBinding(LinearLayout rootView,
            View leftThumb,
            View rightThumb,
            View rightSliderGrey,
            View rangSeekBarLayout,
            View backSlider,
            View leftSliderGrey) {
        this.rootView = rootView;
        this.leftThumb = leftThumb;
        this.rightThumb = rightThumb;
        this.rightSliderGrey = rightSliderGrey;
        this.rangSeekBarLayout = rangSeekBarLayout;
        this.backSlider = backSlider;
        this.leftSliderGrey = leftSliderGrey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RangeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RangeSeekBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's root for bind. With attachToParent true, the parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.range_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static RangeSeekBarBinding bind(@NonNull View rootView) {
        // id always holds the id last looked up, so after a break it is the one that was missing.
        int id;
        // Any lookup that returns null breaks out of this labeled block to the throw; only a
        // complete set of views reaches the return.
        missingId: {
            // Lookups run in field order, so with both thumbs missing, leftThumb is the one
            // reported.
            id = R.id.leftThumb;
            View leftThumb = ViewBindings.findChildViewById(rootView, id);
            if (leftThumb == null) {
                break missingId;
            }

            id = R.id.rightThumb;
            View rightThumb = ViewBindings.findChildViewById(rootView, id);
            if (rightThumb == null) {
                break missingId;
            }

            id = R.id.rightSliderGrey;
            View rightSliderGrey = ViewBindings.findChildViewById(rootView, id);
            if (rightSliderGrey == null) {
                break missingId;
            }

            id = R.id.rangSeekBarLayout;
            View rangSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (rangSeekBarLayout == null) {
                break missingId;
            }

            id = R.id.backSlider;
            View backSlider = ViewBindings.findChildViewById(rootView, id);
            if (backSlider == null) {
                break missingId;
            }

            id = R.id.leftSliderGrey;
            View leftSliderGrey = ViewBindings.findChildViewById(rootView, id);
            if (leftSliderGrey == null) {
                break missingId;
            }

            return new RangeSeekBarBinding((LinearLayout) rootView, leftThumb, rightThumb, rightSliderGrey, rangSeekBarLayout, backSlider, leftSliderGrey);
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
