/*
 * Inflates the fragment_sign_up layout, or wraps a view inflated from it, and resolves fifteen
 * required descendant views into final fields beside the root. inflate delegates to bind, which
 * looks up each id in field order. bind then either passes all the views to the single constructor
 * or throws a NullPointerException naming the first one absent. Since there is only that one
 * constructor and bind checks every lookup for null, a binding from bind holds no null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_sign_up.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentSignUpBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, after its cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout backLayerProgress;

    public final LinearLayout dividerLayout;

    public final RelativeLayout facebookSignUpButton;

    public final RelativeLayout gmailSignUpButton;

    public final TextView mainPageTitle;

    public final RelativeLayout signInCheckboxLayout;

    public final TextView signInLabelOr;

    public final TextView signUpBackToLoginBtn;

    public final CheckBox signUpCheckBox;

    public final TextView signUpCheckBoxText;

    public final Button signUpContinueBtn;

    public final AVLoadingIndicatorView signUpProgressBar;

    public final RelativeLayout signUpTopBar;

    /**
     * A ConstraintLayout found by id below the root, so it is distinct from rootView.
     */
    public final ConstraintLayout signUpTopPart;

    public final LinearLayout socialBtnLayout;

    /**
     * Stores the arguments without checks; only bind guarantees that they are non-null.
     */
    public FragmentSignUpBinding(ConstraintLayout rootView,
            FrameLayout backLayerProgress,
            LinearLayout dividerLayout,
            RelativeLayout facebookSignUpButton,
            RelativeLayout gmailSignUpButton,
            TextView mainPageTitle,
            RelativeLayout signInCheckboxLayout,
            TextView signInLabelOr,
            TextView signUpBackToLoginBtn,
            CheckBox signUpCheckBox,
            TextView signUpCheckBoxText,
            Button signUpContinueBtn,
            AVLoadingIndicatorView signUpProgressBar,
            RelativeLayout signUpTopBar,
            ConstraintLayout signUpTopPart,
            LinearLayout socialBtnLayout) {
        this.rootView = rootView;
        this.backLayerProgress = backLayerProgress;
        this.dividerLayout = dividerLayout;
        this.facebookSignUpButton = facebookSignUpButton;
        this.gmailSignUpButton = gmailSignUpButton;
        this.mainPageTitle = mainPageTitle;
        this.signInCheckboxLayout = signInCheckboxLayout;
        this.signInLabelOr = signInLabelOr;
        this.signUpBackToLoginBtn = signUpBackToLoginBtn;
        this.signUpCheckBox = signUpCheckBox;
        this.signUpCheckBoxText = signUpCheckBoxText;
        this.signUpContinueBtn = signUpContinueBtn;
        this.signUpProgressBar = signUpProgressBar;
        this.signUpTopBar = signUpTopBar;
        this.signUpTopPart = signUpTopPart;
        this.socialBtnLayout = socialBtnLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is returned detached, and the caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's root rather than the parent; parent here only
        // informs layout params.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent together with true throws
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so when a lookup returns null the break leaves id
        // on that view, and the lookups after it are skipped.
        missingId: {
            id = R.id.backLayerProgress;
            FrameLayout backLayerProgress = ViewBindings.findChildViewById(rootView, id);
            if (backLayerProgress == null) {
                break missingId;
            }

            id = R.id.dividerLayout;
            LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
            if (dividerLayout == null) {
                break missingId;
            }

            id = R.id.facebookSignUpButton;
            RelativeLayout facebookSignUpButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookSignUpButton == null) {
                break missingId;
            }

            id = R.id.gmailSignUpButton;
            RelativeLayout gmailSignUpButton = ViewBindings.findChildViewById(rootView, id);
            if (gmailSignUpButton == null) {
                break missingId;
            }

            id = R.id.mainPageTitle;
            TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainPageTitle == null) {
                break missingId;
            }

            id = R.id.signInCheckboxLayout;
            RelativeLayout signInCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInCheckboxLayout == null) {
                break missingId;
            }

            id = R.id.signInLabelOr;
            TextView signInLabelOr = ViewBindings.findChildViewById(rootView, id);
            if (signInLabelOr == null) {
                break missingId;
            }

            id = R.id.signUpBackToLoginBtn;
            TextView signUpBackToLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpBackToLoginBtn == null) {
                break missingId;
            }

            id = R.id.signUpCheckBox;
            // Typed as CheckBox: a view with this id of another type fails the assignment with
            // ClassCastException rather than producing the missing-view message.
            CheckBox signUpCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (signUpCheckBox == null) {
                break missingId;
            }

            id = R.id.signUpCheckBoxText;
            TextView signUpCheckBoxText = ViewBindings.findChildViewById(rootView, id);
            if (signUpCheckBoxText == null) {
                break missingId;
            }

            id = R.id.signUpContinueBtn;
            Button signUpContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpContinueBtn == null) {
                break missingId;
            }

            id = R.id.signUpProgressBar;
            AVLoadingIndicatorView signUpProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (signUpProgressBar == null) {
                break missingId;
            }

            id = R.id.signUpTopBar;
            RelativeLayout signUpTopBar = ViewBindings.findChildViewById(rootView, id);
            if (signUpTopBar == null) {
                break missingId;
            }

            id = R.id.signUpTopPart;
            ConstraintLayout signUpTopPart = ViewBindings.findChildViewById(rootView, id);
            if (signUpTopPart == null) {
                break missingId;
            }

            id = R.id.socialBtnLayout;
            LinearLayout socialBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (socialBtnLayout == null) {
                break missingId;
            }

            // All fifteen were found; the root cast throws ClassCastException if the layout root
            // is not a ConstraintLayout.
            return new FragmentSignUpBinding((ConstraintLayout) rootView, backLayerProgress, dividerLayout, facebookSignUpButton, gmailSignUpButton, mainPageTitle, signInCheckboxLayout, signInLabelOr, signUpBackToLoginBtn, signUpCheckBox, signUpCheckBoxText, signUpContinueBtn, signUpProgressBar, signUpTopBar, signUpTopPart, socialBtnLayout);
        }
        // Example: if backLayerProgress is absent, the first check breaks, id is
        // R.id.backLayerProgress, and the message ends with id/backLayerProgress; none of the
        // other fourteen views are looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
