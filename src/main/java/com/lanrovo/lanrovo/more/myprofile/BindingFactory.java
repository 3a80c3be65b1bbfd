/*
 * Builds the view binding for the profile screen. invoke inflates the activity_my_profile layout
 * with the held activity's inflater, then fetches 28 child views by id, one after another, with
 * each null check nested inside the previous one. Control reaches the innermost return, which
 * hands the root and every view to the ActivityMyProfileBinding constructor, only when all lookups
 * succeed. The local missingId is set to each id just before its lookup, so the first absent view
 * ends the chain and the code after the nesting reports that id. MyProfileActivity wraps an
 * instance in bindingLazy and reads the result through getBinding.
 */
package com.lanrovo.lanrovo.more.myprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ViewLookup;

import com.lanrovo.jalvomex.R;

import compat.CompatActivity;

import databinding.ActivityMyProfileBinding;

import functionrefs.LambdaBase;

import functions.Producer;

/**
 * A Producer whose only state is the activity captured at construction; each invoke call inflates
 * and checks a new view tree rather than reusing an earlier one.
 */
public final class BindingFactory extends LambdaBase implements Producer {
    /**
     * Only its layout inflater is read, so the inflated views are created with that inflater's
     * context.
     */
    public final CompatActivity activity;

    /**
     * Takes no arguments and either returns a fully populated binding or throws, so it never
     * returns null.
     */
    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Inflated with a null parent and attachToRoot false, so the tree stays detached until
        // MyProfileActivity passes getBinding().root to setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_my_profile, null, false);
        // missingId starts at the first id to check and is moved forward before every lookup, so
        // it always holds the id currently being tried. Example: if allowFeaturingMyVideosBtn is
        // found but androidVersion is not, missingId is R.id.androidVersion when control falls
        // through to the throw.
        int missingId = R.id.allowFeaturingMyVideosBtn;
        // Each lookup result is cast to the type the binding expects; a view that exists under
        // this id but has another class fails here with ClassCastException, not with the
        // missing-view error.
        RelativeLayout allowFeaturingMyVideosBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.allowFeaturingMyVideosBtn);
        // A null here skips every remaining lookup and goes straight to the error path, with
        // missingId still equal to R.id.allowFeaturingMyVideosBtn.
        if (allowFeaturingMyVideosBtn != null) {
            missingId = R.id.androidVersion;
            // The same steps repeat for every id below: set missingId, look the view up, cast it,
            // and go deeper only on a non-null result.
            TextView androidVersion = (TextView)ViewLookup.findChildView(inflate, R.id.androidVersion);
            if (androidVersion != null) {
                missingId = R.id.apiProjectsBtn;
                RelativeLayout apiProjectsBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.apiProjectsBtn);
                if (apiProjectsBtn != null) {
                    missingId = R.id.arrow_change;
                    ImageView arrowChange = (ImageView)ViewLookup.findChildView(inflate, R.id.arrow_change);
                    if (arrowChange != null) {
                        missingId = R.id.arrow_featuring;
                        ImageView arrowFeaturing = (ImageView)ViewLookup.findChildView(inflate, R.id.arrow_featuring);
                        if (arrowFeaturing != null) {
                            missingId = R.id.arrow_push;
                            ImageView arrowPush = (ImageView)ViewLookup.findChildView(inflate, R.id.arrow_push);
                            if (arrowPush != null) {
                                missingId = R.id.changePasswordBtn;
                                RelativeLayout changePasswordBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.changePasswordBtn);
                                if (changePasswordBtn != null) {
                                    missingId = R.id.changePrjDefVisibilityBtn;
                                    RelativeLayout changePrjDefVisibilityBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.changePrjDefVisibilityBtn);
                                    if (changePrjDefVisibilityBtn != null) {
                                        missingId = R.id.deleteAccountBtn;
                                        RelativeLayout deleteAccountBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.deleteAccountBtn);
                                        if (deleteAccountBtn != null) {
                                            missingId = R.id.divider_1;
                                            // divider_1, divider1 and divider2 are three separate
                                            // ids, and divider_1 and divider1 differ only by the
                                            // underscore; all three must exist, each is kept as a
                                            // plain View without a cast, and each fills its own
                                            // constructor slot.
                                            View divider_1 = ViewLookup.findChildView(inflate, R.id.divider_1);
                                            if (divider_1 != null) {
                                                missingId = R.id.divider1;
                                                View divider1 = ViewLookup.findChildView(inflate, R.id.divider1);
                                                if (divider1 != null) {
                                                    missingId = R.id.divider2;
                                                    View divider2 = ViewLookup.findChildView(inflate, R.id.divider2);
                                                    if (divider2 != null) {
                                                        missingId = R.id.editNameButton;
                                                        TextView editNameButton = (TextView)ViewLookup.findChildView(inflate, R.id.editNameButton);
                                                        if (editNameButton != null) {
                                                            missingId = R.id.emailLabel;
                                                            TextView emailLabel = (TextView)ViewLookup.findChildView(inflate, R.id.emailLabel);
                                                            if (emailLabel != null) {
                                                                missingId = R.id.emailText;
                                                                TextView emailText = (TextView)ViewLookup.findChildView(inflate, R.id.emailText);
                                                                if (emailText != null) {
                                                                    missingId = R.id.myProfileBack;
                                                                    // The back control must be an ImageButton;
                                                                    // MyProfileActivity gives it a click listener that
                                                                    // wraps a BackPressHandler.
                                                                    ImageButton myProfileBack = (ImageButton)ViewLookup.findChildView(inflate, R.id.myProfileBack);
                                                                    if (myProfileBack != null) {
                                                                        missingId = R.id.myProfileEmailLayout;
                                                                        RelativeLayout myProfileEmailLayout = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.myProfileEmailLayout);
                                                                        if (myProfileEmailLayout != null) {
                                                                            missingId = R.id.myProfileFragmentContainer;
                                                                            // MyProfileActivity.replaceFragment uses the same id
                                                                            // to place fragments, so this FrameLayout is
                                                                            // required like the other views.
                                                                            FrameLayout myProfileFragmentContainer = (FrameLayout)ViewLookup.findChildView(inflate, R.id.myProfileFragmentContainer);
                                                                            if (myProfileFragmentContainer != null) {
                                                                                missingId = R.id.myProfileNameLayout;
                                                                                RelativeLayout myProfileNameLayout = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.myProfileNameLayout);
                                                                                if (myProfileNameLayout != null) {
                                                                                    missingId = R.id.myProfilePageTitle;
                                                                                    TextView myProfilePageTitle = (TextView)ViewLookup.findChildView(inflate, R.id.myProfilePageTitle);
                                                                                    if (myProfilePageTitle != null) {
                                                                                        missingId = R.id.myProfileTopBar;
                                                                                        RelativeLayout myProfileTopBar = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.myProfileTopBar);
                                                                                        if (myProfileTopBar != null) {
                                                                                            missingId = R.id.myStorageBtn;
                                                                                            RelativeLayout myStorageBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.myStorageBtn);
                                                                                            if (myStorageBtn != null) {
                                                                                                missingId = R.id.mySubscriptionsBtn;
                                                                                                RelativeLayout mySubscriptionsBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.mySubscriptionsBtn);
                                                                                                if (mySubscriptionsBtn != null) {
                                                                                                    missingId = R.id.nameLabel;
                                                                                                    TextView nameLabel = (TextView)ViewLookup.findChildView(inflate, R.id.nameLabel);
                                                                                                    if (nameLabel != null) {
                                                                                                        missingId = R.id.nameText;
                                                                                                        TextView nameText = (TextView)ViewLookup.findChildView(inflate, R.id.nameText);
                                                                                                        if (nameText != null) {
                                                                                                            missingId = R.id.pushNotificationBtn;
                                                                                                            RelativeLayout pushNotificationBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.pushNotificationBtn);
                                                                                                            if (pushNotificationBtn != null) {
                                                                                                                missingId = R.id.signOutBtn;
                                                                                                                RelativeLayout signOutBtn = (RelativeLayout)ViewLookup.findChildView(inflate, R.id.signOutBtn);
                                                                                                                if (signOutBtn != null) {
                                                                                                                    missingId = R.id.versionName;
                                                                                                                    TextView versionName = (TextView)ViewLookup.findChildView(inflate, R.id.versionName);
                                                                                                                    // versionName is the last of the 28 checks, and
                                                                                                                    // passing it is the only way to reach the return.
                                                                                                                    if (versionName != null) {
                                                                                                                        // Arguments follow the lookup order exactly, after
                                                                                                                        // the inflated root, which is cast to
                                                                                                                        // ConstraintLayout; if the layout's root is another
                                                                                                                        // view type, this cast throws even though every
                                                                                                                        // child was found. The binding is returned as Object
                                                                                                                        // to fit Producer, and MyProfileActivity.getBinding
                                                                                                                        // casts it back.
                                                                                                                        return new ActivityMyProfileBinding((ConstraintLayout)inflate, allowFeaturingMyVideosBtn, androidVersion, apiProjectsBtn, arrowChange, arrowFeaturing, arrowPush, changePasswordBtn, changePrjDefVisibilityBtn, deleteAccountBtn, divider_1, divider1, divider2, editNameButton, emailLabel, emailText, myProfileBack, myProfileEmailLayout, myProfileFragmentContainer, myProfileNameLayout, myProfilePageTitle, myProfileTopBar, myStorageBtn, mySubscriptionsBtn, nameLabel, nameText, pushNotificationBtn, signOutBtn, versionName);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name, so the message names the view instead of a bare number.
        String resourceName = inflate.getResources().getResourceName(missingId);
        // Because getBinding is first called in onCreate, a layout that lacks a view makes the
        // screen fail at startup with that view's name, instead of failing later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the activity for later invoke calls; nothing is inflated until invoke runs.
     */
    public BindingFactory(CompatActivity compatActivity) {
        super(0);
        this.activity = compatActivity;
    }
}
