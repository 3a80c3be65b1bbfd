/*
 * Gives the views of my_profile to callers as fields: an ImageButton, eight RelativeLayout rows,
 * several TextViews, a plain View and a ConstraintLayout inside the LinearLayout root. inflate
 * turns the layout resource into a view tree and passes its root to bind, which checks fifteen ids
 * in the order they are listed and stops at the first one that is absent. The binding is built
 * only when all fifteen are found, and its fields never change after that.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/my_profile.xml: one field a view of it, looked up by the view's id.
 */
public final class MyProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as TextView; bind assigns whatever view carries this id to a TextView variable, so a
     * view of an unrelated class there fails with ClassCastException at bind time rather than
     * later.
     */
    public final TextView editNameButton;

    public final RelativeLayout myStorageBtn;

    public final RelativeLayout pushNotificationBtn;

    public final RelativeLayout mySubscriptionsBtn;

    public final RelativeLayout changePrjDefVisibilityBtn;

    public final RelativeLayout allowFeaturingMyVideosBtn;

    public final RelativeLayout changePasswordBtn;

    public final RelativeLayout signOutBtn;

    public final ImageButton myProfileBack;

    public final RelativeLayout deleteAccountBtn;

    public final TextView userId;

    /**
     * Kept as a plain View, so only View methods are available without a cast, and bind accepts a
     * view of any class under this id.
     */
    public final View userIdBtn;

    /**
     * A ConstraintLayout found under the LinearLayout root, separate from rootView itself.
     */
    public final ConstraintLayout content;

    public final TextView versionName;

    public final TextView androidVersion;

    /**
     * Stores the views exactly as given with no checks; bind is the path that makes every field
     * non-null, so a binding built here directly may carry nulls.
     */
    public MyProfileBinding(LinearLayout rootView,
            TextView editNameButton,
            RelativeLayout myStorageBtn,
            RelativeLayout pushNotificationBtn,
            RelativeLayout mySubscriptionsBtn,
            RelativeLayout changePrjDefVisibilityBtn,
            RelativeLayout allowFeaturingMyVideosBtn,
            RelativeLayout changePasswordBtn,
            RelativeLayout signOutBtn,
            ImageButton myProfileBack,
            RelativeLayout deleteAccountBtn,
            TextView userId,
            View userIdBtn,
            ConstraintLayout content,
            TextView versionName,
            TextView androidVersion) {
        this.rootView = rootView;
        this.editNameButton = editNameButton;
        this.myStorageBtn = myStorageBtn;
        this.pushNotificationBtn = pushNotificationBtn;
        this.mySubscriptionsBtn = mySubscriptionsBtn;
        this.changePrjDefVisibilityBtn = changePrjDefVisibilityBtn;
        this.allowFeaturingMyVideosBtn = allowFeaturingMyVideosBtn;
        this.changePasswordBtn = changePasswordBtn;
        this.signOutBtn = signOutBtn;
        this.myProfileBack = myProfileBack;
        this.deleteAccountBtn = deleteAccountBtn;
        this.userId = userId;
        this.userIdBtn = userIdBtn;
        this.content = content;
        this.versionName = versionName;
        this.androidVersion = androidVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given, which after inflate is the top view of
        // my_profile.
        return rootView;
    }

    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater and attaching is done by addView, so the root handed to
        // bind is always the layout's own root. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static MyProfileBinding bind(@NonNull View rootView) {
        int id;
        // Every missing view breaks out here with id set to that view's id; for example, if the
        // layout has editNameButton and myStorageBtn but no pushNotificationBtn, the exception
        // names pushNotificationBtn and the twelve later ids are never looked up.
        missingId: {
            id = R.id.editNameButton;
            TextView editNameButton = ViewBindings.findChildViewById(rootView, id);
            if (editNameButton == null) {
                break missingId;
            }

            id = R.id.myStorageBtn;
            RelativeLayout myStorageBtn = ViewBindings.findChildViewById(rootView, id);
            if (myStorageBtn == null) {
                break missingId;
            }

            id = R.id.pushNotificationBtn;
            RelativeLayout pushNotificationBtn = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationBtn == null) {
                break missingId;
            }

            id = R.id.mySubscriptionsBtn;
            RelativeLayout mySubscriptionsBtn = ViewBindings.findChildViewById(rootView, id);
            if (mySubscriptionsBtn == null) {
                break missingId;
            }

            id = R.id.changePrjDefVisibilityBtn;
            RelativeLayout changePrjDefVisibilityBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePrjDefVisibilityBtn == null) {
                break missingId;
            }

            id = R.id.allowFeaturingMyVideosBtn;
            RelativeLayout allowFeaturingMyVideosBtn = ViewBindings.findChildViewById(rootView, id);
            if (allowFeaturingMyVideosBtn == null) {
                break missingId;
            }

            id = R.id.changePasswordBtn;
            RelativeLayout changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordBtn == null) {
                break missingId;
            }

            id = R.id.signOutBtn;
            RelativeLayout signOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (signOutBtn == null) {
                break missingId;
            }

            id = R.id.myProfileBack;
            ImageButton myProfileBack = ViewBindings.findChildViewById(rootView, id);
            if (myProfileBack == null) {
                break missingId;
            }

            id = R.id.deleteAccountBtn;
            RelativeLayout deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountBtn == null) {
                break missingId;
            }

            id = R.id.userId;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.userIdBtn;
            View userIdBtn = ViewBindings.findChildViewById(rootView, id);
            if (userIdBtn == null) {
                break missingId;
            }

            id = R.id.content;
            // The generic lookup casts to ConstraintLayout through the variable's type, so another
            // layout class under this id throws ClassCastException.
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.versionName;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            id = R.id.androidVersion;
            TextView androidVersion = ViewBindings.findChildViewById(rootView, id);
            if (androidVersion == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root passed in is a LinearLayout; a root from
            // inflate is my_profile's top view.
            return new MyProfileBinding((LinearLayout) rootView, editNameButton, myStorageBtn, pushNotificationBtn, mySubscriptionsBtn, changePrjDefVisibilityBtn, allowFeaturingMyVideosBtn, changePasswordBtn, signOutBtn, myProfileBack, deleteAccountBtn, userId, userIdBtn, content, versionName, androidVersion);
        }
        // The numeric id becomes its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
