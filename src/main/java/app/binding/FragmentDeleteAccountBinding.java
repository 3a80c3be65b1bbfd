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
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView view1;

    public final TextView view2;

    public final TextView view3;

    public final Button view4;

    public final LinearLayout view5;

    public final LinearLayout view6;

    public final TextView cancelButton;

    public final View profileSettingsDeleteScreenDeleteMyAccount;

    public final View profileSettingsDeleteScreenKeepAccount;

    public final View profileSettingsDeleteScreenSubscribedText;

    public FragmentDeleteAccountBinding(ConstraintLayout rootView,
            TextView view1,
            TextView view2,
            TextView view3,
            Button view4,
            LinearLayout view5,
            LinearLayout view6) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.cancelButton = null;
        this.profileSettingsDeleteScreenDeleteMyAccount = null;
        this.profileSettingsDeleteScreenKeepAccount = null;
        this.profileSettingsDeleteScreenSubscribedText = null;
    }

    public FragmentDeleteAccountBinding(ConstraintLayout rootView,
            TextView view1,
            TextView view2,
            TextView view3,
            Button view4,
            LinearLayout view5,
            LinearLayout view6,
            TextView cancelButton,
            View profileSettingsDeleteScreenDeleteMyAccount,
            View profileSettingsDeleteScreenKeepAccount,
            View profileSettingsDeleteScreenSubscribedText) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view1;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            TextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            Button view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            LinearLayout view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            LinearLayout view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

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

            return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, view1, view2, view3, view4, view5, view6, cancelButton, profileSettingsDeleteScreenDeleteMyAccount, profileSettingsDeleteScreenKeepAccount, profileSettingsDeleteScreenSubscribedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
