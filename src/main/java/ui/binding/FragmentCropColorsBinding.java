/*
 * Binds a colour-adjustment layout. inflate turns the layout resource into views, bind looks up
 * ten child views by id and stops at the first one that is absent, and the resulting object keeps
 * them as public final fields with the layout's root behind getRoot. A separate six-argument
 * constructor builds the object from the three seek bars and their value texts alone, leaving the
 * other views null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_crop_colors.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentCropColorsBinding implements ViewBinding {
    /**
     * Set to the inflated layout's root only through bind and the long constructor; the short
     * constructor puts the brightness bar here.
     */
    @NonNull
    public final View rootView;

    public final SeekBar brightnessSeekBar;

    public final TextView brightnessValueTV;

    public final SeekBar contrastSeekBar;

    public final TextView contrastValueTV;

    public final SeekBar saturationSeekBar;

    public final TextView saturationValueTV;

    /**
     * Set only by the long constructor, along with brightnessText, contrastText and
     * saturationText; the short constructor leaves all four null.
     */
    public final FrameLayout view;

    public final View brightnessText;

    public final View contrastText;

    public final View saturationText;

    /**
     * Takes the six bar and value views. rootView becomes brightnessSeekBar itself, so getRoot
     * returns that bar, while view and the three label views stay null.
     */
    public FragmentCropColorsBinding(SeekBar brightnessSeekBar,
            TextView brightnessValueTV,
            SeekBar contrastSeekBar,
            TextView contrastValueTV,
            SeekBar saturationSeekBar,
            TextView saturationValueTV) {
        this.rootView = brightnessSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.brightnessValueTV = brightnessValueTV;
        this.contrastSeekBar = contrastSeekBar;
        this.contrastValueTV = contrastValueTV;
        this.saturationSeekBar = saturationSeekBar;
        this.saturationValueTV = saturationValueTV;
        this.view = null;
        this.brightnessText = null;
        this.contrastText = null;
        this.saturationText = null;
    }

    /**
     * Stores each argument unchanged; bind calls this one only after all ten views have been
     * found, so on that path no field is null.
     */
    public FragmentCropColorsBinding(View rootView,
            SeekBar brightnessSeekBar,
            TextView brightnessValueTV,
            SeekBar contrastSeekBar,
            TextView contrastValueTV,
            SeekBar saturationSeekBar,
            TextView saturationValueTV,
            FrameLayout view,
            View brightnessText,
            View contrastText,
            View saturationText) {
        this.rootView = rootView;
        this.brightnessSeekBar = brightnessSeekBar;
        this.brightnessValueTV = brightnessValueTV;
        this.contrastSeekBar = contrastSeekBar;
        this.contrastValueTV = contrastValueTV;
        this.saturationSeekBar = saturationSeekBar;
        this.saturationValueTV = saturationValueTV;
        this.view = view;
        this.brightnessText = brightnessText;
        this.contrastText = contrastText;
        this.saturationText = saturationText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static FragmentCropColorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static FragmentCropColorsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when the caller wants to attach: with true, LayoutInflater
        // would return the parent rather than the layout's root, and bind would then search from
        // the parent. Passing parent still lets the root's layout params be generated for it.
        View root = inflater.inflate(R.layout.fragment_crop_colors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCropColorsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. When a lookup returns null, the labelled block is left
        // with id still set to that view's id, so the message after the block names it. Lookups
        // run in a fixed order, so if both contrastSeekBar and saturationText are absent, only
        // contrastSeekBar is reported.
        int id;
        missingId: {
            id = R.id.brightnessSeekBar;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. A root that is not a ViewGroup finds nothing, so bind throws on
            // brightnessSeekBar.
            SeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSeekBar == null) {
                break missingId;
            }

            id = R.id.brightnessValueTV;
            TextView brightnessValueTV = ViewBindings.findChildViewById(rootView, id);
            if (brightnessValueTV == null) {
                break missingId;
            }

            id = R.id.contrastSeekBar;
            SeekBar contrastSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (contrastSeekBar == null) {
                break missingId;
            }

            id = R.id.contrastValueTV;
            TextView contrastValueTV = ViewBindings.findChildViewById(rootView, id);
            if (contrastValueTV == null) {
                break missingId;
            }

            id = R.id.saturationSeekBar;
            SeekBar saturationSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (saturationSeekBar == null) {
                break missingId;
            }

            id = R.id.saturationValueTV;
            TextView saturationValueTV = ViewBindings.findChildViewById(rootView, id);
            if (saturationValueTV == null) {
                break missingId;
            }

            id = R.id.view;
            FrameLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.brightnessText;
            View brightnessText = ViewBindings.findChildViewById(rootView, id);
            if (brightnessText == null) {
                break missingId;
            }

            id = R.id.contrastText;
            View contrastText = ViewBindings.findChildViewById(rootView, id);
            if (contrastText == null) {
                break missingId;
            }

            id = R.id.saturationText;
            View saturationText = ViewBindings.findChildViewById(rootView, id);
            if (saturationText == null) {
                break missingId;
            }

            // Reached only when all ten views were found.
            return new FragmentCropColorsBinding(rootView, brightnessSeekBar, brightnessValueTV, contrastSeekBar, contrastValueTV, saturationSeekBar, saturationValueTV, view, brightnessText, contrastText, saturationText);
        }
        // getResourceName gives the full package:type/entry name, so the message ends in id/
        // followed by the missing view's id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
