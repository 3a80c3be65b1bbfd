/*
 * Binds the delete-account verification layout, holding its root and thirteen descendant views,
 * among them one EditText per code digit. inflate builds the layout and passes its root to bind.
 * bind checks each id in declaration order and either returns a fully filled binding or throws,
 * naming the first absent id. The constructor is private and its one caller is bind, so no field
 * of an instance is null. Fields are final and set once, and the binding holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_delete_account_verification.xml, the views DeleteAccountVerificationFragment uses: the close button, the email the code went to, the six digits of the code (typed, so EditTexts), clear, the error, resend and submit.
 */
public final class FragmentDeleteAccountVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final LinearLayout codeLayout;

    /**
     * The six digit fields are distinct views with no link between them in this class. Moving
     * focus between them or joining their text has to be done by the code that uses the binding.
     */
    @NonNull
    public final EditText digitOne;

    @NonNull
    public final EditText digitTwo;

    @NonNull
    public final EditText digitThree;

    @NonNull
    public final EditText digitFour;

    @NonNull
    public final EditText digitFive;

    @NonNull
    public final EditText digitSix;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView resendButton;

    @NonNull
    public final Button submitButton;

    private FragmentDeleteAccountVerificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView emailText, @NonNull LinearLayout codeLayout, @NonNull EditText digitOne, @NonNull EditText digitTwo, @NonNull EditText digitThree, @NonNull EditText digitFour, @NonNull EditText digitFive, @NonNull EditText digitSix, @NonNull ImageView clearButton, @NonNull TextView errorMessage, @NonNull TextView resendButton, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.emailText = emailText;
        this.codeLayout = codeLayout;
        this.digitOne = digitOne;
        this.digitTwo = digitTwo;
        this.digitThree = digitThree;
        this.digitFour = digitFour;
        this.digitFive = digitFive;
        this.digitSix = digitSix;
        this.clearButton = clearButton;
        this.errorMessage = errorMessage;
        this.resendButton = resendButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentDeleteAccountVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned root is the layout's own. Attaching, if
        // asked, happens by addView before bind, so a missing view throws with the root already in
        // the parent.
        View root = inflater.inflate(R.layout.fragment_delete_account_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentDeleteAccountVerificationBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. On a break it still holds the id that returned null,
        // and the throw below turns it into a name.
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.codeLayout;
            LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            // Digits are checked from one to six, so with digitThree and digitFive both absent the
            // error names digitThree.
            id = R.id.digitOne;
            EditText digitOne = ViewBindings.findChildViewById(rootView, id);
            if (digitOne == null) {
                break missingId;
            }

            id = R.id.digitTwo;
            EditText digitTwo = ViewBindings.findChildViewById(rootView, id);
            if (digitTwo == null) {
                break missingId;
            }

            id = R.id.digitThree;
            EditText digitThree = ViewBindings.findChildViewById(rootView, id);
            if (digitThree == null) {
                break missingId;
            }

            id = R.id.digitFour;
            EditText digitFour = ViewBindings.findChildViewById(rootView, id);
            if (digitFour == null) {
                break missingId;
            }

            id = R.id.digitFive;
            EditText digitFive = ViewBindings.findChildViewById(rootView, id);
            if (digitFive == null) {
                break missingId;
            }

            id = R.id.digitSix;
            EditText digitSix = ViewBindings.findChildViewById(rootView, id);
            if (digitSix == null) {
                break missingId;
            }

            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.resendButton;
            TextView resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            // submitButton is the last lookup. Only once it is found does control reach the return
            // instead of the throw.
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout's root is not a LinearLayout.
            return new FragmentDeleteAccountVerificationBinding((LinearLayout) rootView, closeButton, emailText, codeLayout, digitOne, digitTwo, digitThree, digitFour, digitFive, digitSix, clearButton, errorMessage, resendButton, submitButton);
        }
        // For example, a missing errorMessage view gives text ending in id/errorMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
