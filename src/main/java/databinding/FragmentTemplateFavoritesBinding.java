/*
 * Connects fragment_template_favorites to typed fields for its top bar, back controls, an
 * empty-state panel with picture, text and browse button, two loading indicators with a paging
 * holder, and a recycler list. The root is a ConstraintLayout. inflate always goes through bind,
 * which checks thirteen child ids in a fixed order. It then calls the fourteen-argument
 * constructor, so a bound instance has every field non-null. The twelve-argument constructor is a
 * separate way in that leaves backButton and browseMessage null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_template_favorites.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentTemplateFavoritesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    public final ImageButton back;

    public final Button browseButton;

    public final ConstraintLayout noFavoriteLayout;

    public final RelativeLayout pagingProgressBarLay;

    public final ImageView picture;

    public final AVLoadingIndicatorView progressBar;

    public final AVLoadingIndicatorView progressBarPaging;

    public final RecyclerView recyclerList;

    public final TextView text;

    public final TextView title;

    public final RelativeLayout topBar;

    /**
     * These two fields are null only when the twelve-argument constructor built the object. After
     * bind they always hold views.
     */
    public final ImageView backButton;

    public final TextView browseMessage;

    /**
     * Fills the first twelve view fields from its arguments and sets the last two to null. bind
     * never calls this constructor.
     */
    public FragmentTemplateFavoritesBinding(ConstraintLayout rootView,
            ImageButton back,
            Button browseButton,
            ConstraintLayout noFavoriteLayout,
            RelativeLayout pagingProgressBarLay,
            ImageView picture,
            AVLoadingIndicatorView progressBar,
            AVLoadingIndicatorView progressBarPaging,
            RecyclerView recyclerList,
            TextView text,
            TextView title,
            RelativeLayout topBar) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.back = back;
        this.browseButton = browseButton;
        this.noFavoriteLayout = noFavoriteLayout;
        this.pagingProgressBarLay = pagingProgressBarLay;
        this.picture = picture;
        this.progressBar = progressBar;
        this.progressBarPaging = progressBarPaging;
        this.recyclerList = recyclerList;
        this.text = text;
        this.title = title;
        this.topBar = topBar;
        // Code that reads backButton or browseMessage from an instance built here must handle
        // null.
        this.backButton = null;
        this.browseMessage = null;
    }

    /**
     * Same as the shorter constructor, except that backButton and browseMessage come from the
     * arguments. bind uses this form.
     */
    public FragmentTemplateFavoritesBinding(ConstraintLayout rootView,
            ImageButton back,
            Button browseButton,
            ConstraintLayout noFavoriteLayout,
            RelativeLayout pagingProgressBarLay,
            ImageView picture,
            AVLoadingIndicatorView progressBar,
            AVLoadingIndicatorView progressBarPaging,
            RecyclerView recyclerList,
            TextView text,
            TextView title,
            RelativeLayout topBar,
            ImageView backButton,
            TextView browseMessage) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.back = back;
        this.browseButton = browseButton;
        this.noFavoriteLayout = noFavoriteLayout;
        this.pagingProgressBarLay = pagingProgressBarLay;
        this.picture = picture;
        this.progressBar = progressBar;
        this.progressBarPaging = progressBarPaging;
        this.recyclerList = recyclerList;
        this.text = text;
        this.title = title;
        this.topBar = topBar;
        this.backButton = backButton;
        this.browseMessage = browseMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateFavoritesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached, so parent only supplies layout parameters.
        // The check below adds it when asked. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_template_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTemplateFavoritesBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run from back down to browseMessage. The first null one stops the search, so
        // only that first missing id is reported, even if several are absent.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.browseButton;
            Button browseButton = ViewBindings.findChildViewById(rootView, id);
            if (browseButton == null) {
                break missingId;
            }

            id = R.id.noFavoriteLayout;
            ConstraintLayout noFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noFavoriteLayout == null) {
                break missingId;
            }

            id = R.id.pagingProgressBarLay;
            RelativeLayout pagingProgressBarLay = ViewBindings.findChildViewById(rootView, id);
            if (pagingProgressBarLay == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.progressBar;
            AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarPaging;
            AVLoadingIndicatorView progressBarPaging = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPaging == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // backButton and browseMessage are required here just like the earlier views. A layout
            // without them makes bind throw instead of leaving the fields null.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.browseMessage;
            TextView browseMessage = ViewBindings.findChildViewById(rootView, id);
            if (browseMessage == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
            return new FragmentTemplateFavoritesBinding((ConstraintLayout) rootView, back, browseButton, noFavoriteLayout, pagingProgressBarLay, picture, progressBar, progressBarPaging, recyclerList, text, title, topBar, backButton, browseMessage);
        }
        // id still names the failed lookup. For example, if picture is missing, the loop stops at
        // R.id.picture, and that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
