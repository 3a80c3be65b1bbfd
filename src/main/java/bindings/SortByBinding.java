/*
 * Holds the three sort rows of an inflated sort_by layout, each a LinearLayout with an ImageView
 * checkbox and a TextView label, plus a view bound as view0. inflate builds the tree and hands it
 * to bind, which checks ten ids in order and stops at the first one that is missing. The root is
 * kept as a plain View, so getRoot() returns View and no cast is made.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/sort_by.xml: one field a view of it, looked up by the view's id.
 */
public final class SortByBinding implements ViewBinding {
    /**
     * Whatever the constructor was given as root; the ten-argument constructor makes it the same
     * object as view0.
     */
    @NonNull
    public final View rootView;

    /**
     * When built by bind, this is a view found below the root and therefore a different object
     * from rootView.
     */
    public final View view0;

    public final LinearLayout newest;

    public final ImageView newestCheckbox;

    public final TextView newestText;

    public final LinearLayout rating;

    public final ImageView ratingCheckbox;

    public final TextView ratingText;

    public final LinearLayout trending;

    public final ImageView trendingCheckbox;

    public final TextView trendingText;

    /**
     * Uses view0 as both root and view0, so getRoot() and view0 return the same object; all other
     * fields are stored as given.
     */
    public SortByBinding(View view0,
            LinearLayout newest,
            ImageView newestCheckbox,
            TextView newestText,
            LinearLayout rating,
            ImageView ratingCheckbox,
            TextView ratingText,
            LinearLayout trending,
            ImageView trendingCheckbox,
            TextView trendingText) {
        this.rootView = view0;
        this.view0 = view0;
        this.newest = newest;
        this.newestCheckbox = newestCheckbox;
        this.newestText = newestText;
        this.rating = rating;
        this.ratingCheckbox = ratingCheckbox;
        this.ratingText = ratingText;
        this.trending = trending;
        this.trendingCheckbox = trendingCheckbox;
        this.trendingText = trendingText;
    }

    /**
     * Keeps the root and view0 apart, which is what bind needs, since view0 is looked up below the
     * root.
     */
    public SortByBinding(View rootView,
            View view0,
            LinearLayout newest,
            ImageView newestCheckbox,
            TextView newestText,
            LinearLayout rating,
            ImageView ratingCheckbox,
            TextView ratingText,
            LinearLayout trending,
            ImageView trendingCheckbox,
            TextView trendingText) {
        this.rootView = rootView;
        this.view0 = view0;
        this.newest = newest;
        this.newestCheckbox = newestCheckbox;
        this.newestText = newestText;
        this.rating = rating;
        this.ratingCheckbox = ratingCheckbox;
        this.ratingText = ratingText;
        this.trending = trending;
        this.trendingCheckbox = trendingCheckbox;
        this.trendingText = trendingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SortByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortByBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.sort_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SortByBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only the children of rootView and below, never rootView
            // itself. If rootView is not a ViewGroup, this lookup returns null and the message
            // names view0.
            id = R.id.view0;
            View view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }

            // Each row has three lookups in the same order: row, checkbox, label. Rows are checked
            // newest, then rating, then trending.
            id = R.id.newest;
            LinearLayout newest = ViewBindings.findChildViewById(rootView, id);
            if (newest == null) {
                break missingId;
            }

            id = R.id.newestCheckbox;
            ImageView newestCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (newestCheckbox == null) {
                break missingId;
            }

            id = R.id.newestText;
            TextView newestText = ViewBindings.findChildViewById(rootView, id);
            if (newestText == null) {
                break missingId;
            }

            id = R.id.rating;
            LinearLayout rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            // If both the rating and trending rows are missing, the message names ratingCheckbox
            // or an earlier rating id, as the rating row is checked first.
            id = R.id.ratingCheckbox;
            ImageView ratingCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (ratingCheckbox == null) {
                break missingId;
            }

            id = R.id.ratingText;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.trending;
            LinearLayout trending = ViewBindings.findChildViewById(rootView, id);
            if (trending == null) {
                break missingId;
            }

            id = R.id.trendingCheckbox;
            ImageView trendingCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (trendingCheckbox == null) {
                break missingId;
            }

            id = R.id.trendingText;
            TextView trendingText = ViewBindings.findChildViewById(rootView, id);
            if (trendingText == null) {
                break missingId;
            }

            // Calls the eleven-argument constructor, so rootView and view0 stay distinct here,
            // unlike with the ten-argument one.
            return new SortByBinding(rootView, view0, newest, newestCheckbox, newestText, rating, ratingCheckbox, ratingText, trending, trendingCheckbox, trendingText);
        }
        // id is the lookup that failed, e.g. R.id.trendingText when only that label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
