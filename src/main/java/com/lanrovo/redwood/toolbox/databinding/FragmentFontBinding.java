/*
 * Inflates the font page and wraps its views: inflate builds the view tree and attaches it if
 * asked, then looks each child up by id and passes it to the constructor, which stores it as a
 * final field.
 */
package com.lanrovo.redwood.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_font.xml (FontFragment; the binding it names, app.binding.FontFragmentBinding,
 * is a merged one of other layouts).
 */
public final class FragmentFontBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final FrameLayout fontContainer;

    public final TextView fontLibrary;

    public final TextView fontsSignInBtn;

    public final RecyclerView recyclerView;

    public final TextView uploaded;

    public FragmentFontBinding(LinearLayout rootView, FrameLayout fontContainer, TextView fontLibrary,
            TextView fontsSignInBtn, RecyclerView recyclerView, TextView uploaded) {
        this.rootView = rootView;
        this.fontContainer = fontContainer;
        this.fontLibrary = fontLibrary;
        this.fontsSignInBtn = fontsSignInBtn;
        this.recyclerView = recyclerView;
        this.uploaded = uploaded;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only lends layout params; the root is added by
        // hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an id the layout lacks, and that null is stored as it is;
        // the cast requires the layout's root to be a LinearLayout, or a ClassCastException is
        // thrown.
        return new FragmentFontBinding((LinearLayout) root, root.findViewById(R.id.fontContainer),
                root.findViewById(R.id.fontLibrary), root.findViewById(R.id.fontsSignInBtn),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.uploaded));
    }
}
