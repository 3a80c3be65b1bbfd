/*
 * Binds six views found under a given root and keeps the root itself typed only as View: two
 * ConstraintLayouts, two TextViews, a divider View and a RecyclerView.
 * ActivityTemplatePreviewBinding.bind calls this bind on its subBinding view. This bind builds the
 * instance through the constructor that takes the root separately, while the other constructor
 * uses chooseTemplVersionLayout as the root instead.
 */
package mb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/template_preview_sub_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class TemplatePreviewSubLayoutBinding implements ViewBinding {
    /**
     * Typed View rather than a layout class, so no cast is needed and any view can be the root.
     */
    @NonNull
    public final View rootView;

    public final ConstraintLayout chooseTemplVersionLayout;

    public final TextView cencelBtnTemplVersion;

    public final ConstraintLayout chooseTemplVersionLayout2;

    public final View divider1;

    public final TextView templVersionLabel;

    public final RecyclerView templVersionRecyclerView;

    /**
     * Uses chooseTemplVersionLayout as rootView, so getRoot returns that view and not an outer
     * one; bind does not call this constructor.
     */
    public TemplatePreviewSubLayoutBinding(ConstraintLayout chooseTemplVersionLayout,
            TextView cencelBtnTemplVersion,
            ConstraintLayout chooseTemplVersionLayout2,
            View divider1,
            TextView templVersionLabel,
            RecyclerView templVersionRecyclerView) {
        this.rootView = chooseTemplVersionLayout;
        this.chooseTemplVersionLayout = chooseTemplVersionLayout;
        this.cencelBtnTemplVersion = cencelBtnTemplVersion;
        this.chooseTemplVersionLayout2 = chooseTemplVersionLayout2;
        this.divider1 = divider1;
        this.templVersionLabel = templVersionLabel;
        this.templVersionRecyclerView = templVersionRecyclerView;
    }

    /**
     * The constructor that bind calls, keeping the view bind was given as the root, apart from the
     * six children.
     */
    public TemplatePreviewSubLayoutBinding(View rootView,
            ConstraintLayout chooseTemplVersionLayout,
            TextView cencelBtnTemplVersion,
            ConstraintLayout chooseTemplVersionLayout2,
            View divider1,
            TextView templVersionLabel,
            RecyclerView templVersionRecyclerView) {
        this.rootView = rootView;
        this.chooseTemplVersionLayout = chooseTemplVersionLayout;
        this.cencelBtnTemplVersion = cencelBtnTemplVersion;
        this.chooseTemplVersionLayout2 = chooseTemplVersionLayout2;
        this.divider1 = divider1;
        this.templVersionLabel = templVersionLabel;
        this.templVersionRecyclerView = templVersionRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static TemplatePreviewSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplatePreviewSubLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so bind gets the layout's root; inflate
        // with true would return parent. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.template_preview_sub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TemplatePreviewSubLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Searched under rootView like the rest, so chooseTemplVersionLayout must be a
            // descendant of the root, not the root view itself.
            id = R.id.chooseTemplVersionLayout;
            ConstraintLayout chooseTemplVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseTemplVersionLayout == null) {
                break missingId;
            }

            id = R.id.cencelBtnTemplVersion;
            TextView cencelBtnTemplVersion = ViewBindings.findChildViewById(rootView, id);
            if (cencelBtnTemplVersion == null) {
                break missingId;
            }

            id = R.id.chooseTemplVersionLayout2;
            ConstraintLayout chooseTemplVersionLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (chooseTemplVersionLayout2 == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.templVersionLabel;
            TextView templVersionLabel = ViewBindings.findChildViewById(rootView, id);
            if (templVersionLabel == null) {
                break missingId;
            }

            id = R.id.templVersionRecyclerView;
            RecyclerView templVersionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (templVersionRecyclerView == null) {
                break missingId;
            }

            // rootView goes in uncast, unlike in the other bindings, so bind never throws
            // ClassCastException over the root's type.
            return new TemplatePreviewSubLayoutBinding(rootView, chooseTemplVersionLayout, cencelBtnTemplVersion, chooseTemplVersionLayout2, divider1, templVersionLabel, templVersionRecyclerView);
        }
        // Reached only through a break. With divider1 and templVersionRecyclerView both missing,
        // divider1 is named, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
