/*
 * Holds the views of the tool layout: an adjust RecyclerView with a CenterSlider, a
 * RedwoodColorPicker with a colour RecyclerView, and two plain views, first and second. The
 * inflate overloads inflate the layout and pass its root to bind, which needs all six views and
 * fills every field through the seven-argument constructor. The two shorter constructors fill only
 * one pair, set the other pair to null and point first and second at the pair they were given.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.design.view.RedwoodColorPicker;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.toolbox.view.CenterSlider;

/**
 * Binds res/layout/tool.xml: one field a view of it, looked up by the view's id.
 */
public final class ToolBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final RecyclerView adjustRecycler;

    public final CenterSlider centerSlider;

    public final RedwoodColorPicker colorPicker;

    public final RecyclerView colorRecycler;

    /**
     * Through bind this is the view with id first; through the shorter constructors it is the same
     * object as adjustRecycler or colorPicker, and second likewise matches centerSlider or
     * colorRecycler.
     */
    public final View first;

    public final View second;

    /**
     * An instance built here has null colorPicker and colorRecycler, so code reading those fields
     * must handle null.
     */
    public ToolBinding(ConstraintLayout rootView,
            RecyclerView adjustRecycler,
            CenterSlider centerSlider) {
        this.rootView = rootView;
        this.adjustRecycler = adjustRecycler;
        this.centerSlider = centerSlider;
        this.colorPicker = null;
        this.colorRecycler = null;
        this.first = adjustRecycler;
        this.second = centerSlider;
    }

    /**
     * Mirror of the constructor above: adjustRecycler and centerSlider stay null, and first and
     * second alias colorPicker and colorRecycler.
     */
    public ToolBinding(ConstraintLayout rootView,
            RedwoodColorPicker colorPicker,
            RecyclerView colorRecycler) {
        this.rootView = rootView;
        this.adjustRecycler = null;
        this.centerSlider = null;
        this.colorPicker = colorPicker;
        this.colorRecycler = colorRecycler;
        this.first = colorPicker;
        this.second = colorRecycler;
    }

    public ToolBinding(ConstraintLayout rootView,
            RecyclerView adjustRecycler,
            CenterSlider centerSlider,
            RedwoodColorPicker colorPicker,
            RecyclerView colorRecycler,
            View first,
            View second) {
        this.rootView = rootView;
        this.adjustRecycler = adjustRecycler;
        this.centerSlider = centerSlider;
        this.colorPicker = colorPicker;
        this.colorRecycler = colorRecycler;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root, not parent, is what bind searches; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ToolBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves the failing id in id for
        // the message after the block. For example, with adjustRecycler and centerSlider present
        // but no colorPicker, id holds R.id.colorPicker at the break, and colorRecycler, first and
        // second are never looked up.
        missingId: {
            id = R.id.adjustRecycler;
            RecyclerView adjustRecycler = ViewBindings.findChildViewById(rootView, id);
            if (adjustRecycler == null) {
                break missingId;
            }

            id = R.id.centerSlider;
            CenterSlider centerSlider = ViewBindings.findChildViewById(rootView, id);
            if (centerSlider == null) {
                break missingId;
            }

            id = R.id.colorPicker;
            RedwoodColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.colorRecycler;
            RecyclerView colorRecycler = ViewBindings.findChildViewById(rootView, id);
            if (colorRecycler == null) {
                break missingId;
            }

            id = R.id.first;
            View first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.second;
            View second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; another root type throws ClassCastException.
            return new ToolBinding((ConstraintLayout) rootView, adjustRecycler, centerSlider, colorPicker, colorRecycler, first, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
