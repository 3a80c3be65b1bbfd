/*
 * Holds typed references to the views of the home fragment's layout, so callers skip repeated
 * lookups. An instance comes from inflate, which inflates fragment_home and passes the root to
 * bind, or from bind on a root that is already inflated. bind looks up all twenty child views by
 * id in a fixed order and only then builds the binding through the constructor. The first id that
 * finds nothing stops the search and throws. Every field is final, so a binding refers to the same
 * views for its whole life.
 */
package qo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_home.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The layout's top view. getRoot returns it, and bind casts the view it is given to
     * LinearLayout, so the layout's root must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView, assigned from it in the constructor, so either name reaches the
     * top LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    public final ImageView mediaPermissionImage;

    public final TextView mediaPermissionTitle;

    public final TextView mediaPermissionSubtitle;

    /**
     * Several fields are typed only as View, so callers can set listeners and visibility on them
     * but need a cast for anything specific to the widget.
     */
    public final View goSettingsButton;

    public final View grantAccessButton;

    public final View mediaPermissionLayout;

    /**
     * The RecyclerView fields come back already typed. No adapter or layout manager is set on them
     * here; that is left to the caller.
     */
    public final RecyclerView localFoldersList;

    public final RecyclerView localMediaList;

    public final View recents;

    public final View albums;

    public final View seeAllMedia;

    public final View seeAllAlbums;

    public final View emptySpaceMediaList;

    public final FrameLayout loader;

    public final View templateCoverLayer;

    public final View seeAllTemplates;

    public final TextView signInText;

    public final View startButton;

    public final RecyclerView bannerPager;

    public final RecyclerView homeTemplateList;

    /**
     * Stores the views exactly as given and checks nothing itself; bind is the path that ensures
     * none of them is null.
     */
    public FragmentHomeBinding(LinearLayout rootView,
            ImageView mediaPermissionImage,
            TextView mediaPermissionTitle,
            TextView mediaPermissionSubtitle,
            View goSettingsButton,
            View grantAccessButton,
            View mediaPermissionLayout,
            RecyclerView localFoldersList,
            RecyclerView localMediaList,
            View recents,
            View albums,
            View seeAllMedia,
            View seeAllAlbums,
            View emptySpaceMediaList,
            FrameLayout loader,
            View templateCoverLayer,
            View seeAllTemplates,
            TextView signInText,
            View startButton,
            RecyclerView bannerPager,
            RecyclerView homeTemplateList) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.mediaPermissionImage = mediaPermissionImage;
        this.mediaPermissionTitle = mediaPermissionTitle;
        this.mediaPermissionSubtitle = mediaPermissionSubtitle;
        this.goSettingsButton = goSettingsButton;
        this.grantAccessButton = grantAccessButton;
        this.mediaPermissionLayout = mediaPermissionLayout;
        this.localFoldersList = localFoldersList;
        this.localMediaList = localMediaList;
        this.recents = recents;
        this.albums = albums;
        this.seeAllMedia = seeAllMedia;
        this.seeAllAlbums = seeAllAlbums;
        this.emptySpaceMediaList = emptySpaceMediaList;
        this.loader = loader;
        this.templateCoverLayer = templateCoverLayer;
        this.seeAllTemplates = seeAllTemplates;
        this.signInText = signInText;
        this.startButton = startButton;
        this.bannerPager = bannerPager;
        this.homeTemplateList = homeTemplateList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML's layout params on the root are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the view is added by hand afterwards, because inflating
        // with attach set to true would return the parent, and bind needs the inflated root
        // itself.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so whichever lookup fails, it holds the missing view's id
        // for the error message.
        int id;
        // A labeled block: any break missingId jumps past the return to the error path. The return
        // inside is reached only after all twenty lookups succeed.
        missingId: {
            id = R.id.mediaPermissionImage;
            // The generic lookup takes its return type from the variable, so a view with this id
            // but of another class would throw ClassCastException at the assignment rather than
            // break out.
            ImageView mediaPermissionImage = ViewBindings.findChildViewById(rootView, id);
            if (mediaPermissionImage == null) {
                break missingId;
            }

            id = R.id.mediaPermissionTitle;
            TextView mediaPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (mediaPermissionTitle == null) {
                break missingId;
            }

            id = R.id.mediaPermissionSubtitle;
            TextView mediaPermissionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (mediaPermissionSubtitle == null) {
                break missingId;
            }

            id = R.id.goSettingsButton;
            View goSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (goSettingsButton == null) {
                break missingId;
            }

            id = R.id.grantAccessButton;
            View grantAccessButton = ViewBindings.findChildViewById(rootView, id);
            if (grantAccessButton == null) {
                break missingId;
            }

            id = R.id.mediaPermissionLayout;
            View mediaPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (mediaPermissionLayout == null) {
                break missingId;
            }

            // The lookups run in a fixed order, and only the first missing view is reported. For
            // example, with both localFoldersList and bannerPager absent, the message names
            // localFoldersList.
            id = R.id.localFoldersList;
            RecyclerView localFoldersList = ViewBindings.findChildViewById(rootView, id);
            if (localFoldersList == null) {
                break missingId;
            }

            id = R.id.localMediaList;
            RecyclerView localMediaList = ViewBindings.findChildViewById(rootView, id);
            if (localMediaList == null) {
                break missingId;
            }

            id = R.id.recents;
            View recents = ViewBindings.findChildViewById(rootView, id);
            if (recents == null) {
                break missingId;
            }

            id = R.id.albums;
            View albums = ViewBindings.findChildViewById(rootView, id);
            if (albums == null) {
                break missingId;
            }

            id = R.id.seeAllMedia;
            View seeAllMedia = ViewBindings.findChildViewById(rootView, id);
            if (seeAllMedia == null) {
                break missingId;
            }

            id = R.id.seeAllAlbums;
            View seeAllAlbums = ViewBindings.findChildViewById(rootView, id);
            if (seeAllAlbums == null) {
                break missingId;
            }

            id = R.id.emptySpaceMediaList;
            View emptySpaceMediaList = ViewBindings.findChildViewById(rootView, id);
            if (emptySpaceMediaList == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.templateCoverLayer;
            View templateCoverLayer = ViewBindings.findChildViewById(rootView, id);
            if (templateCoverLayer == null) {
                break missingId;
            }

            id = R.id.seeAllTemplates;
            View seeAllTemplates = ViewBindings.findChildViewById(rootView, id);
            if (seeAllTemplates == null) {
                break missingId;
            }

            id = R.id.signInText;
            TextView signInText = ViewBindings.findChildViewById(rootView, id);
            if (signInText == null) {
                break missingId;
            }

            id = R.id.startButton;
            View startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.bannerPager;
            RecyclerView bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.homeTemplateList;
            RecyclerView homeTemplateList = ViewBindings.findChildViewById(rootView, id);
            if (homeTemplateList == null) {
                break missingId;
            }

            // The cast to LinearLayout assumes the root's type. A layout whose top view is of
            // another class would throw ClassCastException here, even after all lookups have
            // passed.
            return new FragmentHomeBinding((LinearLayout) rootView, mediaPermissionImage, mediaPermissionTitle, mediaPermissionSubtitle, goSettingsButton, grantAccessButton, mediaPermissionLayout, localFoldersList, localMediaList, recents, albums, seeAllMedia, seeAllAlbums, emptySpaceMediaList, loader, templateCoverLayer, seeAllTemplates, signInText, startButton, bannerPager, homeTemplateList);
        }
        // getResourceName turns the numeric id into its full package:id/entry name, so the message
        // names the view rather than a bare number, for example ending in id/loader.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a partly built
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
