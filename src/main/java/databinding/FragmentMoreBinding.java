/*
 * Gives typed access to a LinearLayout root and sixteen child views of one layout. inflate creates
 * the layout detached, optionally adds it to a parent, and passes it to bind. bind finds the
 * sixteen views in the same order as the constructor's parameters and breaks out at the first one
 * missing; otherwise it constructs the instance, so every instance from bind has all fields set.
 * Thirteen of the views are typed only as View, so their lookups accept any view class under that
 * id. The three TextView lookups additionally require that class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_more.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Assigned from rootView in the constructor, so root, rootView and getRoot() are always the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Declared as plain View, so its lookup result needs no narrowing cast and a view of any class
     * with this id binds.
     */
    public final View avatar;

    public final View myAccountButton;

    public final View mySubscriptionsButton;

    public final View helpCenterButton;

    public final View rateAppButton;

    public final View shareAppButton;

    public final View contactUsButton;

    public final View privacyPolicyButton;

    public final View aboutButton;

    public final View termsButton;

    public final View feedbackButton;

    public final View changeEnvironment;

    /**
     * Unlike the View fields above, the lookup result is cast to TextView. A non-TextView under
     * this id therefore raises ClassCastException in bind rather than the missing-view exception.
     */
    public final TextView versionText;

    public final TextView deviceInfoText;

    public final TextView signInText;

    public final View tapArea;

    /**
     * Copies the arguments without checks; root is taken from rootView rather than from its own
     * parameter.
     */
    public FragmentMoreBinding(LinearLayout rootView,
            View avatar,
            View myAccountButton,
            View mySubscriptionsButton,
            View helpCenterButton,
            View rateAppButton,
            View shareAppButton,
            View contactUsButton,
            View privacyPolicyButton,
            View aboutButton,
            View termsButton,
            View feedbackButton,
            View changeEnvironment,
            TextView versionText,
            TextView deviceInfoText,
            TextView signInText,
            View tapArea) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.avatar = avatar;
        this.myAccountButton = myAccountButton;
        this.mySubscriptionsButton = mySubscriptionsButton;
        this.helpCenterButton = helpCenterButton;
        this.rateAppButton = rateAppButton;
        this.shareAppButton = shareAppButton;
        this.contactUsButton = contactUsButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.aboutButton = aboutButton;
        this.termsButton = termsButton;
        this.feedbackButton = feedbackButton;
        this.changeEnvironment = changeEnvironment;
        this.versionText = versionText;
        this.deviceInfoText = deviceInfoText;
        this.signInText = signInText;
        this.tapArea = tapArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the root is attached by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        // Every step stores its id before searching, so a break out of this labeled block leaves
        // id naming the first absent view. Example: if changeEnvironment is absent, eleven lookups
        // succeed, the twelfth breaks with id = R.id.changeEnvironment, and the last four views
        // are never searched.
        missingId: {
            id = R.id.avatar;
            View avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.myAccountButton;
            View myAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (myAccountButton == null) {
                break missingId;
            }

            id = R.id.mySubscriptionsButton;
            View mySubscriptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (mySubscriptionsButton == null) {
                break missingId;
            }

            id = R.id.helpCenterButton;
            View helpCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterButton == null) {
                break missingId;
            }

            id = R.id.rateAppButton;
            View rateAppButton = ViewBindings.findChildViewById(rootView, id);
            if (rateAppButton == null) {
                break missingId;
            }

            id = R.id.shareAppButton;
            View shareAppButton = ViewBindings.findChildViewById(rootView, id);
            if (shareAppButton == null) {
                break missingId;
            }

            id = R.id.contactUsButton;
            View contactUsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactUsButton == null) {
                break missingId;
            }

            id = R.id.privacyPolicyButton;
            View privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyButton == null) {
                break missingId;
            }

            id = R.id.aboutButton;
            View aboutButton = ViewBindings.findChildViewById(rootView, id);
            if (aboutButton == null) {
                break missingId;
            }

            id = R.id.termsButton;
            View termsButton = ViewBindings.findChildViewById(rootView, id);
            if (termsButton == null) {
                break missingId;
            }

            id = R.id.feedbackButton;
            View feedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }

            id = R.id.changeEnvironment;
            View changeEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (changeEnvironment == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.deviceInfoText;
            TextView deviceInfoText = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfoText == null) {
                break missingId;
            }

            id = R.id.signInText;
            TextView signInText = ViewBindings.findChildViewById(rootView, id);
            if (signInText == null) {
                break missingId;
            }

            id = R.id.tapArea;
            View tapArea = ViewBindings.findChildViewById(rootView, id);
            if (tapArea == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, so a root of another class passes every
            // lookup and then fails with ClassCastException.
            return new FragmentMoreBinding((LinearLayout) rootView, avatar, myAccountButton, mySubscriptionsButton, helpCenterButton, rateAppButton, shareAppButton, contactUsButton, privacyPolicyButton, aboutButton, termsButton, feedbackButton, changeEnvironment, versionText, deviceInfoText, signInText, tapArea);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, which is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
