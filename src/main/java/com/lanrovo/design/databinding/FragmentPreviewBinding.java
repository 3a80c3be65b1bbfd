package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_preview.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final MaterialButton addWatermark;

    public final LinearLayout addWatermarkLayout;

    public final View backdrop;

    public final LinearLayout exportLayout;

    public final FrameLayout loader;

    public final Object missingMusicLayout;

    public final Object previewPremiumLayout;

    public final MaterialButton proceedAnyway;

    public final RecyclerView screenList;

    public final TextView subtitle;

    public final TextView title;

    public final TextView watermarkText;

    public final View musicControls;

    public final RecyclerView recyclerView;

    public FragmentPreviewBinding(ConstraintLayout rootView,
            MaterialButton addWatermark,
            LinearLayout addWatermarkLayout,
            View backdrop,
            LinearLayout exportLayout,
            FrameLayout loader,
            Object missingMusicLayout,
            Object previewPremiumLayout,
            MaterialButton proceedAnyway,
            RecyclerView screenList,
            TextView subtitle,
            TextView title,
            TextView watermarkText) {
        this.rootView = rootView;
        this.addWatermark = addWatermark;
        this.addWatermarkLayout = addWatermarkLayout;
        this.backdrop = backdrop;
        this.exportLayout = exportLayout;
        this.loader = loader;
        this.missingMusicLayout = missingMusicLayout;
        this.previewPremiumLayout = previewPremiumLayout;
        this.proceedAnyway = proceedAnyway;
        this.screenList = screenList;
        this.subtitle = subtitle;
        this.title = title;
        this.watermarkText = watermarkText;
        this.musicControls = null;
        this.recyclerView = null;
    }

    public FragmentPreviewBinding(ConstraintLayout rootView,
            MaterialButton addWatermark,
            LinearLayout addWatermarkLayout,
            View backdrop,
            LinearLayout exportLayout,
            FrameLayout loader,
            Object missingMusicLayout,
            Object previewPremiumLayout,
            MaterialButton proceedAnyway,
            RecyclerView screenList,
            TextView subtitle,
            TextView title,
            TextView watermarkText,
            View musicControls,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addWatermark = addWatermark;
        this.addWatermarkLayout = addWatermarkLayout;
        this.backdrop = backdrop;
        this.exportLayout = exportLayout;
        this.loader = loader;
        this.missingMusicLayout = missingMusicLayout;
        this.previewPremiumLayout = previewPremiumLayout;
        this.proceedAnyway = proceedAnyway;
        this.screenList = screenList;
        this.subtitle = subtitle;
        this.title = title;
        this.watermarkText = watermarkText;
        this.musicControls = musicControls;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addWatermark;
            MaterialButton addWatermark = ViewBindings.findChildViewById(rootView, id);
            if (addWatermark == null) {
                break missingId;
            }

            id = R.id.addWatermarkLayout;
            LinearLayout addWatermarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (addWatermarkLayout == null) {
                break missingId;
            }

            id = R.id.backdrop;
            View backdrop = ViewBindings.findChildViewById(rootView, id);
            if (backdrop == null) {
                break missingId;
            }

            id = R.id.exportLayout;
            LinearLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
            if (exportLayout == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.proceedAnyway;
            MaterialButton proceedAnyway = ViewBindings.findChildViewById(rootView, id);
            if (proceedAnyway == null) {
                break missingId;
            }

            id = R.id.screenList;
            RecyclerView screenList = ViewBindings.findChildViewById(rootView, id);
            if (screenList == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.watermarkText;
            TextView watermarkText = ViewBindings.findChildViewById(rootView, id);
            if (watermarkText == null) {
                break missingId;
            }

            id = R.id.musicControls;
            View musicControls = ViewBindings.findChildViewById(rootView, id);
            if (musicControls == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentPreviewBinding((ConstraintLayout) rootView, addWatermark, addWatermarkLayout, backdrop, exportLayout, loader, null, null, proceedAnyway, screenList, subtitle, title, watermarkText, musicControls, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
