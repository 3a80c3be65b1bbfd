package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.music.MusicScrollView;

/**
 * Binds res/layout/fragment_music_new.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentMusicNewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final View view1;

    public final ImageView view2;

    public final ImageView view3;

    public final ImageView view4;

    public final View view5;

    public final View view6;

    public final View view7;

    public final View view8;

    public final FrameLayout view9;

    public final ImageButton view10;

    public final FrameLayout view11;

    public final LinearLayout view12;

    public final ImageView view13;

    public final LinearLayout view14;

    public final LinearLayout view15;

    public final TextView view16;

    public final ImageView view17;

    public final ImageView view18;

    public final TextView view19;

    public final View view20;

    public final MusicScrollView view21;

    public final LinearLayout view22;

    public final View view23;

    public final LinearLayout view24;

    public final ImageButton view25;

    public final LinearLayout view26;

    public final TextView view27;

    public final ImageButton view28;

    public final ImageButton view29;

    public FragmentMusicNewBinding(FrameLayout rootView,
            View view1,
            ImageView view2,
            ImageView view3,
            ImageView view4,
            View view5,
            View view6,
            View view7,
            View view8,
            FrameLayout view9,
            ImageButton view10,
            FrameLayout view11,
            LinearLayout view12,
            ImageView view13,
            LinearLayout view14,
            LinearLayout view15,
            TextView view16,
            ImageView view17,
            ImageView view18,
            TextView view19,
            View view20,
            MusicScrollView view21,
            LinearLayout view22,
            View view23,
            LinearLayout view24,
            ImageButton view25,
            LinearLayout view26,
            TextView view27,
            ImageButton view28,
            ImageButton view29) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view19 = view19;
        this.view20 = view20;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
        this.view25 = view25;
        this.view26 = view26;
        this.view27 = view27;
        this.view28 = view28;
        this.view29 = view29;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_music_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentMusicNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            ImageView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            ImageView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            ImageView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            FrameLayout view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            id = R.id.view10;
            ImageButton view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            FrameLayout view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            LinearLayout view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            ImageView view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            LinearLayout view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.view15;
            LinearLayout view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }

            id = R.id.view16;
            TextView view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }

            id = R.id.view17;
            ImageView view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }

            id = R.id.view18;
            ImageView view18 = ViewBindings.findChildViewById(rootView, id);
            if (view18 == null) {
                break missingId;
            }

            id = R.id.view19;
            TextView view19 = ViewBindings.findChildViewById(rootView, id);
            if (view19 == null) {
                break missingId;
            }

            id = R.id.view20;
            View view20 = ViewBindings.findChildViewById(rootView, id);
            if (view20 == null) {
                break missingId;
            }

            id = R.id.view21;
            MusicScrollView view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            id = R.id.view22;
            LinearLayout view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }

            id = R.id.view23;
            View view23 = ViewBindings.findChildViewById(rootView, id);
            if (view23 == null) {
                break missingId;
            }

            id = R.id.view24;
            LinearLayout view24 = ViewBindings.findChildViewById(rootView, id);
            if (view24 == null) {
                break missingId;
            }

            id = R.id.view25;
            ImageButton view25 = ViewBindings.findChildViewById(rootView, id);
            if (view25 == null) {
                break missingId;
            }

            id = R.id.view26;
            LinearLayout view26 = ViewBindings.findChildViewById(rootView, id);
            if (view26 == null) {
                break missingId;
            }

            id = R.id.view27;
            TextView view27 = ViewBindings.findChildViewById(rootView, id);
            if (view27 == null) {
                break missingId;
            }

            id = R.id.view28;
            ImageButton view28 = ViewBindings.findChildViewById(rootView, id);
            if (view28 == null) {
                break missingId;
            }

            id = R.id.view29;
            ImageButton view29 = ViewBindings.findChildViewById(rootView, id);
            if (view29 == null) {
                break missingId;
            }

            return new FragmentMusicNewBinding((FrameLayout) rootView, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21, view22, view23, view24, view25, view26, view27, view28, view29);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
