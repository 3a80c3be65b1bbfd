/*
 * Gives typed access to the views of the stock fragment layout, so callers use fields instead of
 * their own id lookups. Callers usually go through inflate, which builds the view tree and hands
 * its root to bind. bind looks up twenty-nine views under that root in a fixed order and stops at
 * the first one it cannot find. When every lookup succeeds, bind passes all of them to the
 * thirty-argument constructor, so a binding made that way has no null field. Each field is final
 * and set once in a constructor, and the binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_stock.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentStockBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
     * ConstraintLayout only after all lookups succeed, so a root of another type then fails with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field and the sixteen below it, through title, are set by both constructors, so they
     * hold whatever views the caller passed in.
     */
    public final ImageView cancelInsert;

    public final ImageView clearText;

    public final ImageView close;

    public final ImageView filterOrientation;

    public final ImageView gridMultiple;

    public final ImageView gridSingle;

    public final TextView insertItems;

    public final ConstraintLayout insertLayout;

    public final View pipe;

    public final FragmentContainerView previewContainer;

    public final ConstraintLayout searchInputLayout;

    public final LinearLayout searchPropertyLayout;

    public final EditText searchTextField;

    public final Space space;

    public final ViewPager2 stockViewPager;

    public final TabLayout tabs;

    public final TextView title;

    /**
     * This field and the eleven below it are null when the binding comes from the
     * eighteen-argument constructor. Only the thirty-argument constructor, the one bind calls,
     * sets them, so code reading them depends on which constructor built the binding.
     */
    public final TextView toolbarTitle;

    public final View singleGridButton;

    public final View multiGridButton;

    public final View imageOptionButton;

    public final View imageOptionDivider;

    public final TextView doneButton;

    public final TextView closeButton;

    public final View selectButton;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public final TextView searchEditText;

    public final View clearSearchButton;

    /**
     * Takes only the root and the first seventeen views and fills the remaining twelve fields with
     * null, so those fields need a null check before use.
     */
    public FragmentStockBinding(ConstraintLayout rootView,
            ImageView cancelInsert,
            ImageView clearText,
            ImageView close,
            ImageView filterOrientation,
            ImageView gridMultiple,
            ImageView gridSingle,
            TextView insertItems,
            ConstraintLayout insertLayout,
            View pipe,
            FragmentContainerView previewContainer,
            ConstraintLayout searchInputLayout,
            LinearLayout searchPropertyLayout,
            EditText searchTextField,
            Space space,
            ViewPager2 stockViewPager,
            TabLayout tabs,
            TextView title) {
        this.rootView = rootView;
        this.cancelInsert = cancelInsert;
        this.clearText = clearText;
        this.close = close;
        this.filterOrientation = filterOrientation;
        this.gridMultiple = gridMultiple;
        this.gridSingle = gridSingle;
        this.insertItems = insertItems;
        this.insertLayout = insertLayout;
        this.pipe = pipe;
        this.previewContainer = previewContainer;
        this.searchInputLayout = searchInputLayout;
        this.searchPropertyLayout = searchPropertyLayout;
        this.searchTextField = searchTextField;
        this.space = space;
        this.stockViewPager = stockViewPager;
        this.tabs = tabs;
        this.title = title;
        // Every final field must be assigned once in each constructor, so the twelve views this
        // constructor does not take are set to null explicitly.
        this.toolbarTitle = null;
        this.singleGridButton = null;
        this.multiGridButton = null;
        this.imageOptionButton = null;
        this.imageOptionDivider = null;
        this.doneButton = null;
        this.closeButton = null;
        this.selectButton = null;
        this.tabLayout = null;
        this.viewPager = null;
        this.searchEditText = null;
        this.clearSearchButton = null;
    }

    /**
     * Takes every view in the same order as the field declarations. It stores each argument as
     * given with no checks of its own, and bind calls it only after all arguments have been
     * checked for null.
     */
    public FragmentStockBinding(ConstraintLayout rootView,
            ImageView cancelInsert,
            ImageView clearText,
            ImageView close,
            ImageView filterOrientation,
            ImageView gridMultiple,
            ImageView gridSingle,
            TextView insertItems,
            ConstraintLayout insertLayout,
            View pipe,
            FragmentContainerView previewContainer,
            ConstraintLayout searchInputLayout,
            LinearLayout searchPropertyLayout,
            EditText searchTextField,
            Space space,
            ViewPager2 stockViewPager,
            TabLayout tabs,
            TextView title,
            TextView toolbarTitle,
            View singleGridButton,
            View multiGridButton,
            View imageOptionButton,
            View imageOptionDivider,
            TextView doneButton,
            TextView closeButton,
            View selectButton,
            TabLayout tabLayout,
            ViewPager2 viewPager,
            TextView searchEditText,
            View clearSearchButton) {
        this.rootView = rootView;
        this.cancelInsert = cancelInsert;
        this.clearText = clearText;
        this.close = close;
        this.filterOrientation = filterOrientation;
        this.gridMultiple = gridMultiple;
        this.gridSingle = gridSingle;
        this.insertItems = insertItems;
        this.insertLayout = insertLayout;
        this.pipe = pipe;
        this.previewContainer = previewContainer;
        this.searchInputLayout = searchInputLayout;
        this.searchPropertyLayout = searchPropertyLayout;
        this.searchTextField = searchTextField;
        this.space = space;
        this.stockViewPager = stockViewPager;
        this.tabs = tabs;
        this.title = title;
        this.toolbarTitle = toolbarTitle;
        this.singleGridButton = singleGridButton;
        this.multiGridButton = multiGridButton;
        this.imageOptionButton = imageOptionButton;
        this.imageOptionDivider = imageOptionDivider;
        this.doneButton = doneButton;
        this.closeButton = closeButton;
        this.selectButton = selectButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.searchEditText = searchEditText;
        this.clearSearchButton = clearSearchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type narrows the View declared by the ViewBinding interface, so callers get
        // the ConstraintLayout without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated without layout parameters from
        // any container and is not attached. The caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. With a
        // non-null parent it still builds layout parameters from that parent, and the attach is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_stock, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The root is added before bind checks its views, so it stays in
        // parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentStockBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break. Each lookup
        // stores its id here first, so at the throw it holds the id of the lookup that found
        // nothing.
        int id;
        // Each break out of this block skips the construction at its end and lands on the throw
        // below. Reaching the end of the block means all twenty-nine lookups found a view.
        missingId: {
            id = R.id.cancelInsert;
            // findChildViewById searches the views under rootView for this id. The lookups run in
            // field order, so if several views are missing only the first one in this order is
            // reported. Example: a layout lacking both gridSingle and title passes the first five
            // lookups, breaks at gridSingle, and the error names gridSingle.
            ImageView cancelInsert = ViewBindings.findChildViewById(rootView, id);
            if (cancelInsert == null) {
                break missingId;
            }

            id = R.id.clearText;
            ImageView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.filterOrientation;
            ImageView filterOrientation = ViewBindings.findChildViewById(rootView, id);
            if (filterOrientation == null) {
                break missingId;
            }

            id = R.id.gridMultiple;
            ImageView gridMultiple = ViewBindings.findChildViewById(rootView, id);
            if (gridMultiple == null) {
                break missingId;
            }

            id = R.id.gridSingle;
            ImageView gridSingle = ViewBindings.findChildViewById(rootView, id);
            if (gridSingle == null) {
                break missingId;
            }

            id = R.id.insertItems;
            TextView insertItems = ViewBindings.findChildViewById(rootView, id);
            if (insertItems == null) {
                break missingId;
            }

            id = R.id.insertLayout;
            ConstraintLayout insertLayout = ViewBindings.findChildViewById(rootView, id);
            if (insertLayout == null) {
                break missingId;
            }

            id = R.id.pipe;
            View pipe = ViewBindings.findChildViewById(rootView, id);
            if (pipe == null) {
                break missingId;
            }

            id = R.id.previewContainer;
            FragmentContainerView previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.searchInputLayout;
            ConstraintLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchInputLayout == null) {
                break missingId;
            }

            id = R.id.searchPropertyLayout;
            LinearLayout searchPropertyLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchPropertyLayout == null) {
                break missingId;
            }

            id = R.id.searchTextField;
            EditText searchTextField = ViewBindings.findChildViewById(rootView, id);
            if (searchTextField == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.stockViewPager;
            ViewPager2 stockViewPager = ViewBindings.findChildViewById(rootView, id);
            if (stockViewPager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // From here on the lookups cover the twelve fields that the short constructor leaves
            // null. bind treats them as required too, so a layout without toolbarTitle fails here
            // rather than yielding a binding with a null field.
            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.singleGridButton;
            View singleGridButton = ViewBindings.findChildViewById(rootView, id);
            if (singleGridButton == null) {
                break missingId;
            }

            id = R.id.multiGridButton;
            View multiGridButton = ViewBindings.findChildViewById(rootView, id);
            if (multiGridButton == null) {
                break missingId;
            }

            id = R.id.imageOptionButton;
            View imageOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (imageOptionButton == null) {
                break missingId;
            }

            id = R.id.imageOptionDivider;
            View imageOptionDivider = ViewBindings.findChildViewById(rootView, id);
            if (imageOptionDivider == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.selectButton;
            View selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            TextView searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.clearSearchButton;
            View clearSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchButton == null) {
                break missingId;
            }

            // By this point none of the twenty-nine local views is null, and this is the only
            // return in bind, so every binding it produces has all thirty fields set.
            return new FragmentStockBinding((ConstraintLayout) rootView, cancelInsert, clearText, close, filterOrientation, gridMultiple, gridSingle, insertItems, insertLayout, pipe, previewContainer, searchInputLayout, searchPropertyLayout, searchTextField, space, stockViewPager, tabs, title, toolbarTitle, singleGridButton, multiGridButton, imageOptionButton, imageOptionDivider, doneButton, closeButton, selectButton, tabLayout, viewPager, searchEditText, clearSearchButton);
        }
        // getResourceName turns the id into its full name, of the form package:id/entry, for
        // example ending in id/gridSingle when that view was missing. It throws
        // Resources.NotFoundException if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate either get a fully
        // populated binding or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
