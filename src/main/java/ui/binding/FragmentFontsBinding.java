/*
 * Binds a font-choice layout. inflate builds the views, bind fetches ten child views by id and
 * stops at the first one that is absent, and the object keeps them in public final fields with the
 * layout root behind getRoot. A nine-argument constructor builds the object from views the caller
 * already has, taking the root from the first view and leaving pencil null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_fonts.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentFontsBinding implements ViewBinding {
    /**
     * From bind this is the inflated layout's root; from the nine-argument constructor it is
     * buttonPrimaryFont.
     */
    @NonNull
    public final View rootView;

    /**
     * Typed as plain View, so a view of any class under this id binds without a cast failure; the
     * same holds for the other View-typed fields.
     */
    public final View buttonPrimaryFont;

    public final View buttonSecondaryFont;

    public final View chooseFontRecyclerCover;

    public final View fontThumbPrimary;

    public final View fontThumbSecondary;

    public final FrameLayout loader;

    public final TextView textView;

    /**
     * Found by R.id.button but typed as ImageView, so a view of another class under that id makes
     * bind throw ClassCastException.
     */
    public final ImageView button;

    public final View relativeLayout3;

    /**
     * Null when the object is built by the nine-argument constructor; set only by the other one.
     */
    public final View pencil;

    /**
     * Takes nine views in field order; buttonPrimaryFont doubles as the root and pencil stays
     * null.
     */
    public FragmentFontsBinding(View buttonPrimaryFont,
            View buttonSecondaryFont,
            View chooseFontRecyclerCover,
            View fontThumbPrimary,
            View fontThumbSecondary,
            FrameLayout loader,
            TextView textView,
            ImageView button,
            View relativeLayout3) {
        this.rootView = buttonPrimaryFont;
        this.buttonPrimaryFont = buttonPrimaryFont;
        this.buttonSecondaryFont = buttonSecondaryFont;
        this.chooseFontRecyclerCover = chooseFontRecyclerCover;
        this.fontThumbPrimary = fontThumbPrimary;
        this.fontThumbSecondary = fontThumbSecondary;
        this.loader = loader;
        this.textView = textView;
        this.button = button;
        this.relativeLayout3 = relativeLayout3;
        this.pencil = null;
    }

    /**
     * Stores each argument as given; bind uses this constructor after all ten lookups succeed.
     */
    public FragmentFontsBinding(View rootView,
            View buttonPrimaryFont,
            View buttonSecondaryFont,
            View chooseFontRecyclerCover,
            View fontThumbPrimary,
            View fontThumbSecondary,
            FrameLayout loader,
            TextView textView,
            ImageView button,
            View relativeLayout3,
            View pencil) {
        this.rootView = rootView;
        this.buttonPrimaryFont = buttonPrimaryFont;
        this.buttonSecondaryFont = buttonSecondaryFont;
        this.chooseFontRecyclerCover = chooseFontRecyclerCover;
        this.fontThumbPrimary = fontThumbPrimary;
        this.fontThumbSecondary = fontThumbSecondary;
        this.loader = loader;
        this.textView = textView;
        this.button = button;
        this.relativeLayout3 = relativeLayout3;
        this.pencil = pencil;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's root, not parent. When
        // attachToParent is true, the root is added to parent afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_fonts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentFontsBinding bind(@NonNull View rootView) {
        // id keeps the last id tried. A null lookup leaves the labelled block with id still set,
        // and the lines after the block report it. If textView and pencil are both missing, only
        // textView is named, because pencil is never reached.
        int id;
        missingId: {
            id = R.id.buttonPrimaryFont;
            // Searches below rootView only; a root that is not a ViewGroup yields null on this
            // first lookup, so bind throws here.
            View buttonPrimaryFont = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimaryFont == null) {
                break missingId;
            }

            id = R.id.buttonSecondaryFont;
            View buttonSecondaryFont = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondaryFont == null) {
                break missingId;
            }

            id = R.id.chooseFontRecyclerCover;
            View chooseFontRecyclerCover = ViewBindings.findChildViewById(rootView, id);
            if (chooseFontRecyclerCover == null) {
                break missingId;
            }

            id = R.id.fontThumbPrimary;
            View fontThumbPrimary = ViewBindings.findChildViewById(rootView, id);
            if (fontThumbPrimary == null) {
                break missingId;
            }

            id = R.id.fontThumbSecondary;
            View fontThumbSecondary = ViewBindings.findChildViewById(rootView, id);
            if (fontThumbSecondary == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.button;
            ImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            View relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.pencil;
            View pencil = ViewBindings.findChildViewById(rootView, id);
            if (pencil == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new FragmentFontsBinding(rootView, buttonPrimaryFont, buttonSecondaryFont, chooseFontRecyclerCover, fontThumbPrimary, fontThumbSecondary, loader, textView, button, relativeLayout3, pencil);
        }
        // The full resource name, so a missing pencil gives a message ending in id/pencil.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
