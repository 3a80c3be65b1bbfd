/*
 * Wraps the change_font_scale_dialog layout in a holder for its ConstraintLayout root and 33 child
 * views. inflate builds the tree from the layout resource and passes the root to bind. bind looks
 * up all 33 ids in one fixed order, throws at the first one it can't find, and otherwise calls the
 * full constructor, so every field of a bound instance is non-null. Two shorter constructors take
 * only seven or six views and set every other field to null, so fields read from those instances
 * may be null. All fields are final, so an instance never changes after it is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/change_font_scale_dialog.xml: one field a view of it, looked up by the view's id.
 */
public final class ChangeFontScaleDialogBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to ConstraintLayout only after all 33 lookups
     * succeed, so a different top element fails at that cast with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field and the six after it, through transitionRecycler, are the views the first short
     * constructor takes. On an instance built by the second short constructor they are all null.
     */
    public final TextView basicTab;

    public final TextView effectsTab;

    public final FrameLayout noneElement;

    public final Slider slider;

    public final FrameLayout sliderCover;

    public final TextView sliderValue;

    public final RecyclerView transitionRecycler;

    /**
     * This field and the five after it, through viewPager, are the views the second short
     * constructor takes. On an instance built by the first short constructor they are all null.
     */
    public final CircularProgressIndicator downloadProgress;

    public final FrameLayout downloadingView;

    public final TextView progressText;

    public final ImageView tabCloseBtn;

    public final TabLayout tabLayoutMedia;

    public final ViewPager viewPager;

    /**
     * From here to ivClose, the fields are set only by the full constructor; both short
     * constructors leave them null. Several, such as this one, premiumPanel and proceedButton, are
     * typed only as View, so a caller can use only View methods on them without a cast.
     */
    public final View rootLayout;

    public final TextView subtitle;

    public final TextView title;

    public final FrameLayout loader;

    public final View premiumPanel;

    /**
     * Typed as View rather than RecyclerView, unlike transitionRecycler, so bind accepts any view
     * with the screensRecycler id here.
     */
    public final View screensRecycler;

    public final View proceedButton;

    public final FrameLayout exportOptionsContainer;

    public final ImageView icon;

    public final TextView creditsText;

    public final MaterialCardView card;

    public final View itemRoot;

    public final TextView titleText;

    public final View adBadge;

    public final View lockBadge;

    public final View footerInfo;

    public final View audioPlayer;

    public final TextView watermarkButton;

    public final TextView watermarkInfo;

    public final View ivClose;

    /**
     * Takes only the seven views from basicTab through transitionRecycler and assigns null to the
     * other 26. Nothing in bind calls it. Any caller holding such an instance must null-check
     * every other field before use.
     */
    public ChangeFontScaleDialogBinding(ConstraintLayout rootView,
            TextView basicTab,
            TextView effectsTab,
            FrameLayout noneElement,
            Slider slider,
            FrameLayout sliderCover,
            TextView sliderValue,
            RecyclerView transitionRecycler) {
        this.rootView = rootView;
        this.basicTab = basicTab;
        this.effectsTab = effectsTab;
        this.noneElement = noneElement;
        this.slider = slider;
        this.sliderCover = sliderCover;
        this.sliderValue = sliderValue;
        this.transitionRecycler = transitionRecycler;
        // These 26 nulls are fixed for the life of the instance, because each field is final and
        // has no other assignment.
        this.downloadProgress = null;
        this.downloadingView = null;
        this.progressText = null;
        this.tabCloseBtn = null;
        this.tabLayoutMedia = null;
        this.viewPager = null;
        this.rootLayout = null;
        this.subtitle = null;
        this.title = null;
        this.loader = null;
        this.premiumPanel = null;
        this.screensRecycler = null;
        this.proceedButton = null;
        this.exportOptionsContainer = null;
        this.icon = null;
        this.creditsText = null;
        this.card = null;
        this.itemRoot = null;
        this.titleText = null;
        this.adBadge = null;
        this.lockBadge = null;
        this.footerInfo = null;
        this.audioPlayer = null;
        this.watermarkButton = null;
        this.watermarkInfo = null;
        this.ivClose = null;
    }

    /**
     * Takes only the six views from downloadProgress through viewPager and assigns null to the
     * other 27, including the seven that the first short constructor fills. bind never uses this
     * constructor either.
     */
    public ChangeFontScaleDialogBinding(ConstraintLayout rootView,
            CircularProgressIndicator downloadProgress,
            FrameLayout downloadingView,
            TextView progressText,
            ImageView tabCloseBtn,
            TabLayout tabLayoutMedia,
            ViewPager viewPager) {
        this.rootView = rootView;
        // The seven fields the first short constructor fills are null here, so code that handles
        // both short forms cannot assume either group is present.
        this.basicTab = null;
        this.effectsTab = null;
        this.noneElement = null;
        this.slider = null;
        this.sliderCover = null;
        this.sliderValue = null;
        this.transitionRecycler = null;
        this.downloadProgress = downloadProgress;
        this.downloadingView = downloadingView;
        this.progressText = progressText;
        this.tabCloseBtn = tabCloseBtn;
        this.tabLayoutMedia = tabLayoutMedia;
        this.viewPager = viewPager;
        // As in the first short constructor, every field from rootLayout to ivClose is left null.
        this.rootLayout = null;
        this.subtitle = null;
        this.title = null;
        this.loader = null;
        this.premiumPanel = null;
        this.screensRecycler = null;
        this.proceedButton = null;
        this.exportOptionsContainer = null;
        this.icon = null;
        this.creditsText = null;
        this.card = null;
        this.itemRoot = null;
        this.titleText = null;
        this.adBadge = null;
        this.lockBadge = null;
        this.footerInfo = null;
        this.audioPlayer = null;
        this.watermarkButton = null;
        this.watermarkInfo = null;
        this.ivClose = null;
    }

    /**
     * The only constructor that bind calls. It stores all 33 views as given, with no checks; a
     * direct caller can still pass null for any of them.
     */
    public ChangeFontScaleDialogBinding(ConstraintLayout rootView,
            TextView basicTab,
            TextView effectsTab,
            FrameLayout noneElement,
            Slider slider,
            FrameLayout sliderCover,
            TextView sliderValue,
            RecyclerView transitionRecycler,
            CircularProgressIndicator downloadProgress,
            FrameLayout downloadingView,
            TextView progressText,
            ImageView tabCloseBtn,
            TabLayout tabLayoutMedia,
            ViewPager viewPager,
            View rootLayout,
            TextView subtitle,
            TextView title,
            FrameLayout loader,
            View premiumPanel,
            View screensRecycler,
            View proceedButton,
            FrameLayout exportOptionsContainer,
            ImageView icon,
            TextView creditsText,
            MaterialCardView card,
            View itemRoot,
            TextView titleText,
            View adBadge,
            View lockBadge,
            View footerInfo,
            View audioPlayer,
            TextView watermarkButton,
            TextView watermarkInfo,
            View ivClose) {
        this.rootView = rootView;
        this.basicTab = basicTab;
        this.effectsTab = effectsTab;
        this.noneElement = noneElement;
        this.slider = slider;
        this.sliderCover = sliderCover;
        this.sliderValue = sliderValue;
        this.transitionRecycler = transitionRecycler;
        this.downloadProgress = downloadProgress;
        this.downloadingView = downloadingView;
        this.progressText = progressText;
        this.tabCloseBtn = tabCloseBtn;
        this.tabLayoutMedia = tabLayoutMedia;
        this.viewPager = viewPager;
        this.rootLayout = rootLayout;
        this.subtitle = subtitle;
        this.title = title;
        this.loader = loader;
        this.premiumPanel = premiumPanel;
        this.screensRecycler = screensRecycler;
        this.proceedButton = proceedButton;
        this.exportOptionsContainer = exportOptionsContainer;
        this.icon = icon;
        this.creditsText = creditsText;
        this.card = card;
        this.itemRoot = itemRoot;
        this.titleText = titleText;
        this.adBadge = adBadge;
        this.lockBadge = lockBadge;
        this.footerInfo = footerInfo;
        this.audioPlayer = audioPlayer;
        this.watermarkButton = watermarkButton;
        this.watermarkInfo = watermarkInfo;
        this.ivClose = ivClose;
    }

    /**
     * Returns the ConstraintLayout stored at construction. Every constructor sets it from its
     * first argument, so each of the three forms has a root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached, and the inflater has no parent from
     * which to build layout params for the root.
     */
    @NonNull
    public static ChangeFontScaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both inflate forms end in bind, so an inflated layout must hold all 33 ids. A layout holding
     * only the group that one short constructor covers still fails here.
     */
    @NonNull
    public static ChangeFontScaleDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. The parent only supplies layout params,
        // and the attach is done by hand below.
        View root = inflater.inflate(R.layout.change_font_scale_dialog, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException. The view is attached before bind, so it stays in parent if bind
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ChangeFontScaleDialogBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the id of the failed lookup is still readable after
        // a break.
        int id;
        // A break from any check skips the return at the end of the block. The code after the
        // block runs only on a miss and always throws.
        missingId: {
            // Setting id before each lookup means a break leaves it naming the missing view. If
            // the layout has the first seven views but lacks downloadProgress, the eighth lookup
            // returns null and the error names downloadProgress, even if later views are also
            // absent.
            id = R.id.basicTab;
            // The local's declared type sets the generic result type of the lookup, so a view with
            // the right id but an unrelated class fails with ClassCastException, not with the
            // missing-view error.
            TextView basicTab = ViewBindings.findChildViewById(rootView, id);
            if (basicTab == null) {
                break missingId;
            }

            id = R.id.effectsTab;
            TextView effectsTab = ViewBindings.findChildViewById(rootView, id);
            if (effectsTab == null) {
                break missingId;
            }

            id = R.id.noneElement;
            FrameLayout noneElement = ViewBindings.findChildViewById(rootView, id);
            if (noneElement == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.sliderCover;
            FrameLayout sliderCover = ViewBindings.findChildViewById(rootView, id);
            if (sliderCover == null) {
                break missingId;
            }

            id = R.id.sliderValue;
            TextView sliderValue = ViewBindings.findChildViewById(rootView, id);
            if (sliderValue == null) {
                break missingId;
            }

            id = R.id.transitionRecycler;
            RecyclerView transitionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (transitionRecycler == null) {
                break missingId;
            }

            // The lookups for the second short constructor's group start here. They are still
            // mandatory in bind, because it always builds the full form.
            id = R.id.downloadProgress;
            CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.downloadingView;
            FrameLayout downloadingView = ViewBindings.findChildViewById(rootView, id);
            if (downloadingView == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.tabCloseBtn;
            ImageView tabCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (tabCloseBtn == null) {
                break missingId;
            }

            id = R.id.tabLayoutMedia;
            TabLayout tabLayoutMedia = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutMedia == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // From here on, the ids are ones that only the full constructor stores. Several are
            // read as plain View, so any view class with the id is accepted.
            id = R.id.rootLayout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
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

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.premiumPanel;
            View premiumPanel = ViewBindings.findChildViewById(rootView, id);
            if (premiumPanel == null) {
                break missingId;
            }

            id = R.id.screensRecycler;
            View screensRecycler = ViewBindings.findChildViewById(rootView, id);
            if (screensRecycler == null) {
                break missingId;
            }

            id = R.id.proceedButton;
            View proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.exportOptionsContainer;
            FrameLayout exportOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (exportOptionsContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.creditsText;
            TextView creditsText = ViewBindings.findChildViewById(rootView, id);
            if (creditsText == null) {
                break missingId;
            }

            // Declared as MaterialCardView, so a view with the card id must be that class or a
            // subclass of it for the assignment to succeed.
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.itemRoot;
            View itemRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemRoot == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.adBadge;
            View adBadge = ViewBindings.findChildViewById(rootView, id);
            if (adBadge == null) {
                break missingId;
            }

            id = R.id.lockBadge;
            View lockBadge = ViewBindings.findChildViewById(rootView, id);
            if (lockBadge == null) {
                break missingId;
            }

            id = R.id.footerInfo;
            View footerInfo = ViewBindings.findChildViewById(rootView, id);
            if (footerInfo == null) {
                break missingId;
            }

            id = R.id.audioPlayer;
            View audioPlayer = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayer == null) {
                break missingId;
            }

            id = R.id.watermarkButton;
            TextView watermarkButton = ViewBindings.findChildViewById(rootView, id);
            if (watermarkButton == null) {
                break missingId;
            }

            id = R.id.watermarkInfo;
            TextView watermarkInfo = ViewBindings.findChildViewById(rootView, id);
            if (watermarkInfo == null) {
                break missingId;
            }

            // Last of the 33 lookups. Passing it means every field the full constructor sets is
            // non-null.
            id = R.id.ivClose;
            View ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Argument order must follow the full constructor's parameters. Many neighbouring
            // parameters share a type, such as TextView or View, so a swapped pair would compile
            // and bind the wrong views.
            return new ChangeFontScaleDialogBinding((ConstraintLayout) rootView, basicTab, effectsTab, noneElement, slider, sliderCover, sliderValue, transitionRecycler, downloadProgress, downloadingView, progressText, tabCloseBtn, tabLayoutMedia, viewPager, rootLayout, subtitle, title, loader, premiumPanel, screensRecycler, proceedButton, exportOptionsContainer, icon, creditsText, card, itemRoot, titleText, adBadge, lockBadge, footerInfo, audioPlayer, watermarkButton, watermarkInfo, ivClose);
        }
        // Turns the integer id into its full resource name, in the package:type/entry form, for
        // example ending in id/downloadProgress.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, so the error shows the first view
        // bind could not find.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
