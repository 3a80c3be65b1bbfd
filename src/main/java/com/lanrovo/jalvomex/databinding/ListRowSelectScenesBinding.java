/*
 * Gives typed access to the views of the list_row_select_scenes layout. The inflate methods build
 * the view tree and then hand it to bind. bind finds each of the five child views by id under the
 * root and stores them in final fields next to the root LinearLayout. Inflating a new row and
 * binding one that was already inflated both end in bind, so the same lookups and the same failure
 * apply to either path.
 */
package com.lanrovo.jalvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_row_select_scenes.xml: one field a view of it, looked up by the view's id.
 */
public final class ListRowSelectScenesBinding implements ViewBinding {
    /**
     * The root is never looked up by id; bind casts whatever view it receives, so a root that is
     * not a LinearLayout fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    public final TextView scenesTitle;

    public final TextView sceneMinDuration;

    public final ImageView scenesThumb;

    public final FrameLayout sceneSelectBorder;

    public final ImageView premiumBadge;

    public ListRowSelectScenesBinding(LinearLayout rootView,
            TextView scenesTitle,
            TextView sceneMinDuration,
            ImageView scenesThumb,
            FrameLayout sceneSelectBorder,
            ImageView premiumBadge) {
        this.rootView = rootView;
        this.scenesTitle = scenesTitle;
        this.sceneMinDuration = sceneMinDuration;
        this.scenesThumb = scenesThumb;
        this.sceneSelectBorder = sceneSelectBorder;
        this.premiumBadge = premiumBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowSelectScenesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowSelectScenesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToParent is false here, so the parent supplies layout
        // params while attaching stays a separate step; attachToParent true needs a non-null
        // parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.list_row_select_scenes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListRowSelectScenesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first missing
        // view; for example, with scenesTitle found and sceneMinDuration absent, the message ends
        // with the resource name of sceneMinDuration, such as ...:id/sceneMinDuration.
        missingId: {
            id = R.id.scenesTitle;
            TextView scenesTitle = ViewBindings.findChildViewById(rootView, id);
            if (scenesTitle == null) {
                break missingId;
            }

            id = R.id.sceneMinDuration;
            TextView sceneMinDuration = ViewBindings.findChildViewById(rootView, id);
            if (sceneMinDuration == null) {
                break missingId;
            }

            id = R.id.scenesThumb;
            ImageView scenesThumb = ViewBindings.findChildViewById(rootView, id);
            if (scenesThumb == null) {
                break missingId;
            }

            id = R.id.sceneSelectBorder;
            FrameLayout sceneSelectBorder = ViewBindings.findChildViewById(rootView, id);
            if (sceneSelectBorder == null) {
                break missingId;
            }

            id = R.id.premiumBadge;
            ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
            if (premiumBadge == null) {
                break missingId;
            }

            return new ListRowSelectScenesBinding((LinearLayout) rootView, scenesTitle, sceneMinDuration, scenesThumb, sceneSelectBorder, premiumBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
