/*
 * Holds references to the views of the timeline layout: playback and full-screen player controls,
 * duration labels, undo and redo, intro and outro adders, the scroll view and the layer rows. Only
 * bind creates it here and no inflate method exists, so a caller must inflate the layout itself
 * and pass the root in. bind looks up sixteen children by id in a fixed order and either builds
 * the binding through the seventeen-argument constructor or throws for the first absent one.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.timeline.TimelineScrollView;
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;

/**
 * Binds res/layout/timeline_view.xml as TimelineView inflates it into itself: its controls (time, undo,
 * redo, play, the full-screen player's bar), its scroll view and its layer rows.
 */
public final class TimelineViewBinding implements ViewBinding {
    /**
     * Whatever view was passed to bind, kept without a cast, so the layout's top element may be
     * any View subclass.
     */
    @NonNull
    public final View rootView;

    public final ImageView minimizeFullScreen;

    public final ImageView playFullScreenVideoBtn;

    /**
     * A Material Slider, not a platform SeekBar; the lookup in bind casts to Slider, so the layout
     * element with this id must be that class.
     */
    public final Slider seekBar;

    public final ImageView playButton;

    /**
     * undo, redo and the other View-typed fields accept any view class, so only their presence
     * under the root is checked.
     */
    public final View undo;

    public final View redo;

    public final View addTimelineIntro;

    public final View addTimelineOutro;

    public final View parentLayoutTimeline;

    public final View fullScreenPlayerController;

    public final TextView durationFullScreen;

    public final TextView timelineDuration;

    public final TextView currentDurationFullScreen;

    public final TextView timelineCurrentDuration;

    public final TimelineScrollView scrollView;

    public final LayerLayout layerLayout;

    /**
     * Arguments are stored strictly by position; since many neighbours share the type View or
     * TextView, swapping two of them at a call site compiles but binds the wrong views.
     */
    public TimelineViewBinding(View rootView, ImageView minimizeFullScreen, ImageView playFullScreenVideoBtn, Slider seekBar, ImageView playButton, View undo, View redo, View addTimelineIntro, View addTimelineOutro, View parentLayoutTimeline, View fullScreenPlayerController, TextView durationFullScreen, TextView timelineDuration, TextView currentDurationFullScreen, TextView timelineCurrentDuration, TimelineScrollView scrollView, LayerLayout layerLayout) {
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
        this.currentDurationFullScreen = currentDurationFullScreen;
        this.timelineCurrentDuration = timelineCurrentDuration;
        this.scrollView = scrollView;
        this.layerLayout = layerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineViewBinding bind(@NonNull View rootView) {
        // The initial 0 is never read: every path to the code after the block assigns a real id
        // before breaking.
        int id = 0;
        missingId: {
            id = R.id.minimizeFullScreen;
            ImageView minimizeFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (minimizeFullScreen == null) break missingId;
            id = R.id.playFullScreenVideoBtn;
            ImageView playFullScreenVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (playFullScreenVideoBtn == null) break missingId;
            id = R.id.seekBar;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view with this id of another class throws ClassCastException instead
            // of the missing-view message.
            Slider seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) break missingId;
            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) break missingId;
            id = R.id.undo;
            View undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) break missingId;
            id = R.id.redo;
            View redo = ViewBindings.findChildViewById(rootView, id);
            if (redo == null) break missingId;
            id = R.id.addTimelineIntro;
            View addTimelineIntro = ViewBindings.findChildViewById(rootView, id);
            if (addTimelineIntro == null) break missingId;
            id = R.id.addTimelineOutro;
            View addTimelineOutro = ViewBindings.findChildViewById(rootView, id);
            if (addTimelineOutro == null) break missingId;
            id = R.id.parentLayoutTimeline;
            View parentLayoutTimeline = ViewBindings.findChildViewById(rootView, id);
            if (parentLayoutTimeline == null) break missingId;
            id = R.id.fullScreenPlayerController;
            View fullScreenPlayerController = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenPlayerController == null) break missingId;
            id = R.id.durationFullScreen;
            TextView durationFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (durationFullScreen == null) break missingId;
            id = R.id.timelineDuration;
            TextView timelineDuration = ViewBindings.findChildViewById(rootView, id);
            if (timelineDuration == null) break missingId;
            id = R.id.currentDurationFullScreen;
            TextView currentDurationFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (currentDurationFullScreen == null) break missingId;
            id = R.id.timelineCurrentDuration;
            TextView timelineCurrentDuration = ViewBindings.findChildViewById(rootView, id);
            if (timelineCurrentDuration == null) break missingId;
            // The order of these checks decides which id is reported when several are absent: e.g.
            // with both scrollView and layerLayout missing, the break happens at this lookup and
            // the message names scrollView.
            id = R.id.scrollView;
            TimelineScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;
            id = R.id.layerLayout;
            LayerLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
            if (layerLayout == null) break missingId;
            // Reached only when all sixteen lookups returned non-null views.
            return new TimelineViewBinding(rootView, minimizeFullScreen, playFullScreenVideoBtn, seekBar, playButton, undo, redo, addTimelineIntro, addTimelineOutro, parentLayoutTimeline, fullScreenPlayerController, durationFullScreen, timelineDuration, currentDurationFullScreen, timelineCurrentDuration, scrollView, layerLayout);
        }
        // getResourceName turns the numeric id back into its package-qualified resource name, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
