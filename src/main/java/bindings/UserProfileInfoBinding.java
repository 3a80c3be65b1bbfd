/*
 * Holds the views of the user_profile_info layout: a FrameLayout root around a scrolling body,
 * channel views, a social row, GIF views, and a user name with a badge. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up thirteen child views and builds the
 * binding with the fourteen-argument constructor. The eleven-argument constructor fills the first
 * ten views the same way but leaves userName, verifiedBadge and userChannelGifAvatar null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.giphy.sdk.ui.views.GifView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/user_profile_info.xml: one field a view of it, looked up by the view's id.
 */
public final class UserProfileInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final NestedScrollView body;

    public final FrameLayout channelAvatarContainer;

    public final TextView channelDescription;

    public final TextView channelName;

    /**
     * Its resource id is dialog_container, unlike the camel-case ids of the other fields, so
     * search for that spelling when editing the layout.
     */
    public final CoordinatorLayout dialogContainer;

    public final LinearLayout socialContainer;

    public final GifView gifView;

    public final TextView textView_4;

    public final ImageView imageView;

    public final TextView textView_5;

    /**
     * Set only by the fourteen-argument constructor, and so by bind; the eleven-argument
     * constructor leaves this and the next two fields null.
     */
    public final TextView userName;

    public final ImageView verifiedBadge;

    public final GifView userChannelGifAvatar;

    /**
     * Leaves the last three view fields null; anything reading userName, verifiedBadge or
     * userChannelGifAvatar from such an instance must handle null.
     */
    public UserProfileInfoBinding(FrameLayout rootView,
            NestedScrollView body,
            FrameLayout channelAvatarContainer,
            TextView channelDescription,
            TextView channelName,
            CoordinatorLayout dialogContainer,
            LinearLayout socialContainer,
            GifView gifView,
            TextView textView_4,
            ImageView imageView,
            TextView textView_5) {
        this.rootView = rootView;
        this.body = body;
        this.channelAvatarContainer = channelAvatarContainer;
        this.channelDescription = channelDescription;
        this.channelName = channelName;
        this.dialogContainer = dialogContainer;
        this.socialContainer = socialContainer;
        this.gifView = gifView;
        this.textView_4 = textView_4;
        this.imageView = imageView;
        this.textView_5 = textView_5;
        this.userName = null;
        this.verifiedBadge = null;
        this.userChannelGifAvatar = null;
    }

    /**
     * Takes the views in field order; with several TextView, ImageView and GifView arguments of
     * the same type, a swapped pair still compiles, so keep this order in step with the call in
     * bind.
     */
    public UserProfileInfoBinding(FrameLayout rootView,
            NestedScrollView body,
            FrameLayout channelAvatarContainer,
            TextView channelDescription,
            TextView channelName,
            CoordinatorLayout dialogContainer,
            LinearLayout socialContainer,
            GifView gifView,
            TextView textView_4,
            ImageView imageView,
            TextView textView_5,
            TextView userName,
            ImageView verifiedBadge,
            GifView userChannelGifAvatar) {
        this.rootView = rootView;
        this.body = body;
        this.channelAvatarContainer = channelAvatarContainer;
        this.channelDescription = channelDescription;
        this.channelName = channelName;
        this.dialogContainer = dialogContainer;
        this.socialContainer = socialContainer;
        this.gifView = gifView;
        this.textView_4 = textView_4;
        this.imageView = imageView;
        this.textView_5 = textView_5;
        this.userName = userName;
        this.verifiedBadge = verifiedBadge;
        this.userChannelGifAvatar = userChannelGifAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root, not parent, is what bind searches, while a
        // non-null parent still supplies layout params. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.user_profile_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static UserProfileInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves the id of the missing view in id for
        // the message after the block. Lookups stop at the first miss: if every view up to
        // socialContainer is present but gifView is absent, id is R.id.gifView at the break and
        // the remaining six views are never searched.
        missingId: {
            id = R.id.body;
            NestedScrollView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.channelAvatarContainer;
            FrameLayout channelAvatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (channelAvatarContainer == null) {
                break missingId;
            }

            id = R.id.channelDescription;
            TextView channelDescription = ViewBindings.findChildViewById(rootView, id);
            if (channelDescription == null) {
                break missingId;
            }

            id = R.id.channelName;
            TextView channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            id = R.id.dialog_container;
            CoordinatorLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.socialContainer;
            LinearLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
            if (socialContainer == null) {
                break missingId;
            }

            id = R.id.gifView;
            GifView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.textView_4;
            TextView textView_4 = ViewBindings.findChildViewById(rootView, id);
            if (textView_4 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView_5;
            TextView textView_5 = ViewBindings.findChildViewById(rootView, id);
            if (textView_5 == null) {
                break missingId;
            }

            // These last three are required too, so bind never yields an instance with them null;
            // that happens only through the eleven-argument constructor.
            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.verifiedBadge;
            ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
            if (verifiedBadge == null) {
                break missingId;
            }

            id = R.id.userChannelGifAvatar;
            GifView userChannelGifAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userChannelGifAvatar == null) {
                break missingId;
            }

            // The cast needs a FrameLayout root; another root type throws ClassCastException.
            return new UserProfileInfoBinding((FrameLayout) rootView, body, channelAvatarContainer, channelDescription, channelName, dialogContainer, socialContainer, gifView, textView_4, imageView, textView_5, userName, verifiedBadge, userChannelGifAvatar);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in, for
        // example, id/gifView when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
