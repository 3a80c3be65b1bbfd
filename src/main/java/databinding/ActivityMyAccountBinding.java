/*
 * Holds typed references to the views of the activity_my_account layout: four views typed as plain
 * View, a LinearLayout and an ImageButton, all under a LinearLayout root. inflate builds the
 * layout and passes its root to bind, which finds the six views by id in order and either returns
 * the binding or throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_my_account.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Second name for rootView, pointing at the same object.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Declared as View, so only View members are available without a cast.
     */
    public final View pushNotificationsSwitch;

    public final View privacyButton;

    public final View publicShareSwitch;

    /**
     * deleteBtn is itself a LinearLayout, so the lookup below requires that class for this id.
     */
    public final LinearLayout deleteBtn;

    public final ImageButton myProfileBack;

    public final View bottomActionsBtn;

    public ActivityMyAccountBinding(LinearLayout rootView,
            View pushNotificationsSwitch,
            View privacyButton,
            View publicShareSwitch,
            LinearLayout deleteBtn,
            ImageButton myProfileBack,
            View bottomActionsBtn) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.pushNotificationsSwitch = pushNotificationsSwitch;
        this.privacyButton = privacyButton;
        this.publicShareSwitch = publicShareSwitch;
        this.deleteBtn = deleteBtn;
        this.myProfileBack = myProfileBack;
        this.bottomActionsBtn = bottomActionsBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root pointing at the layout's root view for bind; attaching
        // follows by hand.
        View root = inflater.inflate(R.layout.activity_my_account, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still set to that view's id.
        missingId: {
            id = R.id.pushNotificationsSwitch;
            // Only the descendants of rootView are searched.
            View pushNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationsSwitch == null) {
                break missingId;
            }

            id = R.id.privacyButton;
            View privacyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }

            id = R.id.publicShareSwitch;
            View publicShareSwitch = ViewBindings.findChildViewById(rootView, id);
            if (publicShareSwitch == null) {
                break missingId;
            }

            id = R.id.deleteBtn;
            LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.myProfileBack;
            ImageButton myProfileBack = ViewBindings.findChildViewById(rootView, id);
            if (myProfileBack == null) {
                break missingId;
            }

            id = R.id.bottomActionsBtn;
            View bottomActionsBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomActionsBtn == null) {
                break missingId;
            }

            // rootView must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityMyAccountBinding((LinearLayout) rootView, pushNotificationsSwitch, privacyButton, publicShareSwitch, deleteBtn, myProfileBack, bottomActionsBtn);
        }
        // With, for example, deleteBtn absent, the first three lookups pass and id is
        // R.id.deleteBtn here, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
