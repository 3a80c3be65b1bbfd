package mb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_login.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout backLayerProgress;

    public final ImageButton cleanEmailButton;

    public final EditText emailEditText;

    public final TextView emailValidationTextView;

    public final RelativeLayout facebookLoginButton;

    public final ImageView facebookLoginIcon;

    public final RelativeLayout gmailLoginButton;

    public final ImageView gmailLoginIcon;

    public final AVLoadingIndicatorView logInProgressBar;

    public final RelativeLayout logInTopBar;

    public final TextView mainPageTitle;

    public final EditText passEditText;

    public final ImageButton passSignInIB;

    public final TextView passValidationTextView;

    public final Button signInContinueBtn;

    public final TextView signInForgetPassBtn;

    public final TextView signInLabelEmail;

    public final TextView signInLabelOr;

    public final TextView signInLabelPass;

    public final TextView signUpBtn;

    public final View signUpButton;

    public final View forgotButton;

    public final View emailButton;

    public final ImageView backButton;

    public final View googleButton;

    public final View signInButton;

    public final View orLabel;

    public FragmentLoginBinding(ConstraintLayout rootView,
            FrameLayout backLayerProgress,
            ImageButton cleanEmailButton,
            EditText emailEditText,
            TextView emailValidationTextView,
            RelativeLayout facebookLoginButton,
            ImageView facebookLoginIcon,
            RelativeLayout gmailLoginButton,
            ImageView gmailLoginIcon,
            AVLoadingIndicatorView logInProgressBar,
            RelativeLayout logInTopBar,
            TextView mainPageTitle,
            EditText passEditText,
            ImageButton passSignInIB,
            TextView passValidationTextView,
            Button signInContinueBtn,
            TextView signInForgetPassBtn,
            TextView signInLabelEmail,
            TextView signInLabelOr,
            TextView signInLabelPass,
            TextView signUpBtn) {
        this.rootView = rootView;
        this.backLayerProgress = backLayerProgress;
        this.cleanEmailButton = cleanEmailButton;
        this.emailEditText = emailEditText;
        this.emailValidationTextView = emailValidationTextView;
        this.facebookLoginButton = facebookLoginButton;
        this.facebookLoginIcon = facebookLoginIcon;
        this.gmailLoginButton = gmailLoginButton;
        this.gmailLoginIcon = gmailLoginIcon;
        this.logInProgressBar = logInProgressBar;
        this.logInTopBar = logInTopBar;
        this.mainPageTitle = mainPageTitle;
        this.passEditText = passEditText;
        this.passSignInIB = passSignInIB;
        this.passValidationTextView = passValidationTextView;
        this.signInContinueBtn = signInContinueBtn;
        this.signInForgetPassBtn = signInForgetPassBtn;
        this.signInLabelEmail = signInLabelEmail;
        this.signInLabelOr = signInLabelOr;
        this.signInLabelPass = signInLabelPass;
        this.signUpBtn = signUpBtn;
        this.signUpButton = null;
        this.forgotButton = null;
        this.emailButton = null;
        this.backButton = null;
        this.googleButton = null;
        this.signInButton = null;
        this.orLabel = null;
    }

    public FragmentLoginBinding(ConstraintLayout rootView,
            FrameLayout backLayerProgress,
            ImageButton cleanEmailButton,
            EditText emailEditText,
            TextView emailValidationTextView,
            RelativeLayout facebookLoginButton,
            ImageView facebookLoginIcon,
            RelativeLayout gmailLoginButton,
            ImageView gmailLoginIcon,
            AVLoadingIndicatorView logInProgressBar,
            RelativeLayout logInTopBar,
            TextView mainPageTitle,
            EditText passEditText,
            ImageButton passSignInIB,
            TextView passValidationTextView,
            Button signInContinueBtn,
            TextView signInForgetPassBtn,
            TextView signInLabelEmail,
            TextView signInLabelOr,
            TextView signInLabelPass,
            TextView signUpBtn,
            View signUpButton,
            View forgotButton,
            View emailButton,
            ImageView backButton,
            View googleButton,
            View signInButton,
            View orLabel) {
        this.rootView = rootView;
        this.backLayerProgress = backLayerProgress;
        this.cleanEmailButton = cleanEmailButton;
        this.emailEditText = emailEditText;
        this.emailValidationTextView = emailValidationTextView;
        this.facebookLoginButton = facebookLoginButton;
        this.facebookLoginIcon = facebookLoginIcon;
        this.gmailLoginButton = gmailLoginButton;
        this.gmailLoginIcon = gmailLoginIcon;
        this.logInProgressBar = logInProgressBar;
        this.logInTopBar = logInTopBar;
        this.mainPageTitle = mainPageTitle;
        this.passEditText = passEditText;
        this.passSignInIB = passSignInIB;
        this.passValidationTextView = passValidationTextView;
        this.signInContinueBtn = signInContinueBtn;
        this.signInForgetPassBtn = signInForgetPassBtn;
        this.signInLabelEmail = signInLabelEmail;
        this.signInLabelOr = signInLabelOr;
        this.signInLabelPass = signInLabelPass;
        this.signUpBtn = signUpBtn;
        this.signUpButton = signUpButton;
        this.forgotButton = forgotButton;
        this.emailButton = emailButton;
        this.backButton = backButton;
        this.googleButton = googleButton;
        this.signInButton = signInButton;
        this.orLabel = orLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backLayerProgress;
            FrameLayout backLayerProgress = ViewBindings.findChildViewById(rootView, id);
            if (backLayerProgress == null) {
                break missingId;
            }

            id = R.id.cleanEmailButton;
            ImageButton cleanEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (cleanEmailButton == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailValidationTextView;
            TextView emailValidationTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailValidationTextView == null) {
                break missingId;
            }

            id = R.id.facebookLoginButton;
            RelativeLayout facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginButton == null) {
                break missingId;
            }

            id = R.id.facebookLoginIcon;
            ImageView facebookLoginIcon = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginIcon == null) {
                break missingId;
            }

            id = R.id.gmailLoginButton;
            RelativeLayout gmailLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (gmailLoginButton == null) {
                break missingId;
            }

            id = R.id.gmailLoginIcon;
            ImageView gmailLoginIcon = ViewBindings.findChildViewById(rootView, id);
            if (gmailLoginIcon == null) {
                break missingId;
            }

            id = R.id.logInProgressBar;
            AVLoadingIndicatorView logInProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (logInProgressBar == null) {
                break missingId;
            }

            id = R.id.logInTopBar;
            RelativeLayout logInTopBar = ViewBindings.findChildViewById(rootView, id);
            if (logInTopBar == null) {
                break missingId;
            }

            id = R.id.mainPageTitle;
            TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainPageTitle == null) {
                break missingId;
            }

            id = R.id.passEditText;
            EditText passEditText = ViewBindings.findChildViewById(rootView, id);
            if (passEditText == null) {
                break missingId;
            }

            id = R.id.passSignInIB;
            ImageButton passSignInIB = ViewBindings.findChildViewById(rootView, id);
            if (passSignInIB == null) {
                break missingId;
            }

            id = R.id.passValidationTextView;
            TextView passValidationTextView = ViewBindings.findChildViewById(rootView, id);
            if (passValidationTextView == null) {
                break missingId;
            }

            id = R.id.signInContinueBtn;
            Button signInContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (signInContinueBtn == null) {
                break missingId;
            }

            id = R.id.signInForgetPassBtn;
            TextView signInForgetPassBtn = ViewBindings.findChildViewById(rootView, id);
            if (signInForgetPassBtn == null) {
                break missingId;
            }

            id = R.id.signInLabelEmail;
            TextView signInLabelEmail = ViewBindings.findChildViewById(rootView, id);
            if (signInLabelEmail == null) {
                break missingId;
            }

            id = R.id.signInLabelOr;
            TextView signInLabelOr = ViewBindings.findChildViewById(rootView, id);
            if (signInLabelOr == null) {
                break missingId;
            }

            id = R.id.signInLabelPass;
            TextView signInLabelPass = ViewBindings.findChildViewById(rootView, id);
            if (signInLabelPass == null) {
                break missingId;
            }

            id = R.id.signUpBtn;
            TextView signUpBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpBtn == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            View signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.forgotButton;
            View forgotButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            View emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.googleButton;
            View googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.signInButton;
            View signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.orLabel;
            View orLabel = ViewBindings.findChildViewById(rootView, id);
            if (orLabel == null) {
                break missingId;
            }

            return new FragmentLoginBinding((ConstraintLayout) rootView, backLayerProgress, cleanEmailButton, emailEditText, emailValidationTextView, facebookLoginButton, facebookLoginIcon, gmailLoginButton, gmailLoginIcon, logInProgressBar, logInTopBar, mainPageTitle, passEditText, passSignInIB, passValidationTextView, signInContinueBtn, signInForgetPassBtn, signInLabelEmail, signInLabelOr, signInLabelPass, signUpBtn, signUpButton, forgotButton, emailButton, backButton, googleButton, signInButton, orLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
