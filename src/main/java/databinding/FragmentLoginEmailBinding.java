/*
 * Wraps the fragment_login_email layout: a LinearLayout root holding two EditText fields, three
 * TextViews, one ImageView and five children typed only as View. inflate creates the tree and
 * delegates to bind. bind looks up all eleven ids in declared order and builds the binding only if
 * none is missing; otherwise it throws with the missing view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_login_email.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentLoginEmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final ImageView backButton;

    public final TextView continueButton;

    /**
     * forgotPasswordLink through googleButton are typed only as View, so bind accepts any view
     * type at those ids.
     */
    public final View forgotPasswordLink;

    public final View loginButton;

    public final View signUpLink;

    public final View facebookButton;

    public final View googleButton;

    public final EditText emailEditText;

    public final EditText passEditText;

    public final TextView signInLabelEmail;

    public final TextView signInLabelPass;

    /**
     * Stores its arguments as given; no lookup or null check happens here.
     */
    public FragmentLoginEmailBinding(LinearLayout rootView,
            ImageView backButton,
            TextView continueButton,
            View forgotPasswordLink,
            View loginButton,
            View signUpLink,
            View facebookButton,
            View googleButton,
            EditText emailEditText,
            EditText passEditText,
            TextView signInLabelEmail,
            TextView signInLabelPass) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.forgotPasswordLink = forgotPasswordLink;
        this.loginButton = loginButton;
        this.signUpLink = signUpLink;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.emailEditText = emailEditText;
        this.passEditText = passEditText;
        this.signInLabelEmail = signInLabelEmail;
        this.signInLabelPass = signInLabelPass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Omits the parent, so no layout params come from a container and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand below; a non-null parent still shapes the
        // layout params.
        View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent whenever attachToParent was
        // true.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before looking it up, so leaving this labeled block early leaves
        // id set to the lookup that returned null.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.forgotPasswordLink;
            View forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordLink == null) {
                break missingId;
            }

            id = R.id.loginButton;
            View loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.signUpLink;
            View signUpLink = ViewBindings.findChildViewById(rootView, id);
            if (signUpLink == null) {
                break missingId;
            }

            id = R.id.facebookButton;
            View facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.googleButton;
            View googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            // Assigning the lookup's result to an EditText throws ClassCastException if the view
            // at this id is of another type, instead of the missing-view exception.
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.passEditText;
            EditText passEditText = ViewBindings.findChildViewById(rootView, id);
            if (passEditText == null) {
                break missingId;
            }

            id = R.id.signInLabelEmail;
            TextView signInLabelEmail = ViewBindings.findChildViewById(rootView, id);
            if (signInLabelEmail == null) {
                break missingId;
            }

            id = R.id.signInLabelPass;
            TextView signInLabelPass = ViewBindings.findChildViewById(rootView, id);
            if (signInLabelPass == null) {
                break missingId;
            }

            // All eleven lookups passed; the root cast still requires a LinearLayout.
            return new FragmentLoginEmailBinding((LinearLayout) rootView, backButton, continueButton, forgotPasswordLink, loginButton, signUpLink, facebookButton, googleButton, emailEditText, passEditText, signInLabelEmail, signInLabelPass);
        }
        // Example: for a layout lacking only googleButton, the first six lookups pass, the seventh
        // breaks with id set to R.id.googleButton, the remaining four are never checked, and the
        // message ends in id/googleButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
