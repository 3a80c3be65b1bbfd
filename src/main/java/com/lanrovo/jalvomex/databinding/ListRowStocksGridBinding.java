/*
 * Gives typed access to the thirteen child views of the list_row_stocks_grid layout, plus its root
 * LinearLayout. Both inflate overloads build the tree and pass it to bind, so every path ends in
 * the same lookups. bind finds each view by id in a fixed order and either returns a binding with
 * all fields filled or throws on the first view it cannot find. The fields, their types and the
 * lookup order match the linear stock row's binding; only the inflated layout differs, so a change
 * to one usually needs the same change in the other.
 */
package com.lanrovo.jalvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_row_stocks_grid.xml: one field a view of it, looked up by the view's id.
 */
public final class ListRowStocksGridBinding implements ViewBinding {
    /**
     * Holds the view bind was given, cast to LinearLayout; it is the view a caller adds to a list
     * or container.
     */
    @NonNull
    public final LinearLayout rootView;

    public final TextView musicTitle;

    public final ImageView downloadButton;

    /**
     * Typed as plain View, so any kind of view that carries this id is accepted, and callers get
     * only View methods without a cast of their own.
     */
    public final View useButton;

    public final ProgressBar downloadProgressBar;

    /**
     * durarion, videoDuration and durationTextView are three separate views with separate ids;
     * each is looked up and checked on its own.
     */
    public final TextView durarion;

    public final ImageView pause;

    public final ImageView play;

    public final TextView photo;

    public final TextView videoDuration;

    public final TextView author;

    public final FrameLayout selectLayout;

    public final ImageView preview;

    public final TextView durationTextView;

    /**
     * The constructor does no checks of its own; only bind guarantees that the child fields are
     * non-null, so direct callers must supply every view themselves.
     */
    public ListRowStocksGridBinding(LinearLayout rootView,
            TextView musicTitle,
            ImageView downloadButton,
            View useButton,
            ProgressBar downloadProgressBar,
            TextView durarion,
            ImageView pause,
            ImageView play,
            TextView photo,
            TextView videoDuration,
            TextView author,
            FrameLayout selectLayout,
            ImageView preview,
            TextView durationTextView) {
        this.rootView = rootView;
        this.musicTitle = musicTitle;
        this.downloadButton = downloadButton;
        this.useButton = useButton;
        this.downloadProgressBar = downloadProgressBar;
        this.durarion = durarion;
        this.pause = pause;
        this.play = play;
        this.photo = photo;
        this.videoDuration = videoDuration;
        this.author = author;
        this.selectLayout = selectLayout;
        this.preview = preview;
        this.durationTextView = durationTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowStocksGridBinding inflate(@NonNull LayoutInflater inflater) {
        // The binding is returned without a parent, and the caller is left to attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowStocksGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params during inflation; adding to
        // it happens below, and only when attachToParent is true, which then requires the parent
        // to be non-null.
        View root = inflater.inflate(R.layout.list_row_stocks_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListRowStocksGridBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first one that comes back null, so when
        // several views are absent only the earliest in this order is reported; for example, if
        // musicTitle through durarion are found but pause is missing, id still holds R.id.pause
        // when the block is left.
        missingId: {
            id = R.id.musicTitle;
            TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.useButton;
            View useButton = ViewBindings.findChildViewById(rootView, id);
            if (useButton == null) {
                break missingId;
            }

            id = R.id.downloadProgressBar;
            // The lookup's result type comes from this assignment, so a view with this id that is
            // not a ProgressBar fails here with ClassCastException rather than taking the
            // missing-view path.
            ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.durarion;
            TextView durarion = ViewBindings.findChildViewById(rootView, id);
            if (durarion == null) {
                break missingId;
            }

            id = R.id.pause;
            ImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.photo;
            TextView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.videoDuration;
            TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
            if (videoDuration == null) {
                break missingId;
            }

            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.selectLayout;
            FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.durationTextView;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the root is cast last, after every
            // child is known to exist.
            return new ListRowStocksGridBinding((LinearLayout) rootView, musicTitle, downloadButton, useButton, downloadProgressBar, durarion, pause, play, photo, videoDuration, author, selectLayout, preview, durationTextView);
        }
        // Reached only through a break; the numeric id becomes its resource name, in the form
        // package:id/name, so the message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
