/*
 * Gives typed access to eight views under the login screen's LinearLayout root. inflate creates
 * the layout and passes its root to bind. bind finds each id in a fixed order and builds the
 * instance through the private constructor only when all eight are present.
 */
package mb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_login.xml, the views LoginFragment (the login choice) uses: back, sign in, continue with email, Google, Facebook, the or label, sign up and forgot password.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView signInButton;

    @NonNull
    public final Button emailButton;

    @NonNull
    public final TextView orLabel;

    @NonNull
    public final Button googleButton;

    @NonNull
    public final Button facebookLoginButton;

    @NonNull
    public final TextView signUpButton;

    @NonNull
    public final TextView forgotButton;

    private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView signInButton, @NonNull Button emailButton, @NonNull TextView orLabel, @NonNull Button googleButton, @NonNull Button facebookLoginButton, @NonNull TextView signUpButton, @NonNull TextView forgotButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.signInButton = signInButton;
        this.emailButton = emailButton;
        this.orLabel = orLabel;
        this.googleButton = googleButton;
        this.facebookLoginButton = facebookLoginButton;
        this.signUpButton = signUpButton;
        this.forgotButton = forgotButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument form here, so a caller without a parent passes null and false; null
     * with attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so bind gets the layout's own root;
        // inflate with true would return parent instead.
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
            // The order of these checks decides which id the exception names: with emailButton and
            // forgotButton both absent, emailButton is reported.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.signInButton;
            TextView signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            Button emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.orLabel;
            TextView orLabel = ViewBindings.findChildViewById(rootView, id);
            if (orLabel == null) {
                break missingId;
            }

            id = R.id.googleButton;
            // Each lookup casts to the declared type, so a view of another class under this id
            // throws ClassCastException rather than NullPointerException.
            Button googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.facebookLoginButton;
            Button facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginButton == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.forgotButton;
            TextView forgotButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotButton == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after every lookup, so a root of another type throws
            // ClassCastException even though all ids were found.
            return new FragmentLoginBinding((LinearLayout) rootView, backButton, signInButton, emailButton, orLabel, googleButton, facebookLoginButton, signUpButton, forgotButton);
        }
        // Reached only through a break, so id holds the first missing id, which getResourceName
        // turns into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
