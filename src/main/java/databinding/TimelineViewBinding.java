package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/timeline_view.xml: one field a view of it, looked up by the view's id.
 */
public final class TimelineViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final ImageView minimizeFullScreen;

    public final ImageView playFullScreenVideoBtn;

    public final Slider seekBar;

    public final ImageView playButton;

    public final View undo;

    public final View redo;

    public final View addTimelineIntro;

    public final View addTimelineOutro;

    public final View parentLayoutTimeline;

    public final View fullScreenPlayerController;

    public final TextView durationFullScreen;

    public final TextView timelineDuration;

    public TimelineViewBinding(LinearLayout rootView,
            ImageView minimizeFullScreen,
            ImageView playFullScreenVideoBtn,
            Slider seekBar,
            ImageView playButton,
            View undo,
            View redo,
            View addTimelineIntro,
            View addTimelineOutro,
            View parentLayoutTimeline,
            View fullScreenPlayerController,
            TextView durationFullScreen,
            TextView timelineDuration) {
        this.rootView = rootView;
        this.minimizeFullScreen = minimizeFullScreen;
        this.playFullScreenVideoBtn = playFullScreenVideoBtn;
        this.seekBar = seekBar;
        this.playButton = playButton;
        this.undo = undo;
        this.redo = redo;
        this.addTimelineIntro = addTimelineIntro;
        this.addTimelineOutro = addTimelineOutro;
        this.parentLayoutTimeline = parentLayoutTimeline;
        this.fullScreenPlayerController = fullScreenPlayerController;
        this.durationFullScreen = durationFullScreen;
        this.timelineDuration = timelineDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.timeline_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TimelineViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.minimizeFullScreen;
            ImageView minimizeFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (minimizeFullScreen == null) {
                break missingId;
            }

            id = R.id.playFullScreenVideoBtn;
            ImageView playFullScreenVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (playFullScreenVideoBtn == null) {
                break missingId;
            }

            id = R.id.seekBar;
            Slider seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.undo;
            View undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) {
                break missingId;
            }

            id = R.id.redo;
            View redo = ViewBindings.findChildViewById(rootView, id);
            if (redo == null) {
                break missingId;
            }

            id = R.id.addTimelineIntro;
            View addTimelineIntro = ViewBindings.findChildViewById(rootView, id);
            if (addTimelineIntro == null) {
                break missingId;
            }

            id = R.id.addTimelineOutro;
            View addTimelineOutro = ViewBindings.findChildViewById(rootView, id);
            if (addTimelineOutro == null) {
                break missingId;
            }

            id = R.id.parentLayoutTimeline;
            View parentLayoutTimeline = ViewBindings.findChildViewById(rootView, id);
            if (parentLayoutTimeline == null) {
                break missingId;
            }

            id = R.id.fullScreenPlayerController;
            View fullScreenPlayerController = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenPlayerController == null) {
                break missingId;
            }

            id = R.id.durationFullScreen;
            TextView durationFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (durationFullScreen == null) {
                break missingId;
            }

            id = R.id.timelineDuration;
            TextView timelineDuration = ViewBindings.findChildViewById(rootView, id);
            if (timelineDuration == null) {
                break missingId;
            }

            return new TimelineViewBinding((LinearLayout) rootView, minimizeFullScreen, playFullScreenVideoBtn, seekBar, playButton, undo, redo, addTimelineIntro, addTimelineOutro, parentLayoutTimeline, fullScreenPlayerController, durationFullScreen, timelineDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
