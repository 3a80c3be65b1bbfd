package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/media_library_view.xml (a merge layout: its root is the view it is inflated
 * into): one field a view of it, looked up by the view's id.
 */
public final class MediaLibraryViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final WebView mediaLibWebView;

    public MediaLibraryViewBinding(View rootView,
            WebView mediaLibWebView) {
        this.rootView = rootView;
        this.mediaLibWebView = mediaLibWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaLibraryViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.media_library_view, parent);
        return bind(parent);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static MediaLibraryViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mediaLibWebView;
            WebView mediaLibWebView = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibWebView == null) {
                break missingId;
            }

            return new MediaLibraryViewBinding(rootView, mediaLibWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
