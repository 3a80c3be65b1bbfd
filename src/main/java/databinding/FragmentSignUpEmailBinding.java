package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binds res/layout/fragment_sign_up_email.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentSignUpEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout backLayerProgress;

    public final ImageButton passEyeSignUpIB;

    public final ImageButton view3;

    public final ImageButton view4;

    public final ImageButton view5;

    public final EditText signUpEmailET;

    public final TextView view7;

    public final AVLoadingIndicatorView view8;

    public final CheckBox view9;

    public final TextView view10;

    public final Button view11;

    public final TextView view12;

    public final TextView view13;

    public final RelativeLayout view14;

    public final EditText view15;

    public final TextView view16;

    public final TextView view17;

    public final EditText view18;

    public final TextView view19;

    public final TextView view20;

    public final EditText view21;

    public final TextView view22;

    public final TextView view23;

    public final ImageView backButton;

    public final View googleButton;

    public final View facebookButton;

    public final View signUpButton;

    public final View continueButton;

    public final TextView closeButton;

    public final View signUpFirstNameET;

    public final View signUpLastNameET;

    public final EditText signUpPassET;

    public final View signUpFirstNameLabel;

    public final View signUpFirstNameErrorText;

    public final View signUpLastNameLabel;

    public final View signUpLastNameErrorText;

    public final View signUpEmailLabel;

    public final View signUpEmailErrorText;

    public final View signUpPassLabel;

    public final View signUpPassErrorText;

    public final View termsText;

    public final View signUpEmialContinueBtn;

    public final EditText signUpNameET;

    public final EditText signUpRepeatPassET;

    public final View signUpCleanNameBtn;

    public final View signUpCleanEmailBtn;

    public final View repeatPassEyeSignUpIB;

    public final View signUpEmialCheckBoxText;

    public FragmentSignUpEmailBinding(ConstraintLayout rootView,
            FrameLayout backLayerProgress,
            ImageButton passEyeSignUpIB,
            ImageButton view3,
            ImageButton view4,
            ImageButton view5,
            EditText signUpEmailET,
            TextView view7,
            AVLoadingIndicatorView view8,
            CheckBox view9,
            TextView view10,
            Button view11,
            TextView view12,
            TextView view13,
            RelativeLayout view14,
            EditText view15,
            TextView view16,
            TextView view17,
            EditText view18,
            TextView view19,
            TextView view20,
            EditText view21,
            TextView view22,
            TextView view23) {
        this.rootView = rootView;
        this.backLayerProgress = backLayerProgress;
        this.passEyeSignUpIB = passEyeSignUpIB;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.signUpEmailET = signUpEmailET;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view19 = view19;
        this.view20 = view20;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.backButton = null;
        this.googleButton = null;
        this.facebookButton = null;
        this.signUpButton = null;
        this.continueButton = null;
        this.closeButton = null;
        this.signUpFirstNameET = null;
        this.signUpLastNameET = null;
        this.signUpPassET = null;
        this.signUpFirstNameLabel = null;
        this.signUpFirstNameErrorText = null;
        this.signUpLastNameLabel = null;
        this.signUpLastNameErrorText = null;
        this.signUpEmailLabel = null;
        this.signUpEmailErrorText = null;
        this.signUpPassLabel = null;
        this.signUpPassErrorText = null;
        this.termsText = null;
        this.signUpEmialContinueBtn = null;
        this.signUpNameET = null;
        this.signUpRepeatPassET = null;
        this.signUpCleanNameBtn = null;
        this.signUpCleanEmailBtn = null;
        this.repeatPassEyeSignUpIB = null;
        this.signUpEmialCheckBoxText = null;
    }

    public FragmentSignUpEmailBinding(ConstraintLayout rootView,
            FrameLayout backLayerProgress,
            ImageButton passEyeSignUpIB,
            ImageButton view3,
            ImageButton view4,
            ImageButton view5,
            EditText signUpEmailET,
            TextView view7,
            AVLoadingIndicatorView view8,
            CheckBox view9,
            TextView view10,
            Button view11,
            TextView view12,
            TextView view13,
            RelativeLayout view14,
            EditText view15,
            TextView view16,
            TextView view17,
            EditText view18,
            TextView view19,
            TextView view20,
            EditText view21,
            TextView view22,
            TextView view23,
            ImageView backButton,
            View googleButton,
            View facebookButton,
            View signUpButton,
            View continueButton,
            TextView closeButton,
            View signUpFirstNameET,
            View signUpLastNameET,
            EditText signUpPassET,
            View signUpFirstNameLabel,
            View signUpFirstNameErrorText,
            View signUpLastNameLabel,
            View signUpLastNameErrorText,
            View signUpEmailLabel,
            View signUpEmailErrorText,
            View signUpPassLabel,
            View signUpPassErrorText,
            View termsText,
            View signUpEmialContinueBtn,
            EditText signUpNameET,
            EditText signUpRepeatPassET,
            View signUpCleanNameBtn,
            View signUpCleanEmailBtn,
            View repeatPassEyeSignUpIB,
            View signUpEmialCheckBoxText) {
        this.rootView = rootView;
        this.backLayerProgress = backLayerProgress;
        this.passEyeSignUpIB = passEyeSignUpIB;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.signUpEmailET = signUpEmailET;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view19 = view19;
        this.view20 = view20;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.backButton = backButton;
        this.googleButton = googleButton;
        this.facebookButton = facebookButton;
        this.signUpButton = signUpButton;
        this.continueButton = continueButton;
        this.closeButton = closeButton;
        this.signUpFirstNameET = signUpFirstNameET;
        this.signUpLastNameET = signUpLastNameET;
        this.signUpPassET = signUpPassET;
        this.signUpFirstNameLabel = signUpFirstNameLabel;
        this.signUpFirstNameErrorText = signUpFirstNameErrorText;
        this.signUpLastNameLabel = signUpLastNameLabel;
        this.signUpLastNameErrorText = signUpLastNameErrorText;
        this.signUpEmailLabel = signUpEmailLabel;
        this.signUpEmailErrorText = signUpEmailErrorText;
        this.signUpPassLabel = signUpPassLabel;
        this.signUpPassErrorText = signUpPassErrorText;
        this.termsText = termsText;
        this.signUpEmialContinueBtn = signUpEmialContinueBtn;
        this.signUpNameET = signUpNameET;
        this.signUpRepeatPassET = signUpRepeatPassET;
        this.signUpCleanNameBtn = signUpCleanNameBtn;
        this.signUpCleanEmailBtn = signUpCleanEmailBtn;
        this.repeatPassEyeSignUpIB = repeatPassEyeSignUpIB;
        this.signUpEmialCheckBoxText = signUpEmialCheckBoxText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backLayerProgress;
            FrameLayout backLayerProgress = ViewBindings.findChildViewById(rootView, id);
            if (backLayerProgress == null) {
                break missingId;
            }

            id = R.id.passEyeSignUpIB;
            ImageButton passEyeSignUpIB = ViewBindings.findChildViewById(rootView, id);
            if (passEyeSignUpIB == null) {
                break missingId;
            }

            id = R.id.view3;
            ImageButton view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            ImageButton view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            ImageButton view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.signUpEmailET;
            EditText signUpEmailET = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmailET == null) {
                break missingId;
            }

            id = R.id.view7;
            TextView view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            AVLoadingIndicatorView view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            CheckBox view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            id = R.id.view10;
            TextView view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            Button view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            TextView view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            TextView view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            RelativeLayout view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.view15;
            EditText view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }

            id = R.id.view16;
            TextView view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }

            id = R.id.view17;
            TextView view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }

            id = R.id.view18;
            EditText view18 = ViewBindings.findChildViewById(rootView, id);
            if (view18 == null) {
                break missingId;
            }

            id = R.id.view19;
            TextView view19 = ViewBindings.findChildViewById(rootView, id);
            if (view19 == null) {
                break missingId;
            }

            id = R.id.view20;
            TextView view20 = ViewBindings.findChildViewById(rootView, id);
            if (view20 == null) {
                break missingId;
            }

            id = R.id.view21;
            EditText view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            id = R.id.view22;
            TextView view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }

            id = R.id.view23;
            TextView view23 = ViewBindings.findChildViewById(rootView, id);
            if (view23 == null) {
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

            id = R.id.facebookButton;
            View facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            View signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            View continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.signUpFirstNameET;
            View signUpFirstNameET = ViewBindings.findChildViewById(rootView, id);
            if (signUpFirstNameET == null) {
                break missingId;
            }

            id = R.id.signUpLastNameET;
            View signUpLastNameET = ViewBindings.findChildViewById(rootView, id);
            if (signUpLastNameET == null) {
                break missingId;
            }

            id = R.id.signUpPassET;
            EditText signUpPassET = ViewBindings.findChildViewById(rootView, id);
            if (signUpPassET == null) {
                break missingId;
            }

            id = R.id.signUpFirstNameLabel;
            View signUpFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpFirstNameLabel == null) {
                break missingId;
            }

            id = R.id.signUpFirstNameErrorText;
            View signUpFirstNameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpFirstNameErrorText == null) {
                break missingId;
            }

            id = R.id.signUpLastNameLabel;
            View signUpLastNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpLastNameLabel == null) {
                break missingId;
            }

            id = R.id.signUpLastNameErrorText;
            View signUpLastNameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpLastNameErrorText == null) {
                break missingId;
            }

            id = R.id.signUpEmailLabel;
            View signUpEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmailLabel == null) {
                break missingId;
            }

            id = R.id.signUpEmailErrorText;
            View signUpEmailErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmailErrorText == null) {
                break missingId;
            }

            id = R.id.signUpPassLabel;
            View signUpPassLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpPassLabel == null) {
                break missingId;
            }

            id = R.id.signUpPassErrorText;
            View signUpPassErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpPassErrorText == null) {
                break missingId;
            }

            id = R.id.termsText;
            View termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            id = R.id.signUpEmialContinueBtn;
            View signUpEmialContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmialContinueBtn == null) {
                break missingId;
            }

            id = R.id.signUpNameET;
            EditText signUpNameET = ViewBindings.findChildViewById(rootView, id);
            if (signUpNameET == null) {
                break missingId;
            }

            id = R.id.signUpRepeatPassET;
            EditText signUpRepeatPassET = ViewBindings.findChildViewById(rootView, id);
            if (signUpRepeatPassET == null) {
                break missingId;
            }

            id = R.id.signUpCleanNameBtn;
            View signUpCleanNameBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpCleanNameBtn == null) {
                break missingId;
            }

            id = R.id.signUpCleanEmailBtn;
            View signUpCleanEmailBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpCleanEmailBtn == null) {
                break missingId;
            }

            id = R.id.repeatPassEyeSignUpIB;
            View repeatPassEyeSignUpIB = ViewBindings.findChildViewById(rootView, id);
            if (repeatPassEyeSignUpIB == null) {
                break missingId;
            }

            id = R.id.signUpEmialCheckBoxText;
            View signUpEmialCheckBoxText = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmialCheckBoxText == null) {
                break missingId;
            }

            return new FragmentSignUpEmailBinding((ConstraintLayout) rootView, backLayerProgress, passEyeSignUpIB, view3, view4, view5, signUpEmailET, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21, view22, view23, backButton, googleButton, facebookButton, signUpButton, continueButton, closeButton, signUpFirstNameET, signUpLastNameET, signUpPassET, signUpFirstNameLabel, signUpFirstNameErrorText, signUpLastNameLabel, signUpLastNameErrorText, signUpEmailLabel, signUpEmailErrorText, signUpPassLabel, signUpPassErrorText, termsText, signUpEmialContinueBtn, signUpNameET, signUpRepeatPassET, signUpCleanNameBtn, signUpCleanEmailBtn, repeatPassEyeSignUpIB, signUpEmialCheckBoxText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
