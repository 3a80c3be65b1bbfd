/*
 * Gives typed access to the views of one inflated template layout, including a nested layout
 * wrapped in its own SortByLayoutBinding. inflate builds the tree from R.layout.fragment_template
 * and passes its root to bind. bind looks up twenty-four children by id in a fixed order, wraps
 * the sortBySub view through SortByLayoutBinding.bind, and hands everything to the 25-argument
 * constructor. bind throws at the first id it cannot find. The 11-argument constructor sets the
 * last fourteen fields to null, and both constructors make root the same object as rootView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_template.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentTemplateBinding implements ViewBinding {
    /**
     * The top of the inflated tree, and the value getRoot returns. bind casts the view it is given
     * to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both constructors set root from rootView, so root and rootView always refer to the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    public final TabLayout categoryTabs;

    public final AVLoadingIndicatorView circleProgressBar;

    public final View divider1;

    public final TextView mainPageTitle;

    public final RelativeLayout mainTopBar;

    public final RecyclerView recyclerList;

    public final ImageButton searchTemplate;

    public final RelativeLayout sortByRelativLayout;

    /**
     * Holds a binding object, not a view. The nested layout's views are reached through it, and
     * its own root is the view found at R.id.sortBySub.
     */
    public final SortByLayoutBinding sortBySub;

    public final FrameLayout templateCoverLayer;

    /**
     * This field and the thirteen after it are null when the 11-argument constructor built the
     * binding. bind always fills them, so only directly built bindings need null checks here.
     */
    public final EditText searchTextField;

    public final View filters;

    public final ImageView backButton;

    public final View retryButton;

    public final View recyclerRecentSearchList;

    /**
     * PlayerView comes from androidx.media3, so the view at this id must be of that class for
     * bind's cast to succeed.
     */
    public final PlayerView playerView;

    public final RecyclerView searchRecyclerView;

    public final View searchListBackground;

    public final TextView searchInput;

    public final View favoritesButton;

    public final View searchIcon;

    public final View clearButton;

    public final View cancelSearchButton;

    public final RecyclerView categoryList;

    /**
     * Takes the root and ten children. bind never calls this constructor, so bindings from inflate
     * or bind never see the nulls it writes below.
     */
    public FragmentTemplateBinding(ConstraintLayout rootView,
            TabLayout categoryTabs,
            AVLoadingIndicatorView circleProgressBar,
            View divider1,
            TextView mainPageTitle,
            RelativeLayout mainTopBar,
            RecyclerView recyclerList,
            ImageButton searchTemplate,
            RelativeLayout sortByRelativLayout,
            SortByLayoutBinding sortBySub,
            FrameLayout templateCoverLayer) {
        this.rootView = rootView;
        // This line must come after the one above. Reading this.rootView before it has been
        // assigned is a definite-assignment error, and the class would not compile.
        this.root = this.rootView;
        this.categoryTabs = categoryTabs;
        this.circleProgressBar = circleProgressBar;
        this.divider1 = divider1;
        this.mainPageTitle = mainPageTitle;
        this.mainTopBar = mainTopBar;
        this.recyclerList = recyclerList;
        this.searchTemplate = searchTemplate;
        this.sortByRelativLayout = sortByRelativLayout;
        this.sortBySub = sortBySub;
        this.templateCoverLayer = templateCoverLayer;
        // A blank final field must be assigned exactly once, so each of these fourteen fields gets
        // an explicit null rather than being left unset.
        this.searchTextField = null;
        this.filters = null;
        this.backButton = null;
        this.retryButton = null;
        this.recyclerRecentSearchList = null;
        this.playerView = null;
        this.searchRecyclerView = null;
        this.searchListBackground = null;
        this.searchInput = null;
        this.favoritesButton = null;
        this.searchIcon = null;
        this.clearButton = null;
        this.cancelSearchButton = null;
        this.categoryList = null;
    }

    /**
     * This is the constructor bind uses. It stores each argument as given and checks none for
     * null.
     */
    public FragmentTemplateBinding(ConstraintLayout rootView,
            TabLayout categoryTabs,
            AVLoadingIndicatorView circleProgressBar,
            View divider1,
            TextView mainPageTitle,
            RelativeLayout mainTopBar,
            RecyclerView recyclerList,
            ImageButton searchTemplate,
            RelativeLayout sortByRelativLayout,
            SortByLayoutBinding sortBySub,
            FrameLayout templateCoverLayer,
            EditText searchTextField,
            View filters,
            ImageView backButton,
            View retryButton,
            View recyclerRecentSearchList,
            PlayerView playerView,
            RecyclerView searchRecyclerView,
            View searchListBackground,
            TextView searchInput,
            View favoritesButton,
            View searchIcon,
            View clearButton,
            View cancelSearchButton,
            RecyclerView categoryList) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.categoryTabs = categoryTabs;
        this.circleProgressBar = circleProgressBar;
        this.divider1 = divider1;
        this.mainPageTitle = mainPageTitle;
        this.mainTopBar = mainTopBar;
        this.recyclerList = recyclerList;
        this.searchTemplate = searchTemplate;
        this.sortByRelativLayout = sortByRelativLayout;
        this.sortBySub = sortBySub;
        this.templateCoverLayer = templateCoverLayer;
        this.searchTextField = searchTextField;
        this.filters = filters;
        this.backButton = backButton;
        this.retryButton = retryButton;
        this.recyclerRecentSearchList = recyclerRecentSearchList;
        this.playerView = playerView;
        this.searchRecyclerView = searchRecyclerView;
        this.searchListBackground = searchListBackground;
        this.searchInput = searchInput;
        this.favoritesButton = favoritesButton;
        this.searchIcon = searchIcon;
        this.clearButton = clearButton;
        this.cancelSearchButton = cancelSearchButton;
        this.categoryList = categoryList;
    }

    /**
     * Returns rootView, which is the same object stored in root.
     */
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
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout's root rather than parent, so bind searches the
        // right tree.
        View root = inflater.inflate(R.layout.fragment_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attached, the view is already in parent before bind runs, even if bind throws.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTemplateBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block, so after a break it still names the lookup that
        // failed.
        int id;
        // A break from any check below skips the return and reaches the throw. Lookup order
        // decides which id is reported when several views are missing.
        missingId: {
            // findChildViewById searches below rootView, not rootView itself. A view of another
            // class at this id throws ClassCastException at the assignment instead of returning
            // null.
            id = R.id.categoryTabs;
            TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
            if (categoryTabs == null) {
                break missingId;
            }

            id = R.id.circleProgressBar;
            AVLoadingIndicatorView circleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressBar == null) {
                break missingId;
            }

            // The field is called divider1, but the id it reads is R.id.divider_1. A text search
            // for one name will not find the other.
            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.mainPageTitle;
            TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainPageTitle == null) {
                break missingId;
            }

            id = R.id.mainTopBar;
            RelativeLayout mainTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTopBar == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.searchTemplate;
            ImageButton searchTemplate = ViewBindings.findChildViewById(rootView, id);
            if (searchTemplate == null) {
                break missingId;
            }

            id = R.id.sortByRelativLayout;
            RelativeLayout sortByRelativLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortByRelativLayout == null) {
                break missingId;
            }

            // The nested layout's root is first found as a plain View, so its absence is reported
            // like any other id. Only a non-null view goes on to SortByLayoutBinding.bind.
            id = R.id.sortBySub;
            View sortBySubView = ViewBindings.findChildViewById(rootView, id);
            if (sortBySubView == null) {
                break missingId;
            }
            // SortByLayoutBinding.bind runs at once, before the later lookups. Any exception it
            // raises therefore surfaces before a missing later id could be reported.
            SortByLayoutBinding sortBySub = SortByLayoutBinding.bind(sortBySubView);

            id = R.id.templateCoverLayer;
            FrameLayout templateCoverLayer = ViewBindings.findChildViewById(rootView, id);
            if (templateCoverLayer == null) {
                break missingId;
            }

            // For example, if only searchTextField is missing, the ten lookups before it succeed
            // and sortBySub is bound, then this id is reported. From here on, the lookups fill the
            // fourteen fields the short constructor nulls, and each one is required.
            id = R.id.searchTextField;
            EditText searchTextField = ViewBindings.findChildViewById(rootView, id);
            if (searchTextField == null) {
                break missingId;
            }

            id = R.id.filters;
            View filters = ViewBindings.findChildViewById(rootView, id);
            if (filters == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.retryButton;
            View retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.recyclerRecentSearchList;
            View recyclerRecentSearchList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRecentSearchList == null) {
                break missingId;
            }

            // PlayerView comes from androidx.media3; any other view class at this id fails at the
            // cast.
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchListBackground;
            View searchListBackground = ViewBindings.findChildViewById(rootView, id);
            if (searchListBackground == null) {
                break missingId;
            }

            id = R.id.searchInput;
            TextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.favoritesButton;
            View favoritesButton = ViewBindings.findChildViewById(rootView, id);
            if (favoritesButton == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            View searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.clearButton;
            View clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.cancelSearchButton;
            View cancelSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelSearchButton == null) {
                break missingId;
            }

            id = R.id.categoryList;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after all lookups have passed. The arguments must follow the constructor's parameter
            // order, since many neighbours are typed View or RecyclerView and a swap would still
            // compile.
            return new FragmentTemplateBinding((ConstraintLayout) rootView, categoryTabs, circleProgressBar, divider1, mainPageTitle, mainTopBar, recyclerList, searchTemplate, sortByRelativLayout, sortBySub, templateCoverLayer, searchTextField, filters, backButton, retryButton, recyclerRecentSearchList, playerView, searchRecyclerView, searchListBackground, searchInput, favoritesButton, searchIcon, clearButton, cancelSearchButton, categoryList);
        }
        // This line is reached only through a break. getResourceName gives the failing id as
        // package:id/entry, for example ending in divider_1 rather than divider1.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names only the first missing id; a failure inside SortByLayoutBinding.bind
        // never reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
