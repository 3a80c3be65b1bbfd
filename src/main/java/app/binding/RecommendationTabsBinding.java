/*
 * Wraps an existing row of period tabs, giving its monthly, weekly and yearly tabs as fields.
 * There is no inflate here: the caller passes a row already in the view tree to bind. bind looks
 * up the three tabs in order and fails on the first one missing. getRoot gives back the row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds the period tabs of res/layout/fragment_premium_subscriptions.xml (the recommendationTabs
 * row): one field a tab, looked up by its id.
 */
public final class RecommendationTabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The tabs are typed as plain View, so callers must cast to reach anything beyond View
     * methods.
     */
    public final View textViewRecMonthly;

    public final View textViewRecWeekly;

    public final View textViewRecYearly;

    public RecommendationTabsBinding(LinearLayout rootView, View textViewRecMonthly, View textViewRecWeekly,
            View textViewRecYearly) {
        this.rootView = rootView;
        this.textViewRecMonthly = textViewRecMonthly;
        this.textViewRecWeekly = textViewRecWeekly;
        this.textViewRecYearly = textViewRecYearly;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the row lacks. */
    @NonNull
    public static RecommendationTabsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the tab being searched, monthly, then weekly, then yearly. A break leaves it
        // naming the first tab not found, and any later tabs are not searched.
        missingId: {
            id = R.id.textViewRecMonthly;
            View textViewRecMonthly = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecMonthly == null) {
                break missingId;
            }

            id = R.id.textViewRecWeekly;
            View textViewRecWeekly = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecWeekly == null) {
                break missingId;
            }

            id = R.id.textViewRecYearly;
            View textViewRecYearly = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecYearly == null) {
                break missingId;
            }

            // The given root must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return new RecommendationTabsBinding((LinearLayout) rootView, textViewRecMonthly, textViewRecWeekly, textViewRecYearly);
        }
        // This converts the integer id held at the break into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
