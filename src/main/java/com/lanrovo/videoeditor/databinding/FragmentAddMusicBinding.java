/*
 * A view binding for the add-music layout: inflate builds the layout's view tree, adds it to the
 * parent only when asked, and passes the root to bind. bind looks up four child views by id in a
 * fixed order and, once all are found, builds the binding, whose final fields then hold those
 * views.
 */
package com.lanrovo.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_add_music.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentAddMusicBinding implements ViewBinding {
    /**
     * The layout's outermost view, cast from the view bind was given; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so bind needs only that a view with this id exists, whatever its class.
     */
    public final View closeMusicDialog;

    public final TabLayout tabLayoutMusic;

    public final ViewPager2 musicViewPager;

    public final LinearLayout uploadLayout;

    /**
     * Stores the views as given, with no lookup or null check; bind is where they are found and
     * checked.
     */
    public FragmentAddMusicBinding(LinearLayout rootView,
            View closeMusicDialog,
            TabLayout tabLayoutMusic,
            ViewPager2 musicViewPager,
            LinearLayout uploadLayout) {
        this.rootView = rootView;
        this.closeMusicDialog = closeMusicDialog;
        this.tabLayoutMusic = tabLayoutMusic;
        this.musicViewPager = musicViewPager;
        this.uploadLayout = uploadLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets a non-null parent supply layout params without adding
        // the root twice; with attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_add_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentAddMusicBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block, skipping the return, and lands on the throw below with id
        // still holding the lookup that failed.
        missingId: {
            id = R.id.closeMusicDialog;
            View closeMusicDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeMusicDialog == null) {
                break missingId;
            }

            id = R.id.tabLayoutMusic;
            TabLayout tabLayoutMusic = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutMusic == null) {
                break missingId;
            }

            id = R.id.musicViewPager;
            ViewPager2 musicViewPager = ViewBindings.findChildViewById(rootView, id);
            if (musicViewPager == null) {
                break missingId;
            }

            id = R.id.uploadLayout;
            LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new FragmentAddMusicBinding((LinearLayout) rootView, closeMusicDialog, tabLayoutMusic, musicViewPager, uploadLayout);
        }
        // getResourceName turns the int id into its full package:type/entry name for the
        // exception's message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
