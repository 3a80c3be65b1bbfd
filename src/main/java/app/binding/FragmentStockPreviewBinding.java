/*
 * Wraps the views of the fragment_stock_preview layout as typed fields, so callers need not call
 * findViewById. inflate builds the view tree and hands its root to bind. bind looks up seventeen
 * child views by id in a fixed order and passes them, with the root, to the eighteen-argument
 * constructor. A nine-argument constructor also exists: it uses the close image as the root and
 * leaves the last eight fields null. Code reading those fields must allow for null unless the
 * object came from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_stock_preview.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentStockPreviewBinding implements ViewBinding {
    /**
     * Declared as a plain View, so bind accepts any root without a cast, and getRoot returns this
     * same object.
     */
    @NonNull
    public final View rootView;

    /**
     * Both constructors set this field; in the nine-argument one it also becomes rootView.
     */
    public final ImageView close;

    public final ConstraintLayout imageView;

    public final View line;

    public final TextView photoBy;

    public final TextView poweredBy;

    public final ImageView previewImage;

    public final TextView videoDesc;

    public final PlayerView videoPreview;

    public final ConstraintLayout videoView;

    /**
     * This field and the seven below it are null only when the nine-argument constructor built the
     * object; bind always supplies them.
     */
    public final ImageButton back;

    public final TextView source;

    public final View sourceLogo;

    public final TextView sourceUrl;

    public final TextView userName;

    public final View user;

    public final TextView authorTitle;

    /**
     * A second media3 PlayerView beside videoPreview; bind resolves each with its own lookup by a
     * different id.
     */
    public final PlayerView previewView;

    /**
     * Takes no root argument: close is stored as rootView, so getRoot returns that image view, and
     * every field from back onward is set to null.
     */
    public FragmentStockPreviewBinding(ImageView close,
            ConstraintLayout imageView,
            View line,
            TextView photoBy,
            TextView poweredBy,
            ImageView previewImage,
            TextView videoDesc,
            PlayerView videoPreview,
            ConstraintLayout videoView) {
        this.rootView = close;
        this.close = close;
        this.imageView = imageView;
        this.line = line;
        this.photoBy = photoBy;
        this.poweredBy = poweredBy;
        this.previewImage = previewImage;
        this.videoDesc = videoDesc;
        this.videoPreview = videoPreview;
        this.videoView = videoView;
        this.back = null;
        this.source = null;
        this.sourceLogo = null;
        this.sourceUrl = null;
        this.userName = null;
        this.user = null;
        this.authorTitle = null;
        this.previewView = null;
    }

    /**
     * The constructor bind uses; it stores each argument as given and checks none, so a null
     * passed here reaches its field unchanged.
     */
    public FragmentStockPreviewBinding(View rootView,
            ImageView close,
            ConstraintLayout imageView,
            View line,
            TextView photoBy,
            TextView poweredBy,
            ImageView previewImage,
            TextView videoDesc,
            PlayerView videoPreview,
            ConstraintLayout videoView,
            ImageButton back,
            TextView source,
            View sourceLogo,
            TextView sourceUrl,
            TextView userName,
            View user,
            TextView authorTitle,
            PlayerView previewView) {
        this.rootView = rootView;
        this.close = close;
        this.imageView = imageView;
        this.line = line;
        this.photoBy = photoBy;
        this.poweredBy = poweredBy;
        this.previewImage = previewImage;
        this.videoDesc = videoDesc;
        this.videoPreview = videoPreview;
        this.videoView = videoView;
        this.back = back;
        this.source = source;
        this.sourceLogo = sourceLogo;
        this.sourceUrl = sourceUrl;
        this.userName = userName;
        this.user = user;
        this.authorTitle = authorTitle;
        this.previewView = previewView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStockPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root element, so the
        // layout_ attributes declared on the root are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's own root
        // rather than the parent; given a parent, it still builds the root's layout params from
        // it.
        View root = inflater.inflate(R.layout.fragment_stock_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentStockPreviewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a check breaks out of the block it still
        // holds the id that failed.
        int id;
        missingId: {
            id = R.id.close;
            // findChildViewById searches only the descendants of rootView, never rootView itself,
            // and returns null when rootView is not a ViewGroup, which ends bind at this first
            // check. The result type is inferred from the variable, so a view with this id but
            // another class throws ClassCastException instead of breaking out.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.imageView;
            ConstraintLayout imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.photoBy;
            TextView photoBy = ViewBindings.findChildViewById(rootView, id);
            if (photoBy == null) {
                break missingId;
            }

            id = R.id.poweredBy;
            TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
            if (poweredBy == null) {
                break missingId;
            }

            id = R.id.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.videoDesc;
            TextView videoDesc = ViewBindings.findChildViewById(rootView, id);
            if (videoDesc == null) {
                break missingId;
            }

            id = R.id.videoPreview;
            PlayerView videoPreview = ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            id = R.id.videoView;
            ConstraintLayout videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // From here on, the lookups fill the fields the nine-argument constructor leaves null;
            // a layout lacking any of these views still fails here.
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = R.id.sourceLogo;
            View sourceLogo = ViewBindings.findChildViewById(rootView, id);
            if (sourceLogo == null) {
                break missingId;
            }

            id = R.id.sourceUrl;
            TextView sourceUrl = ViewBindings.findChildViewById(rootView, id);
            if (sourceUrl == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user;
            View user = ViewBindings.findChildViewById(rootView, id);
            if (user == null) {
                break missingId;
            }

            id = R.id.authorTitle;
            TextView authorTitle = ViewBindings.findChildViewById(rootView, id);
            if (authorTitle == null) {
                break missingId;
            }

            id = R.id.previewView;
            PlayerView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups found a view, so every field of the result
            // is non-null.
            return new FragmentStockPreviewBinding(rootView, close, imageView, line, photoBy, poweredBy, previewImage, videoDesc, videoPreview, videoView, back, source, sourceLogo, sourceUrl, userName, user, authorTitle, previewView);
        }
        // getResourceName gives the full package:id/name form of the failing id, and throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
