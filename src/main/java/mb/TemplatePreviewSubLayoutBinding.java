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
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView view1;

    public final ConstraintLayout view2;

    public final View view3;

    public final TextView view4;

    public final RecyclerView view5;

    public final View templVersionRecyclerView;

    public final View cencelBtnTemplVersion;

    public final View chooseTemplVersionLayout;

    public TemplatePreviewSubLayoutBinding(ConstraintLayout rootView,
            TextView view1,
            ConstraintLayout view2,
            View view3,
            TextView view4,
            RecyclerView view5) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.templVersionRecyclerView = null;
        this.cencelBtnTemplVersion = null;
        this.chooseTemplVersionLayout = null;
    }

    public TemplatePreviewSubLayoutBinding(ConstraintLayout rootView,
            TextView view1,
            ConstraintLayout view2,
            View view3,
            TextView view4,
            RecyclerView view5,
            View templVersionRecyclerView,
            View cencelBtnTemplVersion,
            View chooseTemplVersionLayout) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.templVersionRecyclerView = templVersionRecyclerView;
        this.cencelBtnTemplVersion = cencelBtnTemplVersion;
        this.chooseTemplVersionLayout = chooseTemplVersionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplatePreviewSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplatePreviewSubLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
            id = R.id.view1;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            TextView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            RecyclerView view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.templVersionRecyclerView;
            View templVersionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (templVersionRecyclerView == null) {
                break missingId;
            }

            id = R.id.cencelBtnTemplVersion;
            View cencelBtnTemplVersion = ViewBindings.findChildViewById(rootView, id);
            if (cencelBtnTemplVersion == null) {
                break missingId;
            }

            id = R.id.chooseTemplVersionLayout;
            View chooseTemplVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseTemplVersionLayout == null) {
                break missingId;
            }

            return new TemplatePreviewSubLayoutBinding((ConstraintLayout) rootView, view1, view2, view3, view4, view5, templVersionRecyclerView, cencelBtnTemplVersion, chooseTemplVersionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
