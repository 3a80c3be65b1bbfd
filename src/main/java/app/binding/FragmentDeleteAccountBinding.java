/*
 * Wraps an inflated delete-account layout and exposes its root plus ten descendant views as final
 * fields. Callers go through inflate, which inflates the layout resource and hands the root to
 * bind. bind looks up every id in a fixed order and builds the instance with the eleven-argument
 * constructor, or throws on the first id it cannot find. An instance holds only view references,
 * each set once in a constructor. The seven-argument constructor sets the last four fields to
 * null, so code reading them can rely on them only when the instance came from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_delete_account.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it was given, so a root that is not a
     * ConstraintLayout throws ClassCastException, and only after all ten lookups have passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView asterisk;

    public final TextView cancel;

    public final TextView deleteAccount;

    public final Button keepAccount;

    public final LinearLayout subscription;

    public final LinearLayout warningInfo;

    public final TextView cancelButton;

    /**
     * These three fields are typed as plain View, so callers must cast before using anything
     * view-specific. bind requires all three, but the seven-argument constructor leaves them null.
     */
    public final View profileSettingsDeleteScreenDeleteMyAccount;

    public final View profileSettingsDeleteScreenKeepAccount;

    public final View profileSettingsDeleteScreenSubscribedText;

    /**
     * Stores the first six views as given and sets cancelButton and the three plain View fields to
     * null. No argument is checked.
     */
    public FragmentDeleteAccountBinding(ConstraintLayout rootView,
            TextView asterisk,
            TextView cancel,
            TextView deleteAccount,
            Button keepAccount,
            LinearLayout subscription,
            LinearLayout warningInfo) {
        this.rootView = rootView;
        this.asterisk = asterisk;
        this.cancel = cancel;
        this.deleteAccount = deleteAccount;
        this.keepAccount = keepAccount;
        this.subscription = subscription;
        this.warningInfo = warningInfo;
        this.cancelButton = null;
        this.profileSettingsDeleteScreenDeleteMyAccount = null;
        this.profileSettingsDeleteScreenKeepAccount = null;
        this.profileSettingsDeleteScreenSubscribedText = null;
    }

    /**
     * The form bind uses. Every argument is stored unchecked, so whether a field is null depends
     * only on what the caller passed.
     */
    public FragmentDeleteAccountBinding(ConstraintLayout rootView,
            TextView asterisk,
            TextView cancel,
            TextView deleteAccount,
            Button keepAccount,
            LinearLayout subscription,
            LinearLayout warningInfo,
            TextView cancelButton,
            View profileSettingsDeleteScreenDeleteMyAccount,
            View profileSettingsDeleteScreenKeepAccount,
            View profileSettingsDeleteScreenSubscribedText) {
        this.rootView = rootView;
        this.asterisk = asterisk;
        this.cancel = cancel;
        this.deleteAccount = deleteAccount;
        this.keepAccount = keepAccount;
        this.subscription = subscription;
        this.warningInfo = warningInfo;
        this.cancelButton = cancelButton;
        this.profileSettingsDeleteScreenDeleteMyAccount = profileSettingsDeleteScreenDeleteMyAccount;
        this.profileSettingsDeleteScreenKeepAccount = profileSettingsDeleteScreenKeepAccount;
        this.profileSettingsDeleteScreenSubscribedText = profileSettingsDeleteScreenSubscribedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root's
        // own width and height attributes are dropped and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. That
        // keeps the view passed to bind as the layout's own root rather than the parent, while the
        // parent still supplies layout params. With attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the new
        // root already added to the parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names exactly the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.asterisk;
            TextView asterisk = ViewBindings.findChildViewById(rootView, id);
            if (asterisk == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.deleteAccount;
            TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.keepAccount;
            Button keepAccount = ViewBindings.findChildViewById(rootView, id);
            if (keepAccount == null) {
                break missingId;
            }

            id = R.id.subscription;
            LinearLayout subscription = ViewBindings.findChildViewById(rootView, id);
            if (subscription == null) {
                break missingId;
            }

            id = R.id.warning_info;
            LinearLayout warningInfo = ViewBindings.findChildViewById(rootView, id);
            if (warningInfo == null) {
                break missingId;
            }

            // The four lookups from here on are required too. A layout holding only the first six
            // views fails at this point with cancelButton's name.
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.profileSettingsDeleteScreenDeleteMyAccount;
            View profileSettingsDeleteScreenDeleteMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (profileSettingsDeleteScreenDeleteMyAccount == null) {
                break missingId;
            }

            id = R.id.profileSettingsDeleteScreenKeepAccount;
            View profileSettingsDeleteScreenKeepAccount = ViewBindings.findChildViewById(rootView, id);
            if (profileSettingsDeleteScreenKeepAccount == null) {
                break missingId;
            }

            id = R.id.profileSettingsDeleteScreenSubscribedText;
            View profileSettingsDeleteScreenSubscribedText = ViewBindings.findChildViewById(rootView, id);
            if (profileSettingsDeleteScreenSubscribedText == null) {
                break missingId;
            }

            return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, asterisk, cancel, deleteAccount, keepAccount, subscription, warningInfo, cancelButton, profileSettingsDeleteScreenDeleteMyAccount, profileSettingsDeleteScreenKeepAccount, profileSettingsDeleteScreenSubscribedText);
        }
        // getResourceName returns the package:type/entry form. A missing warning_info therefore
        // gives a message ending in id/warning_info, the resource's spelling rather than the
        // field's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
