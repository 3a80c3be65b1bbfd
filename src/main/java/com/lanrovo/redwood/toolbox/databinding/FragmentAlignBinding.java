/*
 * Holds the alignment page's views as final fields, set once by the constructor; the class has no
 * inflate or bind of its own, so its caller must look each view up and pass it in.
 */
package com.lanrovo.redwood.toolbox.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds res/layout/fragment_align.xml (AlignFragment): the three alignment buttons and their icons. */
public final class FragmentAlignBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final FrameLayout alignCenter;
    public final FrameLayout alignLeft;
    public final FrameLayout alignRight;
    public final ImageView imageAlignCenter;
    public final ImageView imageAlignLeft;
    public final ImageView imageAlignRight;

    /**
     * Parameters follow the fields' alphabetical order, so two views of the same type passed in
     * swapped order still compile but bind the wrong view.
     */
    public FragmentAlignBinding(ConstraintLayout rootView, FrameLayout alignCenter, FrameLayout alignLeft,
            FrameLayout alignRight, ImageView imageAlignCenter, ImageView imageAlignLeft, ImageView imageAlignRight) {
        this.rootView = rootView;
        this.alignCenter = alignCenter;
        this.alignLeft = alignLeft;
        this.alignRight = alignRight;
        this.imageAlignCenter = imageAlignCenter;
        this.imageAlignLeft = imageAlignLeft;
        this.imageAlignRight = imageAlignRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
