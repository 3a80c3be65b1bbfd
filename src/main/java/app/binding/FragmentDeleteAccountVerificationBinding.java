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
    public final TextView rootView;

    public final Button view1;

    public final FrameLayout view2;

    public final TextView view3;

    public final EditText view4;

    public final EditText view5;

    public final EditText view6;

    public final TextView view7;

    public final FrameLayout view8;

    public final TextView view9;

    public final EditText view10;

    public final EditText view11;

    public final EditText view12;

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

    public final TextView errorMessage;

    public final TextView emailText;

    public FragmentDeleteAccountVerificationBinding(TextView rootView,
            Button view1,
            FrameLayout view2,
            TextView view3,
            EditText view4,
            EditText view5,
            EditText view6,
            TextView view7,
            FrameLayout view8,
            TextView view9,
            EditText view10,
            EditText view11,
            EditText view12) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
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
        this.errorMessage = null;
        this.emailText = null;
    }

    public FragmentDeleteAccountVerificationBinding(TextView rootView,
            Button view1,
            FrameLayout view2,
            TextView view3,
            EditText view4,
            EditText view5,
            EditText view6,
            TextView view7,
            FrameLayout view8,
            TextView view9,
            EditText view10,
            EditText view11,
            EditText view12,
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
            TextView errorMessage,
            TextView emailText) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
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
        this.errorMessage = errorMessage;
        this.emailText = emailText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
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
            id = R.id.view1;
            Button view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            FrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            TextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            EditText view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            EditText view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            EditText view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            TextView view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            FrameLayout view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            TextView view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            id = R.id.view10;
            EditText view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            EditText view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            EditText view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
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

            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            return new FragmentDeleteAccountVerificationBinding((TextView) rootView, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, submitButton, closeButton, resendButton, codeLayout, digitOne, digitTwo, digitThree, digitFour, digitFive, digitSix, clearButton, errorMessage, emailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
