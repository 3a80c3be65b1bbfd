package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_delete_account_verification.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentDeleteAccountVerificationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final TextView cancel;

    public final Button deleteAccount;

    public final FrameLayout disableDeleteButton;

    public final TextView errorMessage;

    public final EditText fifthChar;

    public final EditText firstChar;

    public final EditText forthChar;

    public final TextView helpSupport;

    public final FrameLayout progressBar;

    public final TextView resend;

    public final EditText secondChar;

    public final EditText sixthChar;

    public final EditText thirdChar;

    public final View submitButton;

    public final TextView closeButton;

    public final View resendButton;

    public final View codeLayout;

    public final TextView digitOne;

    public final TextView digitTwo;

    public final TextView digitThree;

    public final TextView digitFour;

    public final TextView digitFive;

    public final TextView digitSix;

    public final View clearButton;

    public final TextView emailText;

    public FragmentDeleteAccountVerificationBinding(TextView cancel,
            Button deleteAccount,
            FrameLayout disableDeleteButton,
            TextView errorMessage,
            EditText fifthChar,
            EditText firstChar,
            EditText forthChar,
            TextView helpSupport,
            FrameLayout progressBar,
            TextView resend,
            EditText secondChar,
            EditText sixthChar,
            EditText thirdChar) {
        this.rootView = cancel;
        this.cancel = cancel;
        this.deleteAccount = deleteAccount;
        this.disableDeleteButton = disableDeleteButton;
        this.errorMessage = errorMessage;
        this.fifthChar = fifthChar;
        this.firstChar = firstChar;
        this.forthChar = forthChar;
        this.helpSupport = helpSupport;
        this.progressBar = progressBar;
        this.resend = resend;
        this.secondChar = secondChar;
        this.sixthChar = sixthChar;
        this.thirdChar = thirdChar;
        this.submitButton = null;
        this.closeButton = null;
        this.resendButton = null;
        this.codeLayout = null;
        this.digitOne = null;
        this.digitTwo = null;
        this.digitThree = null;
        this.digitFour = null;
        this.digitFive = null;
        this.digitSix = null;
        this.clearButton = null;
        this.emailText = null;
    }

    public FragmentDeleteAccountVerificationBinding(View rootView,
            TextView cancel,
            Button deleteAccount,
            FrameLayout disableDeleteButton,
            TextView errorMessage,
            EditText fifthChar,
            EditText firstChar,
            EditText forthChar,
            TextView helpSupport,
            FrameLayout progressBar,
            TextView resend,
            EditText secondChar,
            EditText sixthChar,
            EditText thirdChar,
            View submitButton,
            TextView closeButton,
            View resendButton,
            View codeLayout,
            TextView digitOne,
            TextView digitTwo,
            TextView digitThree,
            TextView digitFour,
            TextView digitFive,
            TextView digitSix,
            View clearButton,
            TextView emailText) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.deleteAccount = deleteAccount;
        this.disableDeleteButton = disableDeleteButton;
        this.errorMessage = errorMessage;
        this.fifthChar = fifthChar;
        this.firstChar = firstChar;
        this.forthChar = forthChar;
        this.helpSupport = helpSupport;
        this.progressBar = progressBar;
        this.resend = resend;
        this.secondChar = secondChar;
        this.sixthChar = sixthChar;
        this.thirdChar = thirdChar;
        this.submitButton = submitButton;
        this.closeButton = closeButton;
        this.resendButton = resendButton;
        this.codeLayout = codeLayout;
        this.digitOne = digitOne;
        this.digitTwo = digitTwo;
        this.digitThree = digitThree;
        this.digitFour = digitFour;
        this.digitFive = digitFive;
        this.digitSix = digitSix;
        this.clearButton = clearButton;
        this.emailText = emailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delete_account_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentDeleteAccountVerificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.deleteAccount;
            Button deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.disable_delete_button;
            FrameLayout disableDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (disableDeleteButton == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.fifthChar;
            EditText fifthChar = ViewBindings.findChildViewById(rootView, id);
            if (fifthChar == null) {
                break missingId;
            }

            id = R.id.firstChar;
            EditText firstChar = ViewBindings.findChildViewById(rootView, id);
            if (firstChar == null) {
                break missingId;
            }

            id = R.id.forthChar;
            EditText forthChar = ViewBindings.findChildViewById(rootView, id);
            if (forthChar == null) {
                break missingId;
            }

            id = R.id.helpSupport;
            TextView helpSupport = ViewBindings.findChildViewById(rootView, id);
            if (helpSupport == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resend;
            TextView resend = ViewBindings.findChildViewById(rootView, id);
            if (resend == null) {
                break missingId;
            }

            id = R.id.secondChar;
            EditText secondChar = ViewBindings.findChildViewById(rootView, id);
            if (secondChar == null) {
                break missingId;
            }

            id = R.id.sixthChar;
            EditText sixthChar = ViewBindings.findChildViewById(rootView, id);
            if (sixthChar == null) {
                break missingId;
            }

            id = R.id.thirdChar;
            EditText thirdChar = ViewBindings.findChildViewById(rootView, id);
            if (thirdChar == null) {
                break missingId;
            }

            id = R.id.submitButton;
            View submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.resendButton;
            View resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.codeLayout;
            View codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.digitOne;
            TextView digitOne = ViewBindings.findChildViewById(rootView, id);
            if (digitOne == null) {
                break missingId;
            }

            id = R.id.digitTwo;
            TextView digitTwo = ViewBindings.findChildViewById(rootView, id);
            if (digitTwo == null) {
                break missingId;
            }

            id = R.id.digitThree;
            TextView digitThree = ViewBindings.findChildViewById(rootView, id);
            if (digitThree == null) {
                break missingId;
            }

            id = R.id.digitFour;
            TextView digitFour = ViewBindings.findChildViewById(rootView, id);
            if (digitFour == null) {
                break missingId;
            }

            id = R.id.digitFive;
            TextView digitFive = ViewBindings.findChildViewById(rootView, id);
            if (digitFive == null) {
                break missingId;
            }

            id = R.id.digitSix;
            TextView digitSix = ViewBindings.findChildViewById(rootView, id);
            if (digitSix == null) {
                break missingId;
            }

            id = R.id.clearButton;
            View clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            return new FragmentDeleteAccountVerificationBinding(rootView, cancel, deleteAccount, disableDeleteButton, errorMessage, fifthChar, firstChar, forthChar, helpSupport, progressBar, resend, secondChar, sixthChar, thirdChar, submitButton, closeButton, resendButton, codeLayout, digitOne, digitTwo, digitThree, digitFour, digitFive, digitSix, clearButton, emailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
