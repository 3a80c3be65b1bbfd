package com.lanrovo.redwood.toolbox.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;

/**
 * Binds res/layout/fragment_volume.xml (VolumeFragment), its fields under the names the page
 * uses: the four fade buttons (no fade, fade in, fade out, both) and their icons, the volume's
 * slider and its value.
 */
public final class FragmentVolumeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /** The fade-in button. */
    public final FrameLayout rootView;
    public final ImageView overlayView;
    /** The fade-in-and-out button. */
    public final FrameLayout bannerImage;
    public final ImageView headerView;
    /** The fade-out button. */
    public final FrameLayout avatarContainer;
    public final ImageView infoButton;
    /** The no-fade button. */
    public final FrameLayout channelNameView;
    public final ImageView avatarView;
    public final Slider userNameView;
    public final TextView nameView;

    public FragmentVolumeBinding(ConstraintLayout root, FrameLayout fadeIn, ImageView fadeInImage,
            FrameLayout fadeInOut, ImageView fadeInOutImage, FrameLayout fadeOut, ImageView fadeOutImage,
            FrameLayout noFade, ImageView noFadeImage, Slider slider, TextView sliderValue) {
        this.root = root;
        this.rootView = fadeIn;
        this.overlayView = fadeInImage;
        this.bannerImage = fadeInOut;
        this.headerView = fadeInOutImage;
        this.avatarContainer = fadeOut;
        this.infoButton = fadeOutImage;
        this.channelNameView = noFade;
        this.avatarView = noFadeImage;
        this.userNameView = slider;
        this.nameView = sliderValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
