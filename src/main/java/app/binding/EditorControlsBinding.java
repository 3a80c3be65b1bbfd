/*
 * Groups eight view references for an editor control panel: a root, two containers, a title and
 * subtitle, left and right icons, and a timeline area. The class has no lookup or inflation logic.
 * Each constructor just assigns its arguments to the final fields, matched by parameter name, so
 * the argument order and the accepted widget types differ from one overload to the next.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.redwood.toolbox.view.TrimView;

import bb.a_2;

/**
 * Only titleText is typed as TextView. Every other field is a plain View, so callers cast
 * according to the overload that created the instance.
 */
public final class EditorControlsBinding implements a_2 {
    public final @NonNull View rootView;

    public final @NonNull View editorContainer;

    public final @NonNull View secondaryContainer;

    public final @NonNull TextView titleText;

    public final @NonNull View leftIcon;

    public final @NonNull View timelineContainer;

    public final @NonNull View rightIcon;

    public final @NonNull View subtitleText;

    /**
     * Takes a ViewGroup for the timeline slot and FrameLayouts for both containers, with the root
     * as a ConstraintLayout.
     */
    public EditorControlsBinding(ConstraintLayout rootView, FrameLayout editorContainer,
            TextView titleText, TextView subtitleText, ImageView leftIcon, ImageView rightIcon,
            ViewGroup timelineContainer, FrameLayout secondaryContainer) {
        this.rootView = rootView;
        this.editorContainer = editorContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.timelineContainer = timelineContainer;
        this.secondaryContainer = secondaryContainer;
    }

    /**
     * Here rootView receives a LinearLayout, the secondary container takes a TabLayout and the
     * subtitle slot takes a ViewPager2, so subtitleText is not a text view when built this way.
     */
    public EditorControlsBinding(ConstraintLayout layout, LinearLayout rootView,
            FrameLayout editorContainer, FrameLayout timelineContainer, ImageView leftIcon,
            ImageView rightIcon, TabLayout secondaryContainer, TextView titleText,
            ViewPager2 subtitleText) {
        this.rootView = rootView;
        this.editorContainer = editorContainer;
        this.timelineContainer = timelineContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.secondaryContainer = secondaryContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * timelineContainer takes a TrimView in this overload, and four other slots besides the title
     * receive TextViews.
     */
    public EditorControlsBinding(ConstraintLayout rootView, ImageView leftIcon, TextView titleText,
            TextView subtitleText, TextView editorContainer, TrimView timelineContainer,
            TextView secondaryContainer, TextView rightIcon) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.editorContainer = editorContainer;
        this.timelineContainer = timelineContainer;
        this.secondaryContainer = secondaryContainer;
        this.rightIcon = rightIcon;
    }

    /**
     * rootView here is a TextView, rightIcon is a RecyclerView and timelineContainer is a Slider.
     */
    public EditorControlsBinding(ConstraintLayout layout, TextView titleText, TextView subtitleText,
            TextView rootView, FrameLayout editorContainer, Slider timelineContainer,
            FrameLayout secondaryContainer, TextView leftIcon, RecyclerView rightIcon) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootView = rootView;
        this.editorContainer = editorContainer;
        this.timelineContainer = timelineContainer;
        this.secondaryContainer = secondaryContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Two Slider arguments fill timelineContainer and secondaryContainer in this overload.
     */
    public EditorControlsBinding(ConstraintLayout layout, View rootView, View editorContainer,
            Slider timelineContainer, TextView titleText, Button button, Slider secondaryContainer,
            TextView subtitleText, ImageView leftIcon, ImageView rightIcon) {
        this.rootView = rootView;
        this.editorContainer = editorContainer;
        this.timelineContainer = timelineContainer;
        this.titleText = titleText;
        this.secondaryContainer = secondaryContainer;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Both containers take RecyclerViews and leftIcon takes a LinearLayout, with timelineContainer
     * again a Slider.
     */
    public EditorControlsBinding(LinearLayout layout, View rootView, RecyclerView editorContainer,
            RecyclerView secondaryContainer, TextView titleText, LinearLayout leftIcon,
            Slider timelineContainer, FrameLayout rightIcon, TextView subtitleText) {
        this.rootView = rootView;
        this.editorContainer = editorContainer;
        this.secondaryContainer = secondaryContainer;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.timelineContainer = timelineContainer;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }
}
