/*
 * Builds or wraps the voice recorder dialog's view tree and exposes its root and 15 child views,
 * among them three circle views, a Switcher, a media PlayerControlView, a record Button and
 * several labels. inflate creates the tree and passes the root to bind. bind finds each child by
 * id in a fixed order, stops at the first miss and throws with that view's name. It then uses the
 * constructor that takes a typed PlayerControlView. The two constructors differ only in the
 * declared type of that one parameter, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.design.view.Switcher;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_voice_recorder.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogVoiceRecorderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final View circleOne;

    public final View circleThree;

    public final View circleTwo;

    public final ImageButton closeRecorderDialog;

    public final Switcher customSwitcher;

    public final View dividerTop;

    /**
     * Declared as PlayerControlView, so the first constructor has to cast its View argument to
     * fill it.
     */
    public final PlayerControlView playerControlView;

    public final FrameLayout recordingBar;

    public final TextView sceneDuration;

    public final ConstraintLayout sceneDurationLayout;

    public final TextView sceneLabel;

    public final TextView sceneUnlimeted;

    public final TextView startOver;

    public final Button startRec;

    public final TextView textIndicator;

    /**
     * Accepts the player control as a plain View and casts it when storing; any other view type
     * throws ClassCastException at that assignment.
     */
    public DialogVoiceRecorderBinding(ConstraintLayout rootView,
            View circleOne,
            View circleThree,
            View circleTwo,
            ImageButton closeRecorderDialog,
            Switcher customSwitcher,
            View dividerTop,
            View playerControlView,
            FrameLayout recordingBar,
            TextView sceneDuration,
            ConstraintLayout sceneDurationLayout,
            TextView sceneLabel,
            TextView sceneUnlimeted,
            TextView startOver,
            Button startRec,
            TextView textIndicator) {
        this.rootView = rootView;
        this.circleOne = circleOne;
        this.circleThree = circleThree;
        this.circleTwo = circleTwo;
        this.closeRecorderDialog = closeRecorderDialog;
        this.customSwitcher = customSwitcher;
        this.dividerTop = dividerTop;
        // The cast is the only step where the two constructors differ.
        this.playerControlView = (PlayerControlView) playerControlView;
        this.recordingBar = recordingBar;
        this.sceneDuration = sceneDuration;
        this.sceneDurationLayout = sceneDurationLayout;
        this.sceneLabel = sceneLabel;
        this.sceneUnlimeted = sceneUnlimeted;
        this.startOver = startOver;
        this.startRec = startRec;
        this.textIndicator = textIndicator;
    }

    /**
     * bind calls this form: its playerControlView local is typed PlayerControlView, and Java
     * overload resolution picks the more specific parameter type.
     */
    public DialogVoiceRecorderBinding(ConstraintLayout rootView,
            View circleOne,
            View circleThree,
            View circleTwo,
            ImageButton closeRecorderDialog,
            Switcher customSwitcher,
            View dividerTop,
            PlayerControlView playerControlView,
            FrameLayout recordingBar,
            TextView sceneDuration,
            ConstraintLayout sceneDurationLayout,
            TextView sceneLabel,
            TextView sceneUnlimeted,
            TextView startOver,
            Button startRec,
            TextView textIndicator) {
        this.rootView = rootView;
        this.circleOne = circleOne;
        this.circleThree = circleThree;
        this.circleTwo = circleTwo;
        this.closeRecorderDialog = closeRecorderDialog;
        this.customSwitcher = customSwitcher;
        this.dividerTop = dividerTop;
        this.playerControlView = playerControlView;
        this.recordingBar = recordingBar;
        this.sceneDuration = sceneDuration;
        this.sceneDurationLayout = sceneDurationLayout;
        this.sceneLabel = sceneLabel;
        this.sceneUnlimeted = sceneUnlimeted;
        this.startOver = startOver;
        this.startRec = startRec;
        this.textIndicator = textIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to apply the root's layout_ attributes
        // to, so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params; the view is added by hand
        // below, which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_voice_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogVoiceRecorderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and a miss breaks out with it unchanged, so the exception
        // names the first missing view in this order; e.g. with both circleTwo and startRec
        // absent, circleThree is found first and the message names circleTwo.
        missingId: {
            id = R.id.circleOne;
            View circleOne = ViewBindings.findChildViewById(rootView, id);
            if (circleOne == null) {
                break missingId;
            }

            id = R.id.circleThree;
            View circleThree = ViewBindings.findChildViewById(rootView, id);
            if (circleThree == null) {
                break missingId;
            }

            id = R.id.circleTwo;
            View circleTwo = ViewBindings.findChildViewById(rootView, id);
            if (circleTwo == null) {
                break missingId;
            }

            id = R.id.closeRecorderDialog;
            ImageButton closeRecorderDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeRecorderDialog == null) {
                break missingId;
            }

            id = R.id.customSwitcher;
            Switcher customSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (customSwitcher == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.playerControlView;
            // The generic lookup casts at this assignment, so a view under this id that is not a
            // PlayerControlView throws ClassCastException, not the missing-view error.
            PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
            if (playerControlView == null) {
                break missingId;
            }

            id = R.id.recordingBar;
            FrameLayout recordingBar = ViewBindings.findChildViewById(rootView, id);
            if (recordingBar == null) {
                break missingId;
            }

            id = R.id.sceneDuration;
            TextView sceneDuration = ViewBindings.findChildViewById(rootView, id);
            if (sceneDuration == null) {
                break missingId;
            }

            id = R.id.sceneDurationLayout;
            ConstraintLayout sceneDurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneDurationLayout == null) {
                break missingId;
            }

            id = R.id.sceneLabel;
            TextView sceneLabel = ViewBindings.findChildViewById(rootView, id);
            if (sceneLabel == null) {
                break missingId;
            }

            id = R.id.sceneUnlimeted;
            TextView sceneUnlimeted = ViewBindings.findChildViewById(rootView, id);
            if (sceneUnlimeted == null) {
                break missingId;
            }

            id = R.id.startOver;
            TextView startOver = ViewBindings.findChildViewById(rootView, id);
            if (startOver == null) {
                break missingId;
            }

            id = R.id.startRec;
            Button startRec = ViewBindings.findChildViewById(rootView, id);
            if (startRec == null) {
                break missingId;
            }

            id = R.id.textIndicator;
            TextView textIndicator = ViewBindings.findChildViewById(rootView, id);
            if (textIndicator == null) {
                break missingId;
            }

            // Reached only when all 15 lookups are non-null, so a binding from bind has no null
            // child fields; the root must be a ConstraintLayout or the cast throws.
            return new DialogVoiceRecorderBinding((ConstraintLayout) rootView, circleOne, circleThree, circleTwo, closeRecorderDialog, customSwitcher, dividerTop, playerControlView, recordingBar, sceneDuration, sceneDurationLayout, sceneLabel, sceneUnlimeted, startOver, startRec, textIndicator);
        }
        // getResourceName turns the failed numeric id into its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
