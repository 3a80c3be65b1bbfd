/*
 * Binds a LinearLayout root and two views under it, versionList and panel, both held as plain
 * View. inflate creates the layout, and bind checks both ids before building the instance.
 */
package mb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/template_preview_sub.xml: one field a view of it, looked up by the view's id.
 */
public final class TemplatePreviewSubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    public final View versionList;

    public final View panel;

    /**
     * Public and performs no lookup, so direct callers can pass null views; root is assigned from
     * rootView, so the two are one object.
     */
    public TemplatePreviewSubBinding(LinearLayout rootView,
            View versionList,
            View panel) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.versionList = versionList;
        this.panel = panel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplatePreviewSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplatePreviewSubBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.template_preview_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TemplatePreviewSubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // versionList is checked first, so with both views absent the message names
            // versionList.
            id = R.id.versionList;
            View versionList = ViewBindings.findChildViewById(rootView, id);
            if (versionList == null) {
                break missingId;
            }

            id = R.id.panel;
            View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even if both
            // ids were found.
            return new TemplatePreviewSubBinding((LinearLayout) rootView, versionList, panel);
        }
        // Reached only through a break, so id is the first missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
