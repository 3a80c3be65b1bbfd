/*
 * Wraps one inflated sign-up layout so that code reaches its views through typed final fields
 * instead of repeated id lookups. The two inflate methods build the view tree from
 * R.layout.fragment_sign_up_email and pass its root to bind. bind finds each child by id in a
 * fixed order and hands all of them to the 38-argument constructor. bind throws at the first id it
 * cannot find, so a binding it returns has every field set. The 24-argument constructor instead
 * leaves the last fourteen fields null, and no field changes after construction.
 */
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
    /**
     * The top of the inflated tree, and the value getRoot returns. bind casts the view it is given
     * to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout backLayerProgress;

    public final ImageButton passEyeSignUpIB;

    public final ImageButton repeatPassEyeSignUpIB;

    public final ImageButton signUpCleanEmailBtn;

    public final ImageButton signUpCleanNameBtn;

    public final EditText signUpEmailET;

    public final TextView signUpEmailErrorText;

    /**
     * This type comes from the com.wang.avi library rather than android.widget. The same generic
     * lookup in bind fills it, so the view at this id must be of that class or a subclass.
     */
    public final AVLoadingIndicatorView signUpEmailProgressBar;

    public final CheckBox signUpEmialCheckBox;

    public final TextView signUpEmialCheckBoxText;

    public final Button signUpEmialContinueBtn;

    public final TextView signUpEmialLabel;

    public final TextView signUpEmialTitle;

    public final RelativeLayout signUpEmialTopBar;

    public final EditText signUpNameET;

    public final TextView signUpNameErrorText;

    public final TextView signUpNameLabel;

    public final EditText signUpPassET;

    public final TextView signUpPassErrorText;

    public final TextView signUpPassLabel;

    public final EditText signUpRepeatPassET;

    public final TextView signUpRepeatPassErrorText;

    public final TextView signUpRepeatPassLabel;

    /**
     * This field and the thirteen after it are null when the 24-argument constructor built the
     * binding. bind always fills them, so only bindings built by calling that constructor directly
     * need null checks here.
     */
    public final ImageView backButton;

    /**
     * googleButton, facebookButton and signUpButton are typed as plain View, so callers get only
     * View methods on them unless they cast.
     */
    public final View googleButton;

    public final View facebookButton;

    public final View signUpButton;

    public final TextView continueButton;

    public final TextView closeButton;

    public final EditText signUpFirstNameET;

    public final EditText signUpLastNameET;

    public final TextView signUpFirstNameLabel;

    public final TextView signUpFirstNameErrorText;

    public final TextView signUpLastNameLabel;

    public final TextView signUpLastNameErrorText;

    public final TextView signUpEmailLabel;

    public final TextView termsText;

    /**
     * Takes the root and 23 views, and stores each as given. bind never calls this constructor, so
     * bindings that come from inflate or bind never see the nulls it writes below.
     */
    public FragmentSignUpEmailBinding(ConstraintLayout rootView,
            FrameLayout backLayerProgress,
            ImageButton passEyeSignUpIB,
            ImageButton repeatPassEyeSignUpIB,
            ImageButton signUpCleanEmailBtn,
            ImageButton signUpCleanNameBtn,
            EditText signUpEmailET,
            TextView signUpEmailErrorText,
            AVLoadingIndicatorView signUpEmailProgressBar,
            CheckBox signUpEmialCheckBox,
            TextView signUpEmialCheckBoxText,
            Button signUpEmialContinueBtn,
            TextView signUpEmialLabel,
            TextView signUpEmialTitle,
            RelativeLayout signUpEmialTopBar,
            EditText signUpNameET,
            TextView signUpNameErrorText,
            TextView signUpNameLabel,
            EditText signUpPassET,
            TextView signUpPassErrorText,
            TextView signUpPassLabel,
            EditText signUpRepeatPassET,
            TextView signUpRepeatPassErrorText,
            TextView signUpRepeatPassLabel) {
        this.rootView = rootView;
        this.backLayerProgress = backLayerProgress;
        this.passEyeSignUpIB = passEyeSignUpIB;
        this.repeatPassEyeSignUpIB = repeatPassEyeSignUpIB;
        this.signUpCleanEmailBtn = signUpCleanEmailBtn;
        this.signUpCleanNameBtn = signUpCleanNameBtn;
        this.signUpEmailET = signUpEmailET;
        this.signUpEmailErrorText = signUpEmailErrorText;
        this.signUpEmailProgressBar = signUpEmailProgressBar;
        this.signUpEmialCheckBox = signUpEmialCheckBox;
        this.signUpEmialCheckBoxText = signUpEmialCheckBoxText;
        this.signUpEmialContinueBtn = signUpEmialContinueBtn;
        this.signUpEmialLabel = signUpEmialLabel;
        this.signUpEmialTitle = signUpEmialTitle;
        this.signUpEmialTopBar = signUpEmialTopBar;
        this.signUpNameET = signUpNameET;
        this.signUpNameErrorText = signUpNameErrorText;
        this.signUpNameLabel = signUpNameLabel;
        this.signUpPassET = signUpPassET;
        this.signUpPassErrorText = signUpPassErrorText;
        this.signUpPassLabel = signUpPassLabel;
        this.signUpRepeatPassET = signUpRepeatPassET;
        this.signUpRepeatPassErrorText = signUpRepeatPassErrorText;
        this.signUpRepeatPassLabel = signUpRepeatPassLabel;
        // A blank final field must be assigned exactly once in every constructor, or the class
        // does not compile. So each of these fourteen fields gets an explicit null here rather
        // than being left unset.
        this.backButton = null;
        this.googleButton = null;
        this.facebookButton = null;
        this.signUpButton = null;
        this.continueButton = null;
        this.closeButton = null;
        this.signUpFirstNameET = null;
        this.signUpLastNameET = null;
        this.signUpFirstNameLabel = null;
        this.signUpFirstNameErrorText = null;
        this.signUpLastNameLabel = null;
        this.signUpLastNameErrorText = null;
        this.signUpEmailLabel = null;
        this.termsText = null;
    }

    /**
     * This is the constructor bind uses. It stores every argument as given and checks none for
     * null, so whether the fields are non-null depends on the caller; bind ensures it through its
     * lookups.
     */
    public FragmentSignUpEmailBinding(ConstraintLayout rootView,
            FrameLayout backLayerProgress,
            ImageButton passEyeSignUpIB,
            ImageButton repeatPassEyeSignUpIB,
            ImageButton signUpCleanEmailBtn,
            ImageButton signUpCleanNameBtn,
            EditText signUpEmailET,
            TextView signUpEmailErrorText,
            AVLoadingIndicatorView signUpEmailProgressBar,
            CheckBox signUpEmialCheckBox,
            TextView signUpEmialCheckBoxText,
            Button signUpEmialContinueBtn,
            TextView signUpEmialLabel,
            TextView signUpEmialTitle,
            RelativeLayout signUpEmialTopBar,
            EditText signUpNameET,
            TextView signUpNameErrorText,
            TextView signUpNameLabel,
            EditText signUpPassET,
            TextView signUpPassErrorText,
            TextView signUpPassLabel,
            EditText signUpRepeatPassET,
            TextView signUpRepeatPassErrorText,
            TextView signUpRepeatPassLabel,
            ImageView backButton,
            View googleButton,
            View facebookButton,
            View signUpButton,
            TextView continueButton,
            TextView closeButton,
            EditText signUpFirstNameET,
            EditText signUpLastNameET,
            TextView signUpFirstNameLabel,
            TextView signUpFirstNameErrorText,
            TextView signUpLastNameLabel,
            TextView signUpLastNameErrorText,
            TextView signUpEmailLabel,
            TextView termsText) {
        this.rootView = rootView;
        this.backLayerProgress = backLayerProgress;
        this.passEyeSignUpIB = passEyeSignUpIB;
        this.repeatPassEyeSignUpIB = repeatPassEyeSignUpIB;
        this.signUpCleanEmailBtn = signUpCleanEmailBtn;
        this.signUpCleanNameBtn = signUpCleanNameBtn;
        this.signUpEmailET = signUpEmailET;
        this.signUpEmailErrorText = signUpEmailErrorText;
        this.signUpEmailProgressBar = signUpEmailProgressBar;
        this.signUpEmialCheckBox = signUpEmialCheckBox;
        this.signUpEmialCheckBoxText = signUpEmialCheckBoxText;
        this.signUpEmialContinueBtn = signUpEmialContinueBtn;
        this.signUpEmialLabel = signUpEmialLabel;
        this.signUpEmialTitle = signUpEmialTitle;
        this.signUpEmialTopBar = signUpEmialTopBar;
        this.signUpNameET = signUpNameET;
        this.signUpNameErrorText = signUpNameErrorText;
        this.signUpNameLabel = signUpNameLabel;
        this.signUpPassET = signUpPassET;
        this.signUpPassErrorText = signUpPassErrorText;
        this.signUpPassLabel = signUpPassLabel;
        this.signUpRepeatPassET = signUpRepeatPassET;
        this.signUpRepeatPassErrorText = signUpRepeatPassErrorText;
        this.signUpRepeatPassLabel = signUpRepeatPassLabel;
        this.backButton = backButton;
        this.googleButton = googleButton;
        this.facebookButton = facebookButton;
        this.signUpButton = signUpButton;
        this.continueButton = continueButton;
        this.closeButton = closeButton;
        this.signUpFirstNameET = signUpFirstNameET;
        this.signUpLastNameET = signUpLastNameET;
        this.signUpFirstNameLabel = signUpFirstNameLabel;
        this.signUpFirstNameErrorText = signUpFirstNameErrorText;
        this.signUpLastNameLabel = signUpLastNameLabel;
        this.signUpLastNameErrorText = signUpLastNameErrorText;
        this.signUpEmailLabel = signUpEmailLabel;
        this.termsText = termsText;
    }

    /**
     * Meets the ViewBinding contract by returning the rootView field, which is the same view bind
     * was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach. The inflater then has no parent to build LayoutParams from,
     * so the root's layout width and height attributes are not turned into LayoutParams until the
     * caller adds the view somewhere.
     */
    @NonNull
    public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to create LayoutParams for the root, and attaching is done by hand
     * afterwards. Calling with attachToParent true and a null parent throws NullPointerException
     * at addView.
     */
    @NonNull
    public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root. With true, LayoutInflater
        // would return the parent instead, and bind would then search and cast the wrong tree.
        View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attachToParent is true the view is already inside
        // parent even if bind then throws.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives the break and
        // names the lookup that failed.
        int id;
        // Each null check below breaks out of this block and skips the return, which leaves only
        // the throw after it. The order of the lookups decides which view gets reported when
        // several are missing.
        missingId: {
            // For example, if the layout lacks only signUpEmailET, the five lookups before it
            // succeed. id is then set to R.id.signUpEmailET, the lookup returns null, and the
            // break carries that id to the message.
            id = R.id.backLayerProgress;
            // findChildViewById searches the children of rootView and their descendants; a
            // rootView that is not a ViewGroup yields null, so this first check fails. The generic
            // result is cast to the declared type, so a view of another class at this id throws
            // ClassCastException at the assignment.
            FrameLayout backLayerProgress = ViewBindings.findChildViewById(rootView, id);
            if (backLayerProgress == null) {
                break missingId;
            }

            id = R.id.passEyeSignUpIB;
            ImageButton passEyeSignUpIB = ViewBindings.findChildViewById(rootView, id);
            if (passEyeSignUpIB == null) {
                break missingId;
            }

            id = R.id.repeatPassEyeSignUpIB;
            ImageButton repeatPassEyeSignUpIB = ViewBindings.findChildViewById(rootView, id);
            if (repeatPassEyeSignUpIB == null) {
                break missingId;
            }

            id = R.id.signUpCleanEmailBtn;
            ImageButton signUpCleanEmailBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpCleanEmailBtn == null) {
                break missingId;
            }

            id = R.id.signUpCleanNameBtn;
            ImageButton signUpCleanNameBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpCleanNameBtn == null) {
                break missingId;
            }

            id = R.id.signUpEmailET;
            EditText signUpEmailET = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmailET == null) {
                break missingId;
            }

            id = R.id.signUpEmailErrorText;
            TextView signUpEmailErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmailErrorText == null) {
                break missingId;
            }

            // A view of another class at this id does not return null; it fails at the cast with
            // ClassCastException.
            id = R.id.signUpEmailProgressBar;
            AVLoadingIndicatorView signUpEmailProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmailProgressBar == null) {
                break missingId;
            }

            id = R.id.signUpEmialCheckBox;
            CheckBox signUpEmialCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmialCheckBox == null) {
                break missingId;
            }

            id = R.id.signUpEmialCheckBoxText;
            TextView signUpEmialCheckBoxText = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmialCheckBoxText == null) {
                break missingId;
            }

            id = R.id.signUpEmialContinueBtn;
            Button signUpEmialContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmialContinueBtn == null) {
                break missingId;
            }

            id = R.id.signUpEmialLabel;
            TextView signUpEmialLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmialLabel == null) {
                break missingId;
            }

            id = R.id.signUpEmialTitle;
            TextView signUpEmialTitle = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmialTitle == null) {
                break missingId;
            }

            id = R.id.signUpEmialTopBar;
            RelativeLayout signUpEmialTopBar = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmialTopBar == null) {
                break missingId;
            }

            id = R.id.signUpNameET;
            EditText signUpNameET = ViewBindings.findChildViewById(rootView, id);
            if (signUpNameET == null) {
                break missingId;
            }

            id = R.id.signUpNameErrorText;
            TextView signUpNameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpNameErrorText == null) {
                break missingId;
            }

            id = R.id.signUpNameLabel;
            TextView signUpNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpNameLabel == null) {
                break missingId;
            }

            id = R.id.signUpPassET;
            EditText signUpPassET = ViewBindings.findChildViewById(rootView, id);
            if (signUpPassET == null) {
                break missingId;
            }

            id = R.id.signUpPassErrorText;
            TextView signUpPassErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpPassErrorText == null) {
                break missingId;
            }

            id = R.id.signUpPassLabel;
            TextView signUpPassLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpPassLabel == null) {
                break missingId;
            }

            id = R.id.signUpRepeatPassET;
            EditText signUpRepeatPassET = ViewBindings.findChildViewById(rootView, id);
            if (signUpRepeatPassET == null) {
                break missingId;
            }

            id = R.id.signUpRepeatPassErrorText;
            TextView signUpRepeatPassErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpRepeatPassErrorText == null) {
                break missingId;
            }

            // This is the last view the 24-argument constructor also takes.
            id = R.id.signUpRepeatPassLabel;
            TextView signUpRepeatPassLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpRepeatPassLabel == null) {
                break missingId;
            }

            // From here on, the lookups fill the fourteen fields that the short constructor nulls.
            // bind treats them as required like the rest, so a layout lacking any of them cannot
            // be bound.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Typed as View, so any view class at this id passes the cast, and only a missing id
            // stops binding here.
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
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.signUpFirstNameET;
            EditText signUpFirstNameET = ViewBindings.findChildViewById(rootView, id);
            if (signUpFirstNameET == null) {
                break missingId;
            }

            id = R.id.signUpLastNameET;
            EditText signUpLastNameET = ViewBindings.findChildViewById(rootView, id);
            if (signUpLastNameET == null) {
                break missingId;
            }

            id = R.id.signUpFirstNameLabel;
            TextView signUpFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpFirstNameLabel == null) {
                break missingId;
            }

            id = R.id.signUpFirstNameErrorText;
            TextView signUpFirstNameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpFirstNameErrorText == null) {
                break missingId;
            }

            id = R.id.signUpLastNameLabel;
            TextView signUpLastNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpLastNameLabel == null) {
                break missingId;
            }

            id = R.id.signUpLastNameErrorText;
            TextView signUpLastNameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (signUpLastNameErrorText == null) {
                break missingId;
            }

            id = R.id.signUpEmailLabel;
            TextView signUpEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmailLabel == null) {
                break missingId;
            }

            id = R.id.termsText;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout; any other class throws
            // ClassCastException here, after every lookup has passed. The arguments must follow
            // the constructor's parameter order exactly. Many neighbours share a type such as
            // TextView or EditText, so a swap would still compile and silently bind the wrong view
            // to a field.
            return new FragmentSignUpEmailBinding((ConstraintLayout) rootView, backLayerProgress, passEyeSignUpIB, repeatPassEyeSignUpIB, signUpCleanEmailBtn, signUpCleanNameBtn, signUpEmailET, signUpEmailErrorText, signUpEmailProgressBar, signUpEmialCheckBox, signUpEmialCheckBoxText, signUpEmialContinueBtn, signUpEmialLabel, signUpEmialTitle, signUpEmialTopBar, signUpNameET, signUpNameErrorText, signUpNameLabel, signUpPassET, signUpPassErrorText, signUpPassLabel, signUpRepeatPassET, signUpRepeatPassErrorText, signUpRepeatPassLabel, backButton, googleButton, facebookButton, signUpButton, continueButton, closeButton, signUpFirstNameET, signUpLastNameET, signUpFirstNameLabel, signUpFirstNameErrorText, signUpLastNameLabel, signUpLastNameErrorText, signUpEmailLabel, termsText);
        }
        // This line is reached only through a break, so id holds the lookup that failed.
        // getResourceName turns that int into a name of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that resource name. The exception is
        // NullPointerException, not a checked type, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
