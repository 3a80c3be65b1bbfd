/*
 * Turns the recording page's layout into a binding: inflate builds the view tree and hands it to
 * bind, which looks up eighteen child views by id in a fixed order and either passes them all to
 * the constructor or throws, naming the first id it could not find. The fields are final and set
 * once, so a binding made this way keeps these exact views for its whole life, and a fresh inflate
 * gives a fresh tree.
 */
package com.lanrovo.redwood.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lanrovo.redwood.toolbox.view.LockableScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.timeline.TimelineSecView;
import com.lanrovo.redwood.timeline.maintrack.MainTrackView;

/**
 * Binds res/layout/fragment_record.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentRecordBinding implements ViewBinding {
    /**
     * The same view that was inflated or passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    public final LockableScrollView scrollView;

    public final View recordButtonCore;

    public final View recordedAreaContainer;

    public final TimelineSecView timelineSecView;

    public final ImageView recordButton;

    public final MainTrackView mainTrackView;

    public final View videoImagesLayout;

    public final View openSettings;

    public final View permissionNotNow;

    public final TextView cancel;

    public final View reset;

    public final ImageView submit;

    public final TextView countDownText;

    public final View notAccess;

    public final View recordIcon;

    public final TextView title;

    public final CircularProgressIndicator progressCircular;

    public final TextView currentSec;

    /**
     * Takes the views in the order bind finds them, which is not alphabetical; it checks nothing,
     * so only a binding made by bind is sure to have every field non-null.
     */
    public FragmentRecordBinding(LinearLayout rootView,
            LockableScrollView scrollView,
            View recordButtonCore,
            View recordedAreaContainer,
            TimelineSecView timelineSecView,
            ImageView recordButton,
            MainTrackView mainTrackView,
            View videoImagesLayout,
            View openSettings,
            View permissionNotNow,
            TextView cancel,
            View reset,
            ImageView submit,
            TextView countDownText,
            View notAccess,
            View recordIcon,
            TextView title,
            CircularProgressIndicator progressCircular,
            TextView currentSec) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.recordButtonCore = recordButtonCore;
        this.recordedAreaContainer = recordedAreaContainer;
        this.timelineSecView = timelineSecView;
        this.recordButton = recordButton;
        this.mainTrackView = mainTrackView;
        this.videoImagesLayout = videoImagesLayout;
        this.openSettings = openSettings;
        this.permissionNotNow = permissionNotNow;
        this.cancel = cancel;
        this.reset = reset;
        this.submit = submit;
        this.countDownText = countDownText;
        this.notAccess = notAccess;
        this.recordIcon = recordIcon;
        this.title = title;
        this.progressCircular = progressCircular;
        this.currentSec = currentSec;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent: the root gets no layout params from
     * a parent and is not attached anywhere.
     */
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only lends layout params; the root is added by
        // hand just after, so parent must be non-null when attachToParent is true, and the views
        // are then checked by bind.
        View root = inflater.inflate(R.layout.fragment_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentRecordBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // was not found.
        int id;
        // Labeled block: any missing view breaks out to the throw after it, and the method returns
        // from inside only when all eighteen lookups succeed.
        missingId: {
            id = R.id.scrollView;
            // findChildViewById returns null when no view has the id; its generic result is cast
            // to the declared type, so a view of another class fails with ClassCastException
            // rather than the missing-view error.
            LockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.recordButtonCore;
            View recordButtonCore = ViewBindings.findChildViewById(rootView, id);
            if (recordButtonCore == null) {
                break missingId;
            }

            id = R.id.recordedAreaContainer;
            View recordedAreaContainer = ViewBindings.findChildViewById(rootView, id);
            if (recordedAreaContainer == null) {
                break missingId;
            }

            id = R.id.timelineSecView;
            TimelineSecView timelineSecView = ViewBindings.findChildViewById(rootView, id);
            if (timelineSecView == null) {
                break missingId;
            }

            id = R.id.recordButton;
            ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.mainTrackView;
            MainTrackView mainTrackView = ViewBindings.findChildViewById(rootView, id);
            if (mainTrackView == null) {
                break missingId;
            }

            id = R.id.videoImagesLayout;
            View videoImagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoImagesLayout == null) {
                break missingId;
            }

            // For example, with the first seven views present and openSettings absent, the break
            // leaves id at R.id.openSettings, none of the later views is looked up, and the
            // exception names openSettings.
            id = R.id.openSettings;
            View openSettings = ViewBindings.findChildViewById(rootView, id);
            if (openSettings == null) {
                break missingId;
            }

            id = R.id.permissionNotNow;
            View permissionNotNow = ViewBindings.findChildViewById(rootView, id);
            if (permissionNotNow == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.reset;
            View reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.submit;
            ImageView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.countDownText;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            id = R.id.notAccess;
            View notAccess = ViewBindings.findChildViewById(rootView, id);
            if (notAccess == null) {
                break missingId;
            }

            id = R.id.recordIcon;
            View recordIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.progressCircular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.currentSec;
            TextView currentSec = ViewBindings.findChildViewById(rootView, id);
            if (currentSec == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; rootView itself is
            // not looked up by id.
            return new FragmentRecordBinding((LinearLayout) rootView, scrollView, recordButtonCore, recordedAreaContainer, timelineSecView, recordButton, mainTrackView, videoImagesLayout, openSettings, permissionNotNow, cancel, reset, submit, countDownText, notAccess, recordIcon, title, progressCircular, currentSec);
        }
        // getResourceName turns the int id into its full name of the form package:type/entry, so
        // the message shows an id name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
