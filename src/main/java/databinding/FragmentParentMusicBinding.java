/*
 * Inflates the fragment_parent_music layout, or wraps a view already inflated from it, and exposes
 * six required descendant views as final fields next to the root. Both inflate overloads end in
 * bind. bind looks up each view by id in field order, then either builds the binding through the
 * constructor or throws. A binding returned by bind therefore never holds a null field, and each
 * field is set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_parent_music.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentParentMusicBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns this same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout addActionContainer;

    public final LinearLayout addMusicBtn;

    public final TextView addMusicBtnText;

    public final ImageView tabCloseBtn;

    public final TabLayout tabLayoutMusic;

    public final ViewPager2 viewPager;

    public FragmentParentMusicBinding(ConstraintLayout rootView,
            FrameLayout addActionContainer,
            LinearLayout addMusicBtn,
            TextView addMusicBtnText,
            ImageView tabCloseBtn,
            TabLayout tabLayoutMusic,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.addActionContainer = addActionContainer;
        this.addMusicBtn = addMusicBtn;
        this.addMusicBtnText = addMusicBtnText;
        this.tabCloseBtn = tabCloseBtn;
        this.tabLayoutMusic = tabLayoutMusic;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root is returned detached, and the caller must add it to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParentMusicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout's own root
        // rather than the parent; parent only supplies layout params at this point.
        View root = inflater.inflate(R.layout.fragment_parent_music, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so a true flag with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentParentMusicBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out leaves id naming the view
        // that was not found, and the views after it are never checked.
        missingId: {
            id = R.id.addActionContainer;
            FrameLayout addActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (addActionContainer == null) {
                break missingId;
            }

            id = R.id.addMusicBtn;
            // A view with this id but of another type fails the assignment with ClassCastException
            // rather than the missing-view message.
            LinearLayout addMusicBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMusicBtn == null) {
                break missingId;
            }

            id = R.id.addMusicBtnText;
            TextView addMusicBtnText = ViewBindings.findChildViewById(rootView, id);
            if (addMusicBtnText == null) {
                break missingId;
            }

            id = R.id.tabCloseBtn;
            ImageView tabCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (tabCloseBtn == null) {
                break missingId;
            }

            id = R.id.tabLayoutMusic;
            TabLayout tabLayoutMusic = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutMusic == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All six lookups succeeded; the cast throws ClassCastException if the layout root is
            // not a ConstraintLayout.
            return new FragmentParentMusicBinding((ConstraintLayout) rootView, addActionContainer, addMusicBtn, addMusicBtnText, tabCloseBtn, tabLayoutMusic, viewPager);
        }
        // Example: if addMusicBtn is absent, the block exits after addActionContainer is found, id
        // still holds R.id.addMusicBtn, and the message ends with id/addMusicBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
