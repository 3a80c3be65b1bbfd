/*
 * Gives typed access to the views of the list_item_my_color layout. A caller either inflates the
 * layout through one of the two inflate methods or hands an existing tree to bind; both paths meet
 * in bind, which fetches twenty-four children by id in a fixed order and either builds the binding
 * or throws on the first id it cannot find. The binding keeps the root LinearLayout and each child
 * in a final field and never changes them afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_item_my_color.xml: one field a view of it, looked up by the view's id.
 */
public final class ListItemMyColorBinding implements ViewBinding {
    /**
     * bind obtains this value by casting the view passed to it, so inflating a layout whose root
     * is not a LinearLayout ends in ClassCastException, not in a binding.
     */
    @NonNull
    public final LinearLayout rootView;

    public final FrameLayout borderLayout;

    public final FrameLayout colorLayout;

    public final View pipe;

    public final ImageView imageView;

    public final ImageView newMark;

    public final TextView buttonText;

    public final ImageView proIcon;

    public final TextView group;

    public final ImageView image;

    public final View border;

    public final TextView name;

    public final View divider;

    public final FrameLayout imageLayout;

    public final RecyclerView paletteRecycler;

    public final TextView colorPaletteTitle;

    public final MaterialCardView colorPalette;

    public final TextView title;

    public final TextView withWatermark;

    public final ImageView premiumIcon;

    public final ImageView iconImageView;

    public final TextView titleTextView;

    public final TextView photo;

    public final TextView folderName;

    public final TextView genre;

    /**
     * Plain one-for-one field assignment with no validation. Since runs of parameters share a
     * type, for instance title and withWatermark are both TextView, keeping argument order aligned
     * with this list is what keeps each field pointing at its own view.
     */
    public ListItemMyColorBinding(LinearLayout rootView,
            FrameLayout borderLayout,
            FrameLayout colorLayout,
            View pipe,
            ImageView imageView,
            ImageView newMark,
            TextView buttonText,
            ImageView proIcon,
            TextView group,
            ImageView image,
            View border,
            TextView name,
            View divider,
            FrameLayout imageLayout,
            RecyclerView paletteRecycler,
            TextView colorPaletteTitle,
            MaterialCardView colorPalette,
            TextView title,
            TextView withWatermark,
            ImageView premiumIcon,
            ImageView iconImageView,
            TextView titleTextView,
            TextView photo,
            TextView folderName,
            TextView genre) {
        this.rootView = rootView;
        this.borderLayout = borderLayout;
        this.colorLayout = colorLayout;
        this.pipe = pipe;
        this.imageView = imageView;
        this.newMark = newMark;
        this.buttonText = buttonText;
        this.proIcon = proIcon;
        this.group = group;
        this.image = image;
        this.border = border;
        this.name = name;
        this.divider = divider;
        this.imageLayout = imageLayout;
        this.paletteRecycler = paletteRecycler;
        this.colorPaletteTitle = colorPaletteTitle;
        this.colorPalette = colorPalette;
        this.title = title;
        this.withWatermark = withWatermark;
        this.premiumIcon = premiumIcon;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.photo = photo;
        this.folderName = folderName;
        this.genre = genre;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMyColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMyColorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted, because with true inflate returns parent
        // rather than the new root and bind would receive the wrong view; parent still decides the
        // type of layout params the root gets.
        View root = inflater.inflate(R.layout.list_item_my_color, parent, false);
        // Only this branch touches parent, so a null parent is fine with attachToParent false and
        // fails with NullPointerException when it is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListItemMyColorBinding bind(@NonNull View rootView) {
        // Each step writes id before its lookup, and a miss leaves it there. With both newMark and
        // folderName absent, newMark is checked earlier, breaks first, and is the one reported.
        int id;
        // break leaves this block for the error lines below it; finding all views returns from
        // inside the block, so those lines run only after some lookup failed.
        missingId: {
            id = R.id.borderLayout;
            FrameLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
            if (borderLayout == null) {
                break missingId;
            }

            id = R.id.colorLayout;
            FrameLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.pipe;
            View pipe = ViewBindings.findChildViewById(rootView, id);
            if (pipe == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.newMark;
            ImageView newMark = ViewBindings.findChildViewById(rootView, id);
            if (newMark == null) {
                break missingId;
            }

            id = R.id.buttonText;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.proIcon;
            ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
            if (proIcon == null) {
                break missingId;
            }

            id = R.id.group;
            TextView group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.paletteRecycler;
            // The lookup casts to the declared type of the local, so a view with id
            // paletteRecycler that is not a RecyclerView ends in ClassCastException here rather
            // than at the null check.
            RecyclerView paletteRecycler = ViewBindings.findChildViewById(rootView, id);
            if (paletteRecycler == null) {
                break missingId;
            }

            id = R.id.colorPaletteTitle;
            TextView colorPaletteTitle = ViewBindings.findChildViewById(rootView, id);
            if (colorPaletteTitle == null) {
                break missingId;
            }

            id = R.id.colorPalette;
            // Nothing here configures this card or the recycler above; bind only collects
            // references and changes no view state.
            MaterialCardView colorPalette = ViewBindings.findChildViewById(rootView, id);
            if (colorPalette == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.withWatermark;
            TextView withWatermark = ViewBindings.findChildViewById(rootView, id);
            if (withWatermark == null) {
                break missingId;
            }

            id = R.id.premiumIcon;
            ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumIcon == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.photo;
            TextView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.folderName;
            TextView folderName = ViewBindings.findChildViewById(rootView, id);
            if (folderName == null) {
                break missingId;
            }

            id = R.id.genre;
            TextView genre = ViewBindings.findChildViewById(rootView, id);
            if (genre == null) {
                break missingId;
            }

            // Runs only when none of the twenty-four lookups came back null; the root cast and the
            // argument order match the constructor.
            return new ListItemMyColorBinding((LinearLayout) rootView, borderLayout, colorLayout, pipe, imageView, newMark, buttonText, proIcon, group, image, border, name, divider, imageLayout, paletteRecycler, colorPaletteTitle, colorPalette, title, withWatermark, premiumIcon, iconImageView, titleTextView, photo, folderName, genre);
        }
        // The numeric id becomes its full resource name, of the form package:type/entry, so the
        // message names the missing view, for example with a name ending in id/newMark.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception here stops a layout missing any bound view at bind time, rather than
        // letting a null field surface later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
