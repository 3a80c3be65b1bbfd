/*
 * Holds fifty-two views of an inflated sound_options layout under a LinearLayout root. Among them
 * are a ComposeView, a media PlayerView, a ProgressBar, a loading indicator view, text fields and
 * buttons, and many views typed only as View. inflate creates the tree and passes it to bind. bind
 * looks the views up one by one in field order, leaves at the first id it cannot find, and
 * otherwise passes all of them to the single constructor. A binding made by bind has every field
 * set, and since all fields are final it never changes afterwards.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/sound_options.xml: one field a view of it, looked up by the view's id.
 */
public final class SoundOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A Compose host inside this view layout; bind only finds it and does not set any content on
     * it.
     */
    public final ComposeView contentView;

    /**
     * Most fields from here on are typed View, so callers must cast to reach anything beyond View
     * methods.
     */
    public final View valueView;

    public final View controlView;

    public final TextView primaryText;

    public final View listView;

    public final View containerView;

    public final View uploadHint;

    public final AVLoadingIndicatorView loadingIndicator;

    public final View progressView;

    public final View contentLayout;

    public final View emptyLayout;

    public final View tabsLayout;

    public final View labelView;

    public final View optionView;

    public final View extraView;

    public final View timelineScroll;

    public final ImageView playButton;

    public final ImageView recordButton;

    public final View actionsBar;

    public final View hintView;

    public final View emptyView;

    public final TextView doneButton;

    public final View idleLayout;

    public final View readyLayout;

    public final View recordedRange;

    /**
     * firstView, thirdView and secondView are declared in this order, and the constructor and bind
     * follow the same order, not the numeric one.
     */
    public final View firstView;

    public final View thirdView;

    public final View secondView;

    public final View infoView;

    public final View borderView;

    public final TextView continueButton;

    public final View otherReasonHint;

    public final TextView reasonInput;

    public final View previewLoading;

    public final FrameLayout optionsContainer;

    public final ImageView downloadButton;

    public final TextView infoText;

    public final View optionsSection;

    public final View secondaryButton;

    public final View previewButton;

    public final View saveButton;

    /**
     * The player view is found like any other view; the binding does not attach a player to it.
     */
    public final PlayerView playerView;

    public final View cancelingProgress;

    public final TextView cancelButton;

    public final TextView statusText;

    public final TextView percentText;

    public final ProgressBar progressBar;

    public final View removeOption;

    public final View cancelText;

    public final LinearLayout subscription;

    public final View warningInfo;

    public final TextView asterisk;

    /**
     * All fifty-three arguments are matched by position. Many share the type View, so swapping two
     * of them, such as secondView and thirdView, compiles without error and binds the wrong views;
     * bind's argument list must stay in step with this order.
     */
    public SoundOptionsBinding(LinearLayout rootView,
            ComposeView contentView,
            View valueView,
            View controlView,
            TextView primaryText,
            View listView,
            View containerView,
            View uploadHint,
            AVLoadingIndicatorView loadingIndicator,
            View progressView,
            View contentLayout,
            View emptyLayout,
            View tabsLayout,
            View labelView,
            View optionView,
            View extraView,
            View timelineScroll,
            ImageView playButton,
            ImageView recordButton,
            View actionsBar,
            View hintView,
            View emptyView,
            TextView doneButton,
            View idleLayout,
            View readyLayout,
            View recordedRange,
            View firstView,
            View thirdView,
            View secondView,
            View infoView,
            View borderView,
            TextView continueButton,
            View otherReasonHint,
            TextView reasonInput,
            View previewLoading,
            FrameLayout optionsContainer,
            ImageView downloadButton,
            TextView infoText,
            View optionsSection,
            View secondaryButton,
            View previewButton,
            View saveButton,
            PlayerView playerView,
            View cancelingProgress,
            TextView cancelButton,
            TextView statusText,
            TextView percentText,
            ProgressBar progressBar,
            View removeOption,
            View cancelText,
            LinearLayout subscription,
            View warningInfo,
            TextView asterisk) {
        // Each argument is stored as given, with no null check; only bind ensures that none is
        // null.
        this.rootView = rootView;
        this.contentView = contentView;
        this.valueView = valueView;
        this.controlView = controlView;
        this.primaryText = primaryText;
        this.listView = listView;
        this.containerView = containerView;
        this.uploadHint = uploadHint;
        this.loadingIndicator = loadingIndicator;
        this.progressView = progressView;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.tabsLayout = tabsLayout;
        this.labelView = labelView;
        this.optionView = optionView;
        this.extraView = extraView;
        this.timelineScroll = timelineScroll;
        this.playButton = playButton;
        this.recordButton = recordButton;
        this.actionsBar = actionsBar;
        this.hintView = hintView;
        this.emptyView = emptyView;
        this.doneButton = doneButton;
        this.idleLayout = idleLayout;
        this.readyLayout = readyLayout;
        this.recordedRange = recordedRange;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.infoView = infoView;
        this.borderView = borderView;
        this.continueButton = continueButton;
        this.otherReasonHint = otherReasonHint;
        this.reasonInput = reasonInput;
        this.previewLoading = previewLoading;
        this.optionsContainer = optionsContainer;
        this.downloadButton = downloadButton;
        this.infoText = infoText;
        this.optionsSection = optionsSection;
        this.secondaryButton = secondaryButton;
        this.previewButton = previewButton;
        this.saveButton = saveButton;
        this.playerView = playerView;
        this.cancelingProgress = cancelingProgress;
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.removeOption = removeOption;
        this.cancelText = cancelText;
        this.subscription = subscription;
        this.warningInfo = warningInfo;
        this.asterisk = asterisk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoundOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root; with attachToParent true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.sound_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SoundOptionsBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it names the view that was not found; with
        // fifty-two steps, the first missing id in field order is the one reported.
        int id;
        missingId: {
            id = R.id.contentView;
            // Lookups cover only the views below rootView; if rootView is not a ViewGroup, this
            // first one already fails and the message names contentView.
            ComposeView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.valueView;
            View valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.controlView;
            View controlView = ViewBindings.findChildViewById(rootView, id);
            if (controlView == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.listView;
            View listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.containerView;
            View containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.uploadHint;
            View uploadHint = ViewBindings.findChildViewById(rootView, id);
            if (uploadHint == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            // The generic result is cast to the indicator class on assignment, so a view with this
            // id of another class throws ClassCastException, not the missing-view error.
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.progressView;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.tabsLayout;
            View tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            id = R.id.labelView;
            View labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.optionView;
            View optionView = ViewBindings.findChildViewById(rootView, id);
            if (optionView == null) {
                break missingId;
            }

            // extraView, infoView and borderView are id names also used by the option_card layout;
            // each lookup is scoped to this rootView, so those other views are never matched.
            id = R.id.extraView;
            View extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }

            id = R.id.timelineScroll;
            View timelineScroll = ViewBindings.findChildViewById(rootView, id);
            if (timelineScroll == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.recordButton;
            ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.actionsBar;
            View actionsBar = ViewBindings.findChildViewById(rootView, id);
            if (actionsBar == null) {
                break missingId;
            }

            id = R.id.hintView;
            View hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // A doneButton that is not a TextView (or a subclass such as Button) fails the cast on
            // assignment and throws ClassCastException.
            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.idleLayout;
            View idleLayout = ViewBindings.findChildViewById(rootView, id);
            if (idleLayout == null) {
                break missingId;
            }

            id = R.id.readyLayout;
            View readyLayout = ViewBindings.findChildViewById(rootView, id);
            if (readyLayout == null) {
                break missingId;
            }

            id = R.id.recordedRange;
            View recordedRange = ViewBindings.findChildViewById(rootView, id);
            if (recordedRange == null) {
                break missingId;
            }

            // Lookups go first, third, second, matching the field order; if both firstView and
            // secondView are absent, the message names firstView.
            id = R.id.firstView;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.thirdView;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = R.id.secondView;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.infoView;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.borderView;
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.continueButton;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.otherReasonHint;
            View otherReasonHint = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonHint == null) {
                break missingId;
            }

            id = R.id.reasonInput;
            TextView reasonInput = ViewBindings.findChildViewById(rootView, id);
            if (reasonInput == null) {
                break missingId;
            }

            id = R.id.previewLoading;
            View previewLoading = ViewBindings.findChildViewById(rootView, id);
            if (previewLoading == null) {
                break missingId;
            }

            id = R.id.optionsContainer;
            // Cast to FrameLayout on assignment; a container of another layout class with this id
            // throws ClassCastException.
            FrameLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.optionsSection;
            View optionsSection = ViewBindings.findChildViewById(rootView, id);
            if (optionsSection == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            View secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.previewButton;
            View previewButton = ViewBindings.findChildViewById(rootView, id);
            if (previewButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.playerView;
            // A PlayerView is needed here; a plain view under this id throws ClassCastException
            // rather than being reported as missing.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.cancelingProgress;
            View cancelingProgress = ViewBindings.findChildViewById(rootView, id);
            if (cancelingProgress == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.percentText;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Cast to ProgressBar on assignment, so percentText and statusText can be found while
            // a wrongly typed progress view still fails here.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.removeOption;
            View removeOption = ViewBindings.findChildViewById(rootView, id);
            if (removeOption == null) {
                break missingId;
            }

            id = R.id.cancelText;
            View cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.subscription;
            // subscription is typed LinearLayout, so a different layout class with this id fails
            // the cast here.
            LinearLayout subscription = ViewBindings.findChildViewById(rootView, id);
            if (subscription == null) {
                break missingId;
            }

            id = R.id.warningInfo;
            View warningInfo = ViewBindings.findChildViewById(rootView, id);
            if (warningInfo == null) {
                break missingId;
            }

            id = R.id.asterisk;
            // The last check; reaching the return below means all fifty-two views were found.
            TextView asterisk = ViewBindings.findChildViewById(rootView, id);
            if (asterisk == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded. The cast then throws ClassCastException if
            // the layout's root is not a LinearLayout, even with all children present.
            return new SoundOptionsBinding((LinearLayout) rootView, contentView, valueView, controlView, primaryText, listView, containerView, uploadHint, loadingIndicator, progressView, contentLayout, emptyLayout, tabsLayout, labelView, optionView, extraView, timelineScroll, playButton, recordButton, actionsBar, hintView, emptyView, doneButton, idleLayout, readyLayout, recordedRange, firstView, thirdView, secondView, infoView, borderView, continueButton, otherReasonHint, reasonInput, previewLoading, optionsContainer, downloadButton, infoText, optionsSection, secondaryButton, previewButton, saveButton, playerView, cancelingProgress, cancelButton, statusText, percentText, progressBar, removeOption, cancelText, subscription, warningInfo, asterisk);
        }
        // getResourceName turns the id held at the break into its readable name, e.g. asterisk if
        // that view alone is absent; an id with no name throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
