/*
 * Gives typed access to a ConstraintLayout root and nineteen child views of one layout. inflate
 * creates it detached, optionally adds it to a parent, and passes the root to bind. bind looks up
 * all nineteen ids in a fixed order and, when each is present, uses the twenty-argument
 * constructor, so every instance bind returns has every field set. The two shorter constructors
 * set fixed groups of fields to null: the sixteen-argument one nulls the four tab fields, and the
 * fourteen-argument one nulls those four plus browseTemplates and noTemplateImage. Whether a field
 * can be null depends only on which constructor built the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_my_videos.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentMyVideosBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Assigned from rootView in each of the three constructors, so root, rootView and getRoot()
     * always refer to one object.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Null when built by the fourteen-argument constructor; set by the other two.
     */
    public final MaterialButton browseTemplates;

    public final FrameLayout downloadFragmentContainer;

    public final TextView mainPageTitle;

    public final RelativeLayout mainTopBar;

    public final ImageView myVideosImage;

    public final AVLoadingIndicatorView myVideosProgressBar;

    public final RelativeLayout myVideosProgressBarLayout;

    /**
     * Stored exactly as found; nothing here sets an adapter or layout manager on it.
     */
    public final RecyclerView myVideosRecyclerView;

    public final Button myVideosSignInBtn;

    public final TextView myVideosText;

    /**
     * Like browseTemplates, left null only by the fourteen-argument constructor.
     */
    public final ImageView noTemplateImage;

    public final TextView noVideoYet;

    public final RelativeLayout pagingProgressBarLay;

    public final AVLoadingIndicatorView progressBarPaging;

    public final LinearLayout signInBtnLayout;

    /**
     * This field and the three below it are set only by the twenty-argument constructor, which
     * bind uses; the other two constructors leave all four null.
     */
    public final View templateIndicator;

    public final View redwoodIndicator;

    public final TextView templateTab;

    public final TextView redwoodTab;

    /**
     * Sets fifteen child views, including browseTemplates and noTemplateImage, and leaves the four
     * tab fields null.
     */
    public FragmentMyVideosBinding(ConstraintLayout rootView,
            MaterialButton browseTemplates,
            FrameLayout downloadFragmentContainer,
            TextView mainPageTitle,
            RelativeLayout mainTopBar,
            ImageView myVideosImage,
            AVLoadingIndicatorView myVideosProgressBar,
            RelativeLayout myVideosProgressBarLayout,
            RecyclerView myVideosRecyclerView,
            Button myVideosSignInBtn,
            TextView myVideosText,
            ImageView noTemplateImage,
            TextView noVideoYet,
            RelativeLayout pagingProgressBarLay,
            AVLoadingIndicatorView progressBarPaging,
            LinearLayout signInBtnLayout) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.browseTemplates = browseTemplates;
        this.downloadFragmentContainer = downloadFragmentContainer;
        this.mainPageTitle = mainPageTitle;
        this.mainTopBar = mainTopBar;
        this.myVideosImage = myVideosImage;
        this.myVideosProgressBar = myVideosProgressBar;
        this.myVideosProgressBarLayout = myVideosProgressBarLayout;
        this.myVideosRecyclerView = myVideosRecyclerView;
        this.myVideosSignInBtn = myVideosSignInBtn;
        this.myVideosText = myVideosText;
        this.noTemplateImage = noTemplateImage;
        this.noVideoYet = noVideoYet;
        this.pagingProgressBarLay = pagingProgressBarLay;
        this.progressBarPaging = progressBarPaging;
        this.signInBtnLayout = signInBtnLayout;
        this.templateIndicator = null;
        this.redwoodIndicator = null;
        this.templateTab = null;
        this.redwoodTab = null;
    }

    /**
     * Takes no browseTemplates or noTemplateImage and sets them, together with the four tab
     * fields, to null. The remaining thirteen views are stored as given.
     */
    public FragmentMyVideosBinding(ConstraintLayout rootView,
            FrameLayout downloadFragmentContainer,
            TextView mainPageTitle,
            RelativeLayout mainTopBar,
            ImageView myVideosImage,
            AVLoadingIndicatorView myVideosProgressBar,
            RelativeLayout myVideosProgressBarLayout,
            RecyclerView myVideosRecyclerView,
            Button myVideosSignInBtn,
            TextView myVideosText,
            TextView noVideoYet,
            RelativeLayout pagingProgressBarLay,
            AVLoadingIndicatorView progressBarPaging,
            LinearLayout signInBtnLayout) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.browseTemplates = null;
        this.downloadFragmentContainer = downloadFragmentContainer;
        this.mainPageTitle = mainPageTitle;
        this.mainTopBar = mainTopBar;
        this.myVideosImage = myVideosImage;
        this.myVideosProgressBar = myVideosProgressBar;
        this.myVideosProgressBarLayout = myVideosProgressBarLayout;
        this.myVideosRecyclerView = myVideosRecyclerView;
        this.myVideosSignInBtn = myVideosSignInBtn;
        this.myVideosText = myVideosText;
        this.noTemplateImage = null;
        this.noVideoYet = noVideoYet;
        this.pagingProgressBarLay = pagingProgressBarLay;
        this.progressBarPaging = progressBarPaging;
        this.signInBtnLayout = signInBtnLayout;
        this.templateIndicator = null;
        this.redwoodIndicator = null;
        this.templateTab = null;
        this.redwoodTab = null;
    }

    /**
     * The only constructor that sets all nineteen view fields. bind calls this one, so its
     * parameter order must match the argument order at the end of bind.
     */
    public FragmentMyVideosBinding(ConstraintLayout rootView,
            MaterialButton browseTemplates,
            FrameLayout downloadFragmentContainer,
            TextView mainPageTitle,
            RelativeLayout mainTopBar,
            ImageView myVideosImage,
            AVLoadingIndicatorView myVideosProgressBar,
            RelativeLayout myVideosProgressBarLayout,
            RecyclerView myVideosRecyclerView,
            Button myVideosSignInBtn,
            TextView myVideosText,
            ImageView noTemplateImage,
            TextView noVideoYet,
            RelativeLayout pagingProgressBarLay,
            AVLoadingIndicatorView progressBarPaging,
            LinearLayout signInBtnLayout,
            View templateIndicator,
            View redwoodIndicator,
            TextView templateTab,
            TextView redwoodTab) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.browseTemplates = browseTemplates;
        this.downloadFragmentContainer = downloadFragmentContainer;
        this.mainPageTitle = mainPageTitle;
        this.mainTopBar = mainTopBar;
        this.myVideosImage = myVideosImage;
        this.myVideosProgressBar = myVideosProgressBar;
        this.myVideosProgressBarLayout = myVideosProgressBarLayout;
        this.myVideosRecyclerView = myVideosRecyclerView;
        this.myVideosSignInBtn = myVideosSignInBtn;
        this.myVideosText = myVideosText;
        this.noTemplateImage = noTemplateImage;
        this.noVideoYet = noVideoYet;
        this.pagingProgressBarLay = pagingProgressBarLay;
        this.progressBarPaging = progressBarPaging;
        this.signInBtnLayout = signInBtnLayout;
        this.templateIndicator = templateIndicator;
        this.redwoodIndicator = redwoodIndicator;
        this.templateTab = templateTab;
        this.redwoodTab = redwoodTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root receives no
        // parent-derived layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyVideosBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the parent only shapes the root's layout
        // params. Attaching happens only through the explicit addView, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentMyVideosBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still readable after a break.
        int id;
        // Each lookup records its id first, so breaking out leaves id on the first view that was
        // not found and skips every later lookup. Example: a layout lacking all four tab views
        // finds the first fifteen views, then breaks at templateIndicator. The exception names
        // only templateIndicator, even though the other three are also absent.
        missingId: {
            id = R.id.browseTemplates;
            // The generic lookup result is cast to MaterialButton on assignment, so a view of
            // another class under this id throws ClassCastException, not the missing-view
            // exception. The View-typed indicator lookups further down accept any view class.
            MaterialButton browseTemplates = ViewBindings.findChildViewById(rootView, id);
            if (browseTemplates == null) {
                break missingId;
            }

            id = R.id.downloadFragmentContainer;
            FrameLayout downloadFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (downloadFragmentContainer == null) {
                break missingId;
            }

            id = R.id.mainPageTitle;
            TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainPageTitle == null) {
                break missingId;
            }

            id = R.id.mainTopBar;
            RelativeLayout mainTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTopBar == null) {
                break missingId;
            }

            id = R.id.myVideosImage;
            ImageView myVideosImage = ViewBindings.findChildViewById(rootView, id);
            if (myVideosImage == null) {
                break missingId;
            }

            id = R.id.myVideosProgressBar;
            AVLoadingIndicatorView myVideosProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (myVideosProgressBar == null) {
                break missingId;
            }

            id = R.id.myVideosProgressBarLayout;
            RelativeLayout myVideosProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (myVideosProgressBarLayout == null) {
                break missingId;
            }

            id = R.id.myVideosRecyclerView;
            RecyclerView myVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (myVideosRecyclerView == null) {
                break missingId;
            }

            id = R.id.myVideosSignInBtn;
            Button myVideosSignInBtn = ViewBindings.findChildViewById(rootView, id);
            if (myVideosSignInBtn == null) {
                break missingId;
            }

            id = R.id.myVideosText;
            TextView myVideosText = ViewBindings.findChildViewById(rootView, id);
            if (myVideosText == null) {
                break missingId;
            }

            id = R.id.noTemplateImage;
            ImageView noTemplateImage = ViewBindings.findChildViewById(rootView, id);
            if (noTemplateImage == null) {
                break missingId;
            }

            id = R.id.noVideoYet;
            TextView noVideoYet = ViewBindings.findChildViewById(rootView, id);
            if (noVideoYet == null) {
                break missingId;
            }

            id = R.id.pagingProgressBarLay;
            RelativeLayout pagingProgressBarLay = ViewBindings.findChildViewById(rootView, id);
            if (pagingProgressBarLay == null) {
                break missingId;
            }

            id = R.id.progressBarPaging;
            AVLoadingIndicatorView progressBarPaging = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPaging == null) {
                break missingId;
            }

            id = R.id.signInBtnLayout;
            LinearLayout signInBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInBtnLayout == null) {
                break missingId;
            }

            id = R.id.templateIndicator;
            View templateIndicator = ViewBindings.findChildViewById(rootView, id);
            if (templateIndicator == null) {
                break missingId;
            }

            id = R.id.redwoodIndicator;
            View redwoodIndicator = ViewBindings.findChildViewById(rootView, id);
            if (redwoodIndicator == null) {
                break missingId;
            }

            id = R.id.templateTab;
            TextView templateTab = ViewBindings.findChildViewById(rootView, id);
            if (templateTab == null) {
                break missingId;
            }

            // Last lookup; failing here means the first eighteen views were all found.
            id = R.id.redwoodTab;
            TextView redwoodTab = ViewBindings.findChildViewById(rootView, id);
            if (redwoodTab == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed, so bind never uses the null-filling
            // constructors. The root cast to ConstraintLayout is done last and fails with
            // ClassCastException for a root of another class.
            return new FragmentMyVideosBinding((ConstraintLayout) rootView, browseTemplates, downloadFragmentContainer, mainPageTitle, mainTopBar, myVideosImage, myVideosProgressBar, myVideosProgressBarLayout, myVideosRecyclerView, myVideosSignInBtn, myVideosText, noTemplateImage, noVideoYet, pagingProgressBarLay, progressBarPaging, signInBtnLayout, templateIndicator, redwoodIndicator, templateTab, redwoodTab);
        }
        // getResourceName gives the id's full resource name, of the form package:id/entry, which
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
