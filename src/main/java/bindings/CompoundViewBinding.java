/*
 * Holds typed references to the views of an inflated compound_view layout, so callers can reach
 * them without their own id lookups. inflate builds the view tree and hands it to bind, which
 * looks up eight views by id below the root and creates a binding only when all of them are found.
 * A binding made by bind therefore has every field set. The two shorter constructors leave the
 * fields they do not take as null, so code holding such a binding must check before use. All
 * fields are final, so a binding never changes after it is built.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/compound_view.xml: one field a view of it, looked up by the view's id.
 */
public final class CompoundViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final TextView switchCircle;

    public final RelativeLayout switchLayout;

    public final LinearLayout all;

    public final ImageView allCheckbox;

    public final ImageView presetCheckbox;

    public final LinearLayout presets;

    public final ImageView templateCheckbox;

    public final LinearLayout templates;

    /**
     * Sets only the two switch views; all six list fields stay null.
     */
    public CompoundViewBinding(View rootView,
            TextView switchCircle,
            RelativeLayout switchLayout) {
        this.rootView = rootView;
        this.switchCircle = switchCircle;
        this.switchLayout = switchLayout;
        this.all = null;
        this.allCheckbox = null;
        this.presetCheckbox = null;
        this.presets = null;
        this.templateCheckbox = null;
        this.templates = null;
    }

    /**
     * Uses all as the root, so getRoot() and all return the same LinearLayout; both switch fields
     * stay null.
     */
    public CompoundViewBinding(LinearLayout all,
            ImageView allCheckbox,
            ImageView presetCheckbox,
            LinearLayout presets,
            ImageView templateCheckbox,
            LinearLayout templates) {
        this.rootView = all;
        this.switchCircle = null;
        this.switchLayout = null;
        this.all = all;
        this.allCheckbox = allCheckbox;
        this.presetCheckbox = presetCheckbox;
        this.presets = presets;
        this.templateCheckbox = templateCheckbox;
        this.templates = templates;
    }

    /**
     * Stores each argument as given, with no null checks; bind relies on having checked each view
     * itself before calling it.
     */
    public CompoundViewBinding(View rootView,
            TextView switchCircle,
            RelativeLayout switchLayout,
            LinearLayout all,
            ImageView allCheckbox,
            ImageView presetCheckbox,
            LinearLayout presets,
            ImageView templateCheckbox,
            LinearLayout templates) {
        this.rootView = rootView;
        this.switchCircle = switchCircle;
        this.switchLayout = switchLayout;
        this.all = all;
        this.allCheckbox = allCheckbox;
        this.presetCheckbox = presetCheckbox;
        this.presets = presets;
        this.templateCheckbox = templateCheckbox;
        this.templates = templates;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompoundViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompoundViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only to give the root its layout params; with false the inflater
        // returns the layout's own root rather than parent, so root stays the view bind needs.
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.compound_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CompoundViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that was not found:
        // if switchCircle is found and switchLayout is not, the message names switchLayout.
        int id;
        // Any failed lookup leaves this block with a single break, skipping the return and landing
        // on the error code below.
        missingId: {
            id = R.id.switchCircle;
            // The search covers only the views below rootView, never rootView itself, so a
            // rootView that is not a ViewGroup fails here at once. The generic result is cast when
            // it is assigned, so a view with this id but of another class throws
            // ClassCastException instead.
            TextView switchCircle = ViewBindings.findChildViewById(rootView, id);
            if (switchCircle == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.all;
            LinearLayout all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            id = R.id.all_checkbox;
            ImageView allCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (allCheckbox == null) {
                break missingId;
            }

            id = R.id.presetCheckbox;
            ImageView presetCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (presetCheckbox == null) {
                break missingId;
            }

            id = R.id.presets;
            LinearLayout presets = ViewBindings.findChildViewById(rootView, id);
            if (presets == null) {
                break missingId;
            }

            id = R.id.templateCheckbox;
            ImageView templateCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (templateCheckbox == null) {
                break missingId;
            }

            id = R.id.templates;
            LinearLayout templates = ViewBindings.findChildViewById(rootView, id);
            if (templates == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed, so every field of the result is
            // non-null. rootView is kept as a plain View and is not cast.
            return new CompoundViewBinding(rootView, switchCircle, switchLayout, all, allCheckbox, presetCheckbox, presets, templateCheckbox, templates);
        }
        // Turns the numeric id into its resource name so the message can be read; an id with no
        // name throws Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
