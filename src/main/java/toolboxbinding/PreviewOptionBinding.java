/*
 * Holds direct references to the views of the preview_option layout, so callers need no lookups of
 * their own. The inflate overloads create the layout from resources and hand its root to bind.
 * bind looks up each required id under that root in a fixed order, and either builds the binding
 * from all of them or throws, naming the first id it could not find. The constructor only stores
 * what bind found, and getRoot hands back the root LinearLayout. Every field is public and final,
 * so a binding never changes once built, and views added later under the same ids are not seen.
 */
package toolboxbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.toolbox.view.TrimView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/preview_option.xml: one field a view of it, looked up by the view's id.
 */
public final class PreviewOptionBinding implements ViewBinding {
    /**
     * The layout's root. It is the same object bind received, cast to LinearLayout, and getRoot
     * returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The first view bind looks up, so if the layout lacks several ids, the exception names this
     * one before any other.
     */
    public final MaterialCardView cardBorder;

    public final ImageView premiumIcon;

    public final TextView optionName;

    public final TextView withWatermark;

    public final TextView recommendedBadge;

    public final MaterialTextView shareButton;

    /**
     * Declared as plain View, so bind accepts any view class under this id; code that needs a
     * specific widget must cast it itself.
     */
    public final View moreButton;

    /**
     * A media3 PlayerView. The binding only holds the reference and attaches no player to it.
     */
    public final PlayerView playerView;

    public final TextView continueButton;

    public final View otherReasonLabel;

    public final TextView otherReasonInput;

    public final ProgressBar progressBar;

    public final TextView errorMessage;

    /**
     * The six digit views are looked up in order, first to sixth. Each only needs to exist under
     * its id, because any View class passes.
     */
    public final View firstDigit;

    public final View secondDigit;

    public final View thirdDigit;

    public final View fourthDigit;

    public final View fifthDigit;

    public final View sixthDigit;

    /**
     * Must be a LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
     */
    public final LinearLayout subscription;

    public final View warningInfo;

    public final TextView asterisk;

    public final View startBackground;

    public final View centerBackground;

    public final View endBackground;

    public final View startIcon;

    /**
     * Unlike startIcon and endIcon, this is typed ImageView, so bind fails with ClassCastException
     * if the view under this id is another kind of view.
     */
    public final ImageView centerIcon;

    public final View endIcon;

    public final View colorsList;

    public final TextView intensityValue;

    public final View intensitySlider;

    public final TextView noneLabel;

    public final View noneSelectedBackground;

    public final View noneSelectedMark;

    public final View uploadHint;

    /**
     * A loading indicator widget from an imported library. Its class must match, or bind throws
     * ClassCastException.
     */
    public final AVLoadingIndicatorView loadingIndicator;

    public final View loadingBackground;

    public final View fontsContainer;

    public final LinearLayout emptyState;

    public final View categoriesBar;

    public final View motionsList;

    public final TextView durationText;

    /**
     * A Material Slider. The view under this id must be that class, while durationText beside it
     * only needs to be a TextView.
     */
    public final Slider durationSlider;

    public final View noneButton;

    public final TextView speedValue;

    /**
     * A child found by id under the root, not the root itself: the lookup searches only the root's
     * descendants, so this can never be rootView.
     */
    public final View rootLayout;

    /**
     * bind needs the view under this id to be a TrimView or a subclass of it.
     */
    public final TrimView trimView;

    public final View oneSecondPreset;

    public final View pointThreeSecondPreset;

    public final View pointOneSecondPreset;

    public final View cancelingProgress;

    public final TextView cancelButton;

    public final TextView statusText;

    /**
     * The last view bind looks up, so it is named in the exception only if every earlier id was
     * found.
     */
    public final TextView percentText;

    /**
     * Stores each argument as given, with no checks of its own; bind is what makes every argument
     * non-null. Many parameters share the types View and TextView, so swapping two of them still
     * compiles. The argument order in bind's call must therefore match this list exactly.
     */
    public PreviewOptionBinding(LinearLayout rootView,
            MaterialCardView cardBorder,
            ImageView premiumIcon,
            TextView optionName,
            TextView withWatermark,
            TextView recommendedBadge,
            MaterialTextView shareButton,
            View moreButton,
            PlayerView playerView,
            TextView continueButton,
            View otherReasonLabel,
            TextView otherReasonInput,
            ProgressBar progressBar,
            TextView errorMessage,
            View firstDigit,
            View secondDigit,
            View thirdDigit,
            View fourthDigit,
            View fifthDigit,
            View sixthDigit,
            LinearLayout subscription,
            View warningInfo,
            TextView asterisk,
            View startBackground,
            View centerBackground,
            View endBackground,
            View startIcon,
            ImageView centerIcon,
            View endIcon,
            View colorsList,
            TextView intensityValue,
            View intensitySlider,
            TextView noneLabel,
            View noneSelectedBackground,
            View noneSelectedMark,
            View uploadHint,
            AVLoadingIndicatorView loadingIndicator,
            View loadingBackground,
            View fontsContainer,
            LinearLayout emptyState,
            View categoriesBar,
            View motionsList,
            TextView durationText,
            Slider durationSlider,
            View noneButton,
            TextView speedValue,
            View rootLayout,
            TrimView trimView,
            View oneSecondPreset,
            View pointThreeSecondPreset,
            View pointOneSecondPreset,
            View cancelingProgress,
            TextView cancelButton,
            TextView statusText,
            TextView percentText) {
        // Plain assignments in declaration order; nothing here looks up, inflates or changes a
        // view.
        this.rootView = rootView;
        this.cardBorder = cardBorder;
        this.premiumIcon = premiumIcon;
        this.optionName = optionName;
        this.withWatermark = withWatermark;
        this.recommendedBadge = recommendedBadge;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.playerView = playerView;
        this.continueButton = continueButton;
        this.otherReasonLabel = otherReasonLabel;
        this.otherReasonInput = otherReasonInput;
        this.progressBar = progressBar;
        this.errorMessage = errorMessage;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
        this.fourthDigit = fourthDigit;
        this.fifthDigit = fifthDigit;
        this.sixthDigit = sixthDigit;
        this.subscription = subscription;
        this.warningInfo = warningInfo;
        this.asterisk = asterisk;
        this.startBackground = startBackground;
        this.centerBackground = centerBackground;
        this.endBackground = endBackground;
        this.startIcon = startIcon;
        this.centerIcon = centerIcon;
        this.endIcon = endIcon;
        this.colorsList = colorsList;
        this.intensityValue = intensityValue;
        this.intensitySlider = intensitySlider;
        this.noneLabel = noneLabel;
        this.noneSelectedBackground = noneSelectedBackground;
        this.noneSelectedMark = noneSelectedMark;
        this.uploadHint = uploadHint;
        this.loadingIndicator = loadingIndicator;
        this.loadingBackground = loadingBackground;
        this.fontsContainer = fontsContainer;
        this.emptyState = emptyState;
        this.categoriesBar = categoriesBar;
        this.motionsList = motionsList;
        this.durationText = durationText;
        this.durationSlider = durationSlider;
        this.noneButton = noneButton;
        this.speedValue = speedValue;
        this.rootLayout = rootLayout;
        this.trimView = trimView;
        this.oneSecondPreset = oneSecondPreset;
        this.pointThreeSecondPreset = pointThreeSecondPreset;
        this.pointOneSecondPreset = pointOneSecondPreset;
        this.cancelingProgress = cancelingProgress;
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.percentText = percentText;
    }

    /**
     * Returns the root stored at construction, typed LinearLayout, narrower than the View the
     * interface asks for.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params for the root,
        // and attaching, when asked, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.preview_option, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            // Called before bind, so the root is already in the parent's hierarchy when its
            // children are looked up. The lookup itself does not depend on this.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing view throws after the root
        // has already been added to the parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static PreviewOptionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, for the message below.
        int id;
        // Each failed lookup breaks out of this block, which skips the return inside it and
        // reaches the throw. The block only completes normally through that return.
        missingId: {
            // Each step first stores the id in id and then looks it up, so id always names the
            // lookup that just ran.
            id = R.id.cardBorder;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view with the right id but the wrong class throws ClassCastException
            // rather than breaking out.
            MaterialCardView cardBorder = ViewBindings.findChildViewById(rootView, id);
            if (cardBorder == null) {
                break missingId;
            }

            id = R.id.premiumIcon;
            ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumIcon == null) {
                break missingId;
            }

            id = R.id.optionName;
            TextView optionName = ViewBindings.findChildViewById(rootView, id);
            if (optionName == null) {
                break missingId;
            }

            id = R.id.withWatermark;
            TextView withWatermark = ViewBindings.findChildViewById(rootView, id);
            if (withWatermark == null) {
                break missingId;
            }

            id = R.id.recommendedBadge;
            TextView recommendedBadge = ViewBindings.findChildViewById(rootView, id);
            if (recommendedBadge == null) {
                break missingId;
            }

            id = R.id.shareButton;
            MaterialTextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            View moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.playerView;
            // A PlayerView is required here. If the id exists under the root but holds another
            // view class, the failure is a ClassCastException, not the missing-view exception.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.continueButton;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.otherReasonLabel;
            View otherReasonLabel = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonLabel == null) {
                break missingId;
            }

            id = R.id.otherReasonInput;
            TextView otherReasonInput = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonInput == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.firstDigit;
            // Plain View typing, so this check only fails when no descendant has the id at all.
            View firstDigit = ViewBindings.findChildViewById(rootView, id);
            if (firstDigit == null) {
                break missingId;
            }

            id = R.id.secondDigit;
            View secondDigit = ViewBindings.findChildViewById(rootView, id);
            if (secondDigit == null) {
                break missingId;
            }

            id = R.id.thirdDigit;
            View thirdDigit = ViewBindings.findChildViewById(rootView, id);
            if (thirdDigit == null) {
                break missingId;
            }

            id = R.id.fourthDigit;
            View fourthDigit = ViewBindings.findChildViewById(rootView, id);
            if (fourthDigit == null) {
                break missingId;
            }

            id = R.id.fifthDigit;
            View fifthDigit = ViewBindings.findChildViewById(rootView, id);
            if (fifthDigit == null) {
                break missingId;
            }

            id = R.id.sixthDigit;
            View sixthDigit = ViewBindings.findChildViewById(rootView, id);
            if (sixthDigit == null) {
                break missingId;
            }

            id = R.id.subscription;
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
            TextView asterisk = ViewBindings.findChildViewById(rootView, id);
            if (asterisk == null) {
                break missingId;
            }

            id = R.id.startBackground;
            View startBackground = ViewBindings.findChildViewById(rootView, id);
            if (startBackground == null) {
                break missingId;
            }

            id = R.id.centerBackground;
            View centerBackground = ViewBindings.findChildViewById(rootView, id);
            if (centerBackground == null) {
                break missingId;
            }

            id = R.id.endBackground;
            View endBackground = ViewBindings.findChildViewById(rootView, id);
            if (endBackground == null) {
                break missingId;
            }

            id = R.id.startIcon;
            View startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.centerIcon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.endIcon;
            View endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.colorsList;
            View colorsList = ViewBindings.findChildViewById(rootView, id);
            if (colorsList == null) {
                break missingId;
            }

            id = R.id.intensityValue;
            TextView intensityValue = ViewBindings.findChildViewById(rootView, id);
            if (intensityValue == null) {
                break missingId;
            }

            id = R.id.intensitySlider;
            View intensitySlider = ViewBindings.findChildViewById(rootView, id);
            if (intensitySlider == null) {
                break missingId;
            }

            id = R.id.noneLabel;
            TextView noneLabel = ViewBindings.findChildViewById(rootView, id);
            if (noneLabel == null) {
                break missingId;
            }

            id = R.id.noneSelectedBackground;
            View noneSelectedBackground = ViewBindings.findChildViewById(rootView, id);
            if (noneSelectedBackground == null) {
                break missingId;
            }

            id = R.id.noneSelectedMark;
            View noneSelectedMark = ViewBindings.findChildViewById(rootView, id);
            if (noneSelectedMark == null) {
                break missingId;
            }

            id = R.id.uploadHint;
            View uploadHint = ViewBindings.findChildViewById(rootView, id);
            if (uploadHint == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            // Same rule for the library's indicator class: found but of another class throws
            // ClassCastException; not found breaks out with this id.
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.loadingBackground;
            View loadingBackground = ViewBindings.findChildViewById(rootView, id);
            if (loadingBackground == null) {
                break missingId;
            }

            id = R.id.fontsContainer;
            View fontsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fontsContainer == null) {
                break missingId;
            }

            id = R.id.emptyState;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.categoriesBar;
            View categoriesBar = ViewBindings.findChildViewById(rootView, id);
            if (categoriesBar == null) {
                break missingId;
            }

            id = R.id.motionsList;
            View motionsList = ViewBindings.findChildViewById(rootView, id);
            if (motionsList == null) {
                break missingId;
            }

            id = R.id.durationText;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.durationSlider;
            Slider durationSlider = ViewBindings.findChildViewById(rootView, id);
            if (durationSlider == null) {
                break missingId;
            }

            id = R.id.noneButton;
            View noneButton = ViewBindings.findChildViewById(rootView, id);
            if (noneButton == null) {
                break missingId;
            }

            id = R.id.speedValue;
            TextView speedValue = ViewBindings.findChildViewById(rootView, id);
            if (speedValue == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            // Searches only the root's descendants, so an id set on the root view itself is not
            // matched here and would be reported as missing.
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.trimView;
            TrimView trimView = ViewBindings.findChildViewById(rootView, id);
            if (trimView == null) {
                break missingId;
            }

            id = R.id.oneSecondPreset;
            View oneSecondPreset = ViewBindings.findChildViewById(rootView, id);
            if (oneSecondPreset == null) {
                break missingId;
            }

            id = R.id.pointThreeSecondPreset;
            View pointThreeSecondPreset = ViewBindings.findChildViewById(rootView, id);
            if (pointThreeSecondPreset == null) {
                break missingId;
            }

            id = R.id.pointOneSecondPreset;
            View pointOneSecondPreset = ViewBindings.findChildViewById(rootView, id);
            if (pointOneSecondPreset == null) {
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

            // The root is cast to LinearLayout only after every lookup succeeds. A root of another
            // class therefore throws ClassCastException here, and only when no view is missing.
            return new PreviewOptionBinding((LinearLayout) rootView, cardBorder, premiumIcon, optionName, withWatermark, recommendedBadge, shareButton, moreButton, playerView, continueButton, otherReasonLabel, otherReasonInput, progressBar, errorMessage, firstDigit, secondDigit, thirdDigit, fourthDigit, fifthDigit, sixthDigit, subscription, warningInfo, asterisk, startBackground, centerBackground, endBackground, startIcon, centerIcon, endIcon, colorsList, intensityValue, intensitySlider, noneLabel, noneSelectedBackground, noneSelectedMark, uploadHint, loadingIndicator, loadingBackground, fontsContainer, emptyState, categoriesBar, motionsList, durationText, durationSlider, noneButton, speedValue, rootLayout, trimView, oneSecondPreset, pointThreeSecondPreset, pointOneSecondPreset, cancelingProgress, cancelButton, statusText, percentText);
        }
        // Turns the failing id into its full resource name, in the form package:id/entry. The
        // lookup order decides which missing id appears, for example cardBorder before
        // percentText.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, so the message shows
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
