/*
 * Gives typed access to views of the fragment_look_trans_text layout. inflate passes the inflated
 * root to bind. bind requires five views by id, checked in order, and gives the root, uncast, to
 * the six-argument constructor. The three-argument constructor uses the indicators view itself as
 * the root and leaves subTitle and closeButton null.
 */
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
    /**
     * Typed as plain View, so bind accepts a root of any class.
     */
    @NonNull
    public final View rootView;

    public final ScrollingPagerIndicator indicators;

    public final RecyclerView styleRecyclerView;

    public final TextView styleTitle;

    public final TextView subTitle;

    public final TextView closeButton;

    public FragmentLookTransTextBinding(ScrollingPagerIndicator indicators,
            RecyclerView styleRecyclerView,
            TextView styleTitle) {
        // On an instance built here, getRoot returns the same object as indicators.
        this.rootView = indicators;
        this.indicators = indicators;
        this.styleRecyclerView = styleRecyclerView;
        this.styleTitle = styleTitle;
        this.subTitle = null;
        this.closeButton = null;
    }

    /**
     * bind calls this constructor. It stores all six arguments as given.
     */
    public FragmentLookTransTextBinding(View rootView,
            ScrollingPagerIndicator indicators,
            RecyclerView styleRecyclerView,
            TextView styleTitle,
            TextView subTitle,
            TextView closeButton) {
        this.rootView = rootView;
        this.indicators = indicators;
        this.styleRecyclerView = styleRecyclerView;
        this.styleTitle = styleTitle;
        this.subTitle = subTitle;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLookTransTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLookTransTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root. The optional parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_look_trans_text, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentLookTransTextBinding bind(@NonNull View rootView) {
        // After a failed lookup, id is the id of the missing view.
        int id;
        missingId: {
            id = R.id.indicators;
            ScrollingPagerIndicator indicators = ViewBindings.findChildViewById(rootView, id);
            if (indicators == null) {
                break missingId;
            }

            id = R.id.styleRecyclerView;
            RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (styleRecyclerView == null) {
                break missingId;
            }

            id = R.id.styleTitle;
            TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
            if (styleTitle == null) {
                break missingId;
            }

            // subTitle and closeButton are required by bind, although the three-argument
            // constructor can build a binding without them.
            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // No cast is applied, because the root field is a View. Any root type binds as long as
            // all five child ids are found.
            return new FragmentLookTransTextBinding(rootView, indicators, styleRecyclerView, styleTitle, subTitle, closeButton);
        }
        // Example: if subTitle is missing, the three earlier lookups succeed, and the break leaves
        // id equal to R.id.subTitle for this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
