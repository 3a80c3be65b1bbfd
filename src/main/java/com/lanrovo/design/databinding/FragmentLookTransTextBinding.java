package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binds res/layout/fragment_look_trans_text.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentLookTransTextBinding implements ViewBinding {
    @NonNull
    public final ScrollingPagerIndicator rootView;

    public final RecyclerView view1;

    public final TextView view2;

    public final TextView subTitle;

    public final RecyclerView styleRecyclerView;

    public final TextView closeButton;

    public FragmentLookTransTextBinding(ScrollingPagerIndicator rootView,
            RecyclerView view1,
            TextView view2) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.subTitle = null;
        this.styleRecyclerView = null;
        this.closeButton = null;
    }

    public FragmentLookTransTextBinding(ScrollingPagerIndicator rootView,
            RecyclerView view1,
            TextView view2,
            TextView subTitle,
            RecyclerView styleRecyclerView,
            TextView closeButton) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.subTitle = subTitle;
        this.styleRecyclerView = styleRecyclerView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ScrollingPagerIndicator getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLookTransTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLookTransTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_look_trans_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentLookTransTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view1;
            RecyclerView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.styleRecyclerView;
            RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (styleRecyclerView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new FragmentLookTransTextBinding((ScrollingPagerIndicator) rootView, view1, view2, subTitle, styleRecyclerView, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
