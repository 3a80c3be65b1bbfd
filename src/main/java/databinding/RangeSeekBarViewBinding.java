/*
 * inflate builds range_seek_bar_view and passes the root to bind, which looks up six views in a
 * fixed order and throws on the first one absent. Unlike the other bindings in this package, every
 * field is @NonNull and the constructor is private, so bind is the only way to get an instance and
 * every field of one is set. There is no single-argument inflate, so callers always give a parent,
 * possibly null, and the attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/range_seek_bar_view.xml, the views com.lanrovo.design.view.RangeSeekBar and its thumbs' touch listener use: the bar, its back slider, the two thumbs and the grey strips outside the range.
 */
public final class RangeSeekBarViewBinding implements ViewBinding {
    /**
     * Declared as View, and bind casts the root only to View, so any root class is accepted here.
     */
    @NonNull
    public final View rootView;

    /**
     * Typed as ConstraintLayout; bind fails with ClassCastException if the view under this id is
     * another class.
     */
    @NonNull
    public final ConstraintLayout rangSeekBarLayout;

    @NonNull
    public final View backSlider;

    @NonNull
    public final View leftSliderGrey;

    @NonNull
    public final View rightSliderGrey;

    @NonNull
    public final View leftThumb;

    @NonNull
    public final View rightThumb;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private RangeSeekBarViewBinding(@NonNull View rootView, @NonNull ConstraintLayout rangSeekBarLayout, @NonNull View backSlider, @NonNull View leftSliderGrey, @NonNull View rightSliderGrey, @NonNull View leftThumb, @NonNull View rightThumb) {
        this.rootView = rootView;
        this.rangSeekBarLayout = rangSeekBarLayout;
        this.backSlider = backSlider;
        this.leftSliderGrey = leftSliderGrey;
        this.rightSliderGrey = rightSliderGrey;
        this.leftThumb = leftThumb;
        this.rightThumb = rightThumb;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The only inflate form; pass a null parent and false to inflate without a parent.
     */
    @NonNull
    public static RangeSeekBarViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so bind always receives the
        // layout's own root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.range_seek_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static RangeSeekBarViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id naming that view; with the layout, back slider and
        // leftSliderGrey present but rightSliderGrey absent, the exception names rightSliderGrey
        // and the thumbs are never looked up.
        missingId: {
            id = R.id.rangSeekBarLayout;
            ConstraintLayout rangSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.rightSliderGrey;
            View rightSliderGrey = ViewBindings.findChildViewById(rootView, id);
            if (rightSliderGrey == null) {
                break missingId;
            }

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

            return new RangeSeekBarViewBinding((View) rootView, rangSeekBarLayout, backSlider, leftSliderGrey, rightSliderGrey, leftThumb, rightThumb);
        }
        // Resolves the failing id to its resource name and throws in one expression, with the same
        // message text as the other bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
