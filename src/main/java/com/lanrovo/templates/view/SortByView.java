/*
 * Shows three mutually exclusive sort options, each a row with a background, a checkbox icon and a
 * label, and reports which one the user picks. The constructor inflates the layout, collects all
 * nine required child views and wires each row's click to do four things: clear every row,
 * highlight the clicked one, record its key in selectedSortBy and pass that key to sortByListener.
 * setSortBy applies a key from outside: it stores the key in both sortBy and selectedSortBy and
 * redraws the rows without calling the listener. A row's appearance changes only through
 * markSelected and markUnselected.
 */
package com.lanrovo.templates.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovo.jalvomex.R;

import views.ViewBindingFinder;

import resources.ResourceHelper;

import functions.Function1;

import binding.SortByViewBinding;

import runtime.Intrinsics;

import types.Unit;

public final class SortByView extends LinearLayout {

    public final SortByViewBinding binding;
    /**
     * The key last given to setSortBy, starting as trending; user clicks change selectedSortBy but
     * leave this field unchanged.
     */
    public String sortBy = "trending";
    /**
     * Null until the first click or setSortBy call; after that it holds trending, newest, rating
     * or whatever string setSortBy received.
     */
    public String selectedSortBy;
    /**
     * Optional callback that receives the chosen key after each click; when it is null, clicks
     * only restyle the rows.
     */
    public Function1<? super String, Unit> sortByListener;

    public SortByView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this view as parent attaches the rows here, so root is searched for them.
        View root = LinearLayout.inflate(context, R.layout.filter_sort_by, this);
        // Tracks the view being looked up so a missing one can be reported
        int id = R.id.newest;
        LinearLayout newest = (LinearLayout) ViewBindingFinder.findChildViewById(root, R.id.newest);
        if (newest != null) {
            id = R.id.newestCheckbox;
            ImageView newestCheckbox = (ImageView) ViewBindingFinder.findChildViewById(root, R.id.newestCheckbox);
            if (newestCheckbox != null) {
                id = R.id.newestText;
                TextView newestText = (TextView) ViewBindingFinder.findChildViewById(root, R.id.newestText);
                if (newestText != null) {
                    id = R.id.rating;
                    LinearLayout rating = (LinearLayout) ViewBindingFinder.findChildViewById(root, R.id.rating);
                    if (rating != null) {
                        id = R.id.ratingCheckbox;
                        ImageView ratingCheckbox =
                                (ImageView) ViewBindingFinder.findChildViewById(root, R.id.ratingCheckbox);
                        if (ratingCheckbox != null) {
                            id = R.id.ratingText;
                            TextView ratingText = (TextView) ViewBindingFinder.findChildViewById(root, R.id.ratingText);
                            if (ratingText != null) {
                                id = R.id.trending;
                                LinearLayout trending =
                                        (LinearLayout) ViewBindingFinder.findChildViewById(root, R.id.trending);
                                if (trending != null) {
                                    id = R.id.trendingCheckbox;
                                    ImageView trendingCheckbox =
                                            (ImageView) ViewBindingFinder.findChildViewById(root, R.id.trendingCheckbox);
                                    if (trendingCheckbox != null) {
                                        id = R.id.trendingText;
                                        TextView trendingText =
                                                (TextView) ViewBindingFinder.findChildViewById(root, R.id.trendingText);
                                        if (trendingText != null) {
                                            // The binding is created only after every lookup has
                                            // succeeded; a failed lookup at any level falls
                                            // through to the exception below.
                                            this.binding = new SortByViewBinding((LinearLayout) root, newest,
                                                    newestCheckbox, newestText, rating, ratingCheckbox, ratingText,
                                                    trending, trendingCheckbox, trendingText);
                                            // Clearing all rows before highlighting the clicked
                                            // one leaves exactly one row marked; the listener is
                                            // called only after selectedSortBy is updated, so it
                                            // can read the field as well as its argument.
                                            trending.setOnClickListener(v -> {
                                                unselectAll();
                                                LinearLayout linearLayout = (LinearLayout) binding.trending;
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.trending");
                                                ImageView imageView = (ImageView) binding.trendingCheckbox;
                                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.trendingCheckbox");
                                                TextView textView = (TextView) binding.trendingText;
                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.trendingText");
                                                markSelected(linearLayout, imageView, textView);
                                                this.selectedSortBy = "trending";
                                                Function1<? super String, Unit> sortByListener2 = this.sortByListener;
                                                if (sortByListener2 != null) {
                                                    sortByListener2.invoke(this.selectedSortBy);
                                                }
                                            });
                                            // Same sequence as the trending row, recording newest.
                                            newest.setOnClickListener(view -> {
                                                unselectAll();
                                                LinearLayout linearLayout = (LinearLayout) binding.newest;
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.newest");
                                                ImageView imageView = binding.newestCheckbox;
                                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.newestCheckbox");
                                                TextView textView = binding.newestText;
                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.newestText");
                                                markSelected(linearLayout, imageView, textView);
                                                this.selectedSortBy = "newest";
                                                Function1<? super String, Unit> sortByListener2 = this.sortByListener;
                                                if (sortByListener2 != null) {
                                                    sortByListener2.invoke(this.selectedSortBy);
                                                }
                                            });
                                            // Same sequence again, recording rating; clicking a
                                            // row that is already selected re-marks it and calls
                                            // the listener again.
                                            rating.setOnClickListener(view -> {
                                                unselectAll();
                                                LinearLayout linearLayout = (LinearLayout) binding.rating;
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.rating");
                                                ImageView imageView = binding.ratingCheckbox;
                                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ratingCheckbox");
                                                TextView textView = (TextView) binding.ratingText;
                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.ratingText");
                                                markSelected(linearLayout, imageView, textView);
                                                this.selectedSortBy = "rating";
                                                Function1<? super String, Unit> sortByListener2 = this.sortByListener;
                                                if (sortByListener2 != null) {
                                                    sortByListener2.invoke(this.selectedSortBy);
                                                }
                                            });
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the view being looked up when the chain stopped, so the message names the first
        // missing view; for example, it reports newestText when newest and newestCheckbox were
        // found but newestText was not.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resets all three rows to the unselected look; callers then mark at most one row, which keeps
     * the selection single.
     */
    public final void unselectAll() {
        LinearLayout linearLayout = (LinearLayout) binding.trending;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.trending");
        ImageView imageView = (ImageView) binding.trendingCheckbox;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.trendingCheckbox");
        TextView textView = (TextView) binding.trendingText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.trendingText");
        markUnselected(linearLayout, imageView, textView);
        LinearLayout linearLayout2 = (LinearLayout) binding.newest;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.newest");
        ImageView imageView2 = binding.newestCheckbox;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.newestCheckbox");
        TextView textView2 = binding.newestText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.newestText");
        markUnselected(linearLayout2, imageView2, textView2);
        LinearLayout linearLayout3 = (LinearLayout) binding.rating;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.rating");
        ImageView imageView3 = binding.ratingCheckbox;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ratingCheckbox");
        TextView textView3 = (TextView) binding.ratingText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.ratingText");
        markUnselected(linearLayout3, imageView3, textView3);
    }

    /**
     * Unselected look: the unselected shape as background, an empty checkbox and the
     * ColorFilterRatio text colour.
     */
    public final void markUnselected(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setBackground(
                ResourceHelper.DrawableHelper.getDrawable(getContext(), R.drawable.shape_filter_unselected));
        imageView.setImageResource(R.drawable.ic_checkbox_empty);
        textView.setTextColor(ResourceHelper.ColorHelper.getColor(getContext(), R.color.ColorFilterRatio));
    }

    /**
     * Selected look, the counterpart of markUnselected: the selected shape as background, a white
     * checkbox icon and white text.
     */
    public final void markSelected(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setBackground(
                ResourceHelper.DrawableHelper.getDrawable(getContext(), R.drawable.shape_filter_selected));
        imageView.setImageResource(R.drawable.ic_checkbox_white);
        textView.setTextColor(ResourceHelper.ColorHelper.getColor(getContext(), R.color.colorWhite));
    }

    /**
     * Returns the value last passed to setSortBy, or trending; clicks do not change it, so read
     * selectedSortBy for the latest user choice.
     */
    public final String getSortBy() {
        return this.sortBy;
    }

    /**
     * Does not invoke sortByListener, so setting a key from outside triggers no callback.
     */
    public final void setSortBy(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sortBy = value;
        this.selectedSortBy = value;
        // Clears every option, then highlights the one matching the value
        unselectAll();
        // The hash comparisons narrow the candidates and equals confirms the exact text, so only
        // trending, newest or rating highlights a row. For any other string, such as popular, all
        // three rows stay cleared while sortBy and selectedSortBy still hold that string.
        int hashCode = value.hashCode();
        if (hashCode != -1048839194) {
            if (hashCode != -938102371) {
                // Reached for a hash that matches neither outer value; the row is marked only if
                // the text is exactly trending.
                if (hashCode == 1394955557 && value.equals("trending")) {
                    LinearLayout linearLayout = (LinearLayout) binding.trending;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.trending");
                    ImageView imageView = (ImageView) binding.trendingCheckbox;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.trendingCheckbox");
                    TextView textView = (TextView) binding.trendingText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.trendingText");
                    markSelected(linearLayout, imageView, textView);
                    return;
                }
                // Any other string ends here with every row cleared by the earlier unselectAll.
                return;
            } else if (value.equals("rating")) {
                // Reached when the hash matched the second compared value and the text is rating.
                LinearLayout linearLayout2 = (LinearLayout) binding.rating;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.rating");
                ImageView imageView2 = binding.ratingCheckbox;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ratingCheckbox");
                TextView textView2 = (TextView) binding.ratingText;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.ratingText");
                markSelected(linearLayout2, imageView2, textView2);
                return;
            } else {
                return;
            }
        } else if (!value.equals("newest")) {
        } else {
            // Reached when the hash matched the first compared value and equals confirmed newest;
            // a different string sharing that hash takes the empty branch instead and leaves all
            // rows cleared.
            LinearLayout linearLayout3 = (LinearLayout) binding.newest;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.newest");
            ImageView imageView3 = binding.newestCheckbox;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.newestCheckbox");
            TextView textView3 = binding.newestText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.newestText");
            markSelected(linearLayout3, imageView3, textView3);
        }
    }

    /**
     * Unchecked cast from the wildcard type; returns null when no listener is set.
     */
    public final Function1<String, Unit> getSortByListener() {
        return (Function1<String, Unit>) this.sortByListener;
    }

    /**
     * Passing null removes the callback; clicks still restyle the rows and update selectedSortBy.
     */
    public final void setSortByListener(Function1<? super String, Unit> function1) {
        this.sortByListener = function1;
    }
}
