/*
 * Gives typed access to the views of one inflated stocks layout. inflate builds the tree from
 * R.layout.fragment_stocks and passes its root to bind. bind looks up seventeen children by id in
 * a fixed order and passes them, with the root cast to ConstraintLayout, to the only constructor.
 * bind throws at the first id it cannot find, so a binding it returns has every field non-null,
 * and the fields never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_stocks.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentStocksBinding implements ViewBinding {
    /**
     * The top of the inflated tree, and the value getRoot returns. bind casts the view it is given
     * to this type, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final LinearLayout addMediaBtn;

    public final LinearLayout addMediaBtnLayout;

    public final ImageView clearTextBtn;

    /**
     * Typed as plain View, so any view class at this id satisfies bind's cast.
     */
    public final View divider;

    public final LinearLayout filterBar;

    public final ProgressBar firstProgressBar;

    public final ImageButton gridBtn;

    public final ImageView orientationBtn;

    public final TextView photo;

    public final FrameLayout previewFragmentContainer;

    public final EditText searchField;

    public final LinearLayout searchInsideBtns;

    public final LinearLayout signInLayout;

    public final LinearLayout stockListIndicator;

    public final RecyclerView stocksListRv;

    public final Button stocksSignInBtn;

    public final TextView video;

    /**
     * Stores each argument as given without null checks. bind is the caller shown here, and it
     * passes only views it has found.
     */
    public FragmentStocksBinding(ConstraintLayout rootView,
            LinearLayout addMediaBtn,
            LinearLayout addMediaBtnLayout,
            ImageView clearTextBtn,
            View divider,
            LinearLayout filterBar,
            ProgressBar firstProgressBar,
            ImageButton gridBtn,
            ImageView orientationBtn,
            TextView photo,
            FrameLayout previewFragmentContainer,
            EditText searchField,
            LinearLayout searchInsideBtns,
            LinearLayout signInLayout,
            LinearLayout stockListIndicator,
            RecyclerView stocksListRv,
            Button stocksSignInBtn,
            TextView video) {
        this.rootView = rootView;
        this.addMediaBtn = addMediaBtn;
        this.addMediaBtnLayout = addMediaBtnLayout;
        this.clearTextBtn = clearTextBtn;
        this.divider = divider;
        this.filterBar = filterBar;
        this.firstProgressBar = firstProgressBar;
        this.gridBtn = gridBtn;
        this.orientationBtn = orientationBtn;
        this.photo = photo;
        this.previewFragmentContainer = previewFragmentContainer;
        this.searchField = searchField;
        this.searchInsideBtns = searchInsideBtns;
        this.signInLayout = signInLayout;
        this.stockListIndicator = stockListIndicator;
        this.stocksListRv = stocksListRv;
        this.stocksSignInBtn = stocksSignInBtn;
        this.video = video;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout width and height attributes are not turned into
     * LayoutParams until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout's root rather than parent, which is the tree
        // bind must search.
        View root = inflater.inflate(R.layout.fragment_stocks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attached, the view is already in parent before bind runs, even if bind then throws.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentStocksBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block, so after a break it still holds the id that failed.
        int id;
        // A break from any check below skips the return and falls through to the throw.
        missingId: {
            // For example, if only previewFragmentContainer is missing, the nine lookups before it
            // succeed. id is then R.id.previewFragmentContainer when its null check breaks, and
            // that name ends up in the message.
            id = R.id.addMediaBtn;
            // findChildViewById searches below rootView, not rootView itself. A view of the wrong
            // class at this id throws ClassCastException at the assignment rather than returning
            // null.
            LinearLayout addMediaBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMediaBtn == null) {
                break missingId;
            }

            id = R.id.addMediaBtnLayout;
            LinearLayout addMediaBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (addMediaBtnLayout == null) {
                break missingId;
            }

            id = R.id.clearTextBtn;
            ImageView clearTextBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearTextBtn == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.filterBar;
            LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar == null) {
                break missingId;
            }

            id = R.id.firstProgressBar;
            ProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (firstProgressBar == null) {
                break missingId;
            }

            id = R.id.gridBtn;
            ImageButton gridBtn = ViewBindings.findChildViewById(rootView, id);
            if (gridBtn == null) {
                break missingId;
            }

            id = R.id.orientationBtn;
            ImageView orientationBtn = ViewBindings.findChildViewById(rootView, id);
            if (orientationBtn == null) {
                break missingId;
            }

            id = R.id.photo;
            TextView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.previewFragmentContainer;
            FrameLayout previewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewFragmentContainer == null) {
                break missingId;
            }

            id = R.id.searchField;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.searchInsideBtns;
            LinearLayout searchInsideBtns = ViewBindings.findChildViewById(rootView, id);
            if (searchInsideBtns == null) {
                break missingId;
            }

            id = R.id.signInLayout;
            LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInLayout == null) {
                break missingId;
            }

            id = R.id.stockListIndicator;
            LinearLayout stockListIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stockListIndicator == null) {
                break missingId;
            }

            id = R.id.stocksListRv;
            RecyclerView stocksListRv = ViewBindings.findChildViewById(rootView, id);
            if (stocksListRv == null) {
                break missingId;
            }

            id = R.id.stocksSignInBtn;
            Button stocksSignInBtn = ViewBindings.findChildViewById(rootView, id);
            if (stocksSignInBtn == null) {
                break missingId;
            }

            id = R.id.video;
            TextView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            // The arguments must match the constructor's parameter order, since several neighbours
            // share a type and a swap would still compile.
            return new FragmentStocksBinding((ConstraintLayout) rootView, addMediaBtn, addMediaBtnLayout, clearTextBtn, divider, filterBar, firstProgressBar, gridBtn, orientationBtn, photo, previewFragmentContainer, searchField, searchInsideBtns, signInLayout, stockListIndicator, stocksListRv, stocksSignInBtn, video);
        }
        // getResourceName gives the id as package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure reports only the first missing id in lookup order, even when several views
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
