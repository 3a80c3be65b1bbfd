/*
 * Inflates the fragment_preset_list layout, or wraps a view inflated from it, and resolves six
 * required descendant views into final fields beside the root. inflate delegates to bind, which
 * looks up each id in field order and throws on the first one absent; otherwise it calls the
 * seven-argument constructor. A second, five-argument constructor uses view2 as both root and
 * view2 and leaves recyclerView null. A binding built that way carries a null field that a
 * bind-built one does not.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_preset_list.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentPresetListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from a descendant with id view2. Through the seven-argument constructor it is a
     * separate view from rootView; through the five-argument one it is the same object.
     */
    public final ConstraintLayout view2;

    public final TextView mainPageTitle;

    public final RecyclerView presetsListRecyclerView;

    public final ImageButton templatePresetBack;

    public final RelativeLayout topBarPresetsList;

    /**
     * Null only when the five-argument constructor built this binding.
     */
    public final RecyclerView recyclerView;

    public FragmentPresetListBinding(ConstraintLayout view2,
            TextView mainPageTitle,
            RecyclerView presetsListRecyclerView,
            ImageButton templatePresetBack,
            RelativeLayout topBarPresetsList) {
        // The one ConstraintLayout serves as both root and view2, so getRoot returns the same
        // object as view2.
        this.rootView = view2;
        this.view2 = view2;
        this.mainPageTitle = mainPageTitle;
        this.presetsListRecyclerView = presetsListRecyclerView;
        this.templatePresetBack = templatePresetBack;
        this.topBarPresetsList = topBarPresetsList;
        this.recyclerView = null;
    }

    public FragmentPresetListBinding(ConstraintLayout rootView,
            ConstraintLayout view2,
            TextView mainPageTitle,
            RecyclerView presetsListRecyclerView,
            ImageButton templatePresetBack,
            RelativeLayout topBarPresetsList,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.view2 = view2;
        this.mainPageTitle = mainPageTitle;
        this.presetsListRecyclerView = presetsListRecyclerView;
        this.templatePresetBack = templatePresetBack;
        this.topBarPresetsList = topBarPresetsList;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPresetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPresetListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root itself is returned. Attaching, when asked for,
        // happens on the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_preset_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPresetListBinding bind(@NonNull View rootView) {
        int id;
        // id is set ahead of every lookup, so a break leaves it holding the id whose lookup came
        // back null; later ids are not looked up.
        missingId: {
            id = R.id.view2;
            ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.mainPageTitle;
            TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainPageTitle == null) {
                break missingId;
            }

            id = R.id.presetsListRecyclerView;
            RecyclerView presetsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (presetsListRecyclerView == null) {
                break missingId;
            }

            id = R.id.templatePresetBack;
            ImageButton templatePresetBack = ViewBindings.findChildViewById(rootView, id);
            if (templatePresetBack == null) {
                break missingId;
            }

            id = R.id.topBarPresetsList;
            RelativeLayout topBarPresetsList = ViewBindings.findChildViewById(rootView, id);
            if (topBarPresetsList == null) {
                break missingId;
            }

            // recyclerView and presetsListRecyclerView are separate ids, and both must be present
            // for bind to succeed.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Uses the seven-argument constructor, so rootView and view2 are distinct fields here;
            // rootView must be a ConstraintLayout or the cast throws ClassCastException.
            return new FragmentPresetListBinding((ConstraintLayout) rootView, view2, mainPageTitle, presetsListRecyclerView, templatePresetBack, topBarPresetsList, recyclerView);
        }
        // Example: with view2 present but mainPageTitle missing, the block exits after the second
        // lookup and the message ends with id/mainPageTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
