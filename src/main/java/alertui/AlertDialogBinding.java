/*
 * Wraps the alert dialog's layout in a binding: both inflate methods produce a root view and hand
 * it to bind, which finds each named child by id in a fixed order. The first lookup that finds
 * nothing stops the search and becomes the exception's message. When all are found, the
 * constructor stores them in final fields, so a binding never changes which views it holds.
 */
package alertui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.media.medialib.MediaLibraryView;

/**
 * Binds res/layout/alert_dialog.xml: one field a view of it, looked up by the view's id.
 */
public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView messageText;

    public final Button actionButton;

    public final TextView titleText;

    public final LinearLayout container;

    public final MediaLibraryView mediaLibraryView;

    public final View llyLoginButton;

    public final View downloadImagesHandleError;

    public final View tryAgain;

    public final View flSearch;

    public final View btnCancelSearch;

    public final View btnSearch;

    public final View tvNoResult;

    public final View progressbar;

    /**
     * Stores the views as given and checks nothing; only bind verifies that each one was found.
     */
    public AlertDialogBinding(LinearLayout rootView,
            TextView messageText,
            Button actionButton,
            TextView titleText,
            LinearLayout container,
            MediaLibraryView mediaLibraryView,
            View llyLoginButton,
            View downloadImagesHandleError,
            View tryAgain,
            View flSearch,
            View btnCancelSearch,
            View btnSearch,
            View tvNoResult,
            View progressbar) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.container = container;
        this.mediaLibraryView = mediaLibraryView;
        this.llyLoginButton = llyLoginButton;
        this.downloadImagesHandleError = downloadImagesHandleError;
        this.tryAgain = tryAgain;
        this.flSearch = flSearch;
        this.btnCancelSearch = btnCancelSearch;
        this.btnSearch = btnSearch;
        this.tvNoResult = tvNoResult;
        this.progressbar = progressbar;
    }

    /**
     * Declaring LinearLayout instead of View lets callers use the root as a LinearLayout without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is left
        // unattached, so the caller has to add it to a window or view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout's
        // own root rather than the parent. The root is then added by hand. If attachToParent is
        // true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below. Reaching the
        // return means all thirteen lookups found a view.
        missingId: {
            id = R.id.messageText;
            // Searches rootView's descendants for the id and returns null when none matches.
            // Because of the assignment, a view of another class carrying this id fails with
            // ClassCastException rather than null.
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.mediaLibraryView;
            MediaLibraryView mediaLibraryView = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibraryView == null) {
                break missingId;
            }

            id = R.id.llyLoginButton;
            View llyLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (llyLoginButton == null) {
                break missingId;
            }

            id = R.id.downloadImagesHandleError;
            View downloadImagesHandleError = ViewBindings.findChildViewById(rootView, id);
            if (downloadImagesHandleError == null) {
                break missingId;
            }

            id = R.id.tryAgain;
            View tryAgain = ViewBindings.findChildViewById(rootView, id);
            if (tryAgain == null) {
                break missingId;
            }

            id = R.id.flSearch;
            View flSearch = ViewBindings.findChildViewById(rootView, id);
            if (flSearch == null) {
                break missingId;
            }

            id = R.id.btnCancelSearch;
            View btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelSearch == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            View btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.tvNoResult;
            View tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            id = R.id.progressbar;
            View progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a layout whose top view is another class fails this
            // cast.
            return new AlertDialogBinding((LinearLayout) rootView, messageText, actionButton, titleText, container, mediaLibraryView, llyLoginButton, downloadImagesHandleError, tryAgain, flSearch, btnCancelSearch, btnSearch, tvNoResult, progressbar);
        }
        // getResourceName gives the id's full "package:type/entry" name. For example, if the
        // tryAgain lookup fails, the message ends in ":id/tryAgain".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
