/*
 * bind looks up nine views in the field order: the all row with its checkbox and text, then the
 * preset checkbox and text before their presets row, then the template checkbox and text before
 * their templates row. It stops at the first absent id and throws naming it; otherwise it casts
 * the root to LinearLayout and builds the binding. inflate only builds the view tree and hands it
 * to bind.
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
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/template_type_view.xml: one field a view of it, looked up by the view's id.
 */
public final class TemplateTypeViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final LinearLayout all;

    public final ImageView allCheckbox;

    public final TextView allText;

    public final ImageView presetCheckbox;

    public final TextView presetText;

    public final LinearLayout presets;

    public final ImageView templateCheckbox;

    public final TextView templateText;

    public final LinearLayout templates;

    public TemplateTypeViewBinding(LinearLayout rootView,
            LinearLayout all,
            ImageView allCheckbox,
            TextView allText,
            ImageView presetCheckbox,
            TextView presetText,
            LinearLayout presets,
            ImageView templateCheckbox,
            TextView templateText,
            LinearLayout templates) {
        this.rootView = rootView;
        this.all = all;
        this.allCheckbox = allCheckbox;
        this.allText = allText;
        this.presetCheckbox = presetCheckbox;
        this.presetText = presetText;
        this.presets = presets;
        this.templateCheckbox = templateCheckbox;
        this.templateText = templateText;
        this.templates = templates;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateTypeViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the addView below attaches the root only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.template_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TemplateTypeViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, left at the failing one after a break: with all,
        // all_checkbox and all_text found but presetCheckbox absent, the message names
        // presetCheckbox.
        int id;
        missingId: {
            id = R.id.all;
            LinearLayout all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            // The ids mix underscores (all_checkbox, all_text, preset_text, template_text) with
            // camel case (presetCheckbox, templateCheckbox), so a field's name does not always
            // match its id and a rename in the layout must be matched here.
            id = R.id.all_checkbox;
            ImageView allCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (allCheckbox == null) {
                break missingId;
            }

            id = R.id.all_text;
            TextView allText = ViewBindings.findChildViewById(rootView, id);
            if (allText == null) {
                break missingId;
            }

            id = R.id.presetCheckbox;
            ImageView presetCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (presetCheckbox == null) {
                break missingId;
            }

            id = R.id.preset_text;
            TextView presetText = ViewBindings.findChildViewById(rootView, id);
            if (presetText == null) {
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

            id = R.id.template_text;
            TextView templateText = ViewBindings.findChildViewById(rootView, id);
            if (templateText == null) {
                break missingId;
            }

            id = R.id.templates;
            LinearLayout templates = ViewBindings.findChildViewById(rootView, id);
            if (templates == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout; the arguments
            // follow the constructor's order, and since neighbours share types a swapped pair
            // would still compile.
            return new TemplateTypeViewBinding((LinearLayout) rootView, all, allCheckbox, allText, presetCheckbox, presetText, presets, templateCheckbox, templateText, templates);
        }
        // The resource name, in package:id/name form, is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
