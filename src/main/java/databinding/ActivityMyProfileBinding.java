/*
 * Holds typed references to the twenty-eight views of the activity_my_profile layout under a
 * ConstraintLayout root: relative layouts, text views, images, dividers, an image button and a
 * frame layout. inflate builds the layout and gives its root to bind, or bind is called on an
 * existing view from that layout. bind looks the ids up in alphabetical order of their layout
 * names and returns the binding only when all are found; the first id that fails ends the search
 * and is named in the thrown NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binds res/layout/activity_my_profile.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    public final RelativeLayout allowFeaturingMyVideosBtn;

    public final TextView androidVersion;

    public final RelativeLayout apiProjectsBtn;

    /**
     * The layout ids of the three arrow images use underscores (arrow_change, arrow_featuring,
     * arrow_push), while these fields use camel case; bind maps one to the other.
     */
    public final ImageView arrowChange;

    public final ImageView arrowFeaturing;

    public final ImageView arrowPush;

    public final RelativeLayout changePasswordBtn;

    public final RelativeLayout changePrjDefVisibilityBtn;

    public final RelativeLayout deleteAccountBtn;

    /**
     * divider1, divider12 and divider2 are typed only as View.
     */
    public final View divider1;

    public final View divider12;

    public final View divider2;

    public final TextView editNameButton;

    public final TextView emailLabel;

    public final TextView emailText;

    /**
     * The only ImageButton here; its lookup requires that class for the id.
     */
    public final ImageButton myProfileBack;

    public final RelativeLayout myProfileEmailLayout;

    /**
     * The only FrameLayout bound by this class.
     */
    public final FrameLayout myProfileFragmentContainer;

    public final RelativeLayout myProfileNameLayout;

    public final TextView myProfilePageTitle;

    public final RelativeLayout myProfileTopBar;

    public final RelativeLayout myStorageBtn;

    public final RelativeLayout mySubscriptionsBtn;

    public final TextView nameLabel;

    public final TextView nameText;

    public final RelativeLayout pushNotificationBtn;

    public final RelativeLayout signOutBtn;

    public final TextView versionName;

    /**
     * Parameters come in the same alphabetical order bind looks the ids up in; many share a type
     * (twelve RelativeLayouts, eight TextViews), so swapping two arguments of one type compiles
     * and binds the wrong views.
     */
    public ActivityMyProfileBinding(ConstraintLayout rootView,
            RelativeLayout allowFeaturingMyVideosBtn,
            TextView androidVersion,
            RelativeLayout apiProjectsBtn,
            ImageView arrowChange,
            ImageView arrowFeaturing,
            ImageView arrowPush,
            RelativeLayout changePasswordBtn,
            RelativeLayout changePrjDefVisibilityBtn,
            RelativeLayout deleteAccountBtn,
            View divider1,
            View divider12,
            View divider2,
            TextView editNameButton,
            TextView emailLabel,
            TextView emailText,
            ImageButton myProfileBack,
            RelativeLayout myProfileEmailLayout,
            FrameLayout myProfileFragmentContainer,
            RelativeLayout myProfileNameLayout,
            TextView myProfilePageTitle,
            RelativeLayout myProfileTopBar,
            RelativeLayout myStorageBtn,
            RelativeLayout mySubscriptionsBtn,
            TextView nameLabel,
            TextView nameText,
            RelativeLayout pushNotificationBtn,
            RelativeLayout signOutBtn,
            TextView versionName) {
        this.rootView = rootView;
        // root is assigned from the field just set, so both final fields hold the same reference.
        this.root = this.rootView;
        this.allowFeaturingMyVideosBtn = allowFeaturingMyVideosBtn;
        this.androidVersion = androidVersion;
        this.apiProjectsBtn = apiProjectsBtn;
        this.arrowChange = arrowChange;
        this.arrowFeaturing = arrowFeaturing;
        this.arrowPush = arrowPush;
        this.changePasswordBtn = changePasswordBtn;
        this.changePrjDefVisibilityBtn = changePrjDefVisibilityBtn;
        this.deleteAccountBtn = deleteAccountBtn;
        this.divider1 = divider1;
        this.divider12 = divider12;
        this.divider2 = divider2;
        this.editNameButton = editNameButton;
        this.emailLabel = emailLabel;
        this.emailText = emailText;
        this.myProfileBack = myProfileBack;
        this.myProfileEmailLayout = myProfileEmailLayout;
        this.myProfileFragmentContainer = myProfileFragmentContainer;
        this.myProfileNameLayout = myProfileNameLayout;
        this.myProfilePageTitle = myProfilePageTitle;
        this.myProfileTopBar = myProfileTopBar;
        this.myStorageBtn = myStorageBtn;
        this.mySubscriptionsBtn = mySubscriptionsBtn;
        this.nameLabel = nameLabel;
        this.nameText = nameText;
        this.pushNotificationBtn = pushNotificationBtn;
        this.signOutBtn = signOutBtn;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout the binding was built on, the same object root refers to.
        return rootView;
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attaching: the root stays detached and its layout params come from no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the layout's root, not the parent, as
        // the view handed to bind.
        View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
        // With attachToParent true, parent has to be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityMyProfileBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so its last value survives the break and the
        // exception can name it.
        int id;
        // Any failed lookup breaks out here, bypassing the return.
        missingId: {
            id = R.id.allowFeaturingMyVideosBtn;
            // Searches the children of rootView and their descendants; rootView itself is not
            // matched.
            RelativeLayout allowFeaturingMyVideosBtn = ViewBindings.findChildViewById(rootView, id);
            if (allowFeaturingMyVideosBtn == null) {
                break missingId;
            }

            id = R.id.androidVersion;
            TextView androidVersion = ViewBindings.findChildViewById(rootView, id);
            if (androidVersion == null) {
                break missingId;
            }

            id = R.id.apiProjectsBtn;
            RelativeLayout apiProjectsBtn = ViewBindings.findChildViewById(rootView, id);
            if (apiProjectsBtn == null) {
                break missingId;
            }

            // A null here stops the search before arrow_featuring and arrow_push are tried, so
            // only this one is reported.
            id = R.id.arrow_change;
            ImageView arrowChange = ViewBindings.findChildViewById(rootView, id);
            if (arrowChange == null) {
                break missingId;
            }

            id = R.id.arrow_featuring;
            ImageView arrowFeaturing = ViewBindings.findChildViewById(rootView, id);
            if (arrowFeaturing == null) {
                break missingId;
            }

            id = R.id.arrow_push;
            ImageView arrowPush = ViewBindings.findChildViewById(rootView, id);
            if (arrowPush == null) {
                break missingId;
            }

            id = R.id.changePasswordBtn;
            RelativeLayout changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordBtn == null) {
                break missingId;
            }

            id = R.id.changePrjDefVisibilityBtn;
            RelativeLayout changePrjDefVisibilityBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePrjDefVisibilityBtn == null) {
                break missingId;
            }

            id = R.id.deleteAccountBtn;
            RelativeLayout deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountBtn == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider12;
            View divider12 = ViewBindings.findChildViewById(rootView, id);
            if (divider12 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.editNameButton;
            TextView editNameButton = ViewBindings.findChildViewById(rootView, id);
            if (editNameButton == null) {
                break missingId;
            }

            id = R.id.emailLabel;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.myProfileBack;
            ImageButton myProfileBack = ViewBindings.findChildViewById(rootView, id);
            if (myProfileBack == null) {
                break missingId;
            }

            id = R.id.myProfileEmailLayout;
            RelativeLayout myProfileEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (myProfileEmailLayout == null) {
                break missingId;
            }

            id = R.id.myProfileFragmentContainer;
            // The result is cast to FrameLayout on assignment; a view of another class under this
            // id throws ClassCastException rather than breaking out.
            FrameLayout myProfileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (myProfileFragmentContainer == null) {
                break missingId;
            }

            id = R.id.myProfileNameLayout;
            RelativeLayout myProfileNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (myProfileNameLayout == null) {
                break missingId;
            }

            id = R.id.myProfilePageTitle;
            TextView myProfilePageTitle = ViewBindings.findChildViewById(rootView, id);
            if (myProfilePageTitle == null) {
                break missingId;
            }

            id = R.id.myProfileTopBar;
            RelativeLayout myProfileTopBar = ViewBindings.findChildViewById(rootView, id);
            if (myProfileTopBar == null) {
                break missingId;
            }

            id = R.id.myStorageBtn;
            RelativeLayout myStorageBtn = ViewBindings.findChildViewById(rootView, id);
            if (myStorageBtn == null) {
                break missingId;
            }

            id = R.id.mySubscriptionsBtn;
            RelativeLayout mySubscriptionsBtn = ViewBindings.findChildViewById(rootView, id);
            if (mySubscriptionsBtn == null) {
                break missingId;
            }

            id = R.id.nameLabel;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.pushNotificationBtn;
            RelativeLayout pushNotificationBtn = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationBtn == null) {
                break missingId;
            }

            id = R.id.signOutBtn;
            RelativeLayout signOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (signOutBtn == null) {
                break missingId;
            }

            id = R.id.versionName;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            // Runs only when all twenty-eight lookups succeeded; rootView must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ActivityMyProfileBinding((ConstraintLayout) rootView, allowFeaturingMyVideosBtn, androidVersion, apiProjectsBtn, arrowChange, arrowFeaturing, arrowPush, changePasswordBtn, changePrjDefVisibilityBtn, deleteAccountBtn, divider1, divider12, divider2, editNameButton, emailLabel, emailText, myProfileBack, myProfileEmailLayout, myProfileFragmentContainer, myProfileNameLayout, myProfilePageTitle, myProfileTopBar, myStorageBtn, mySubscriptionsBtn, nameLabel, nameText, pushNotificationBtn, signOutBtn, versionName);
        }
        // For example, if only nameText is absent, the twenty-four lookups before it pass and id
        // holds R.id.nameText, so the message gives that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches the exception; it reaches the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
