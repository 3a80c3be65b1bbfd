/*
 * Adapter for a list of filter subcategories. Its l method inflates a row and wraps the row's name
 * label and checkbox in a MediaItemBinding, and its j method fills that row from the Subcategory
 * at the given position. Item comparison goes through the shared DIFF_CALLBACK handed to the
 * superclass, and each view holder reports clicks together with this adapter.
 */
package app.filter.adapter;

import app.tasks2.ItemDiffCallback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MediaItemBinding;

import com.lanrovo.templates.data.models.Subcategory;
import com.lanrovo.jalvomex.R;

import ui.scroll.n0_2;
import ui.scroll.v1_2;

import v4.HashUtils;

import app.ui.dispatch2.ActionDispatcher;

public final class SubcategoryAdapter extends n0_2 {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(14);
    public final ActionDispatcher listener;

    public SubcategoryAdapter(ActionDispatcher listener1) {
        super(DIFF_CALLBACK);
        listener = listener1;
    }

    // Binds a subcategory to its row.
    @Override
    public final void j(v1_2 viewHolder, int position) {
        SubcategoryViewHolder holder = (SubcategoryViewHolder) viewHolder;
        Subcategory item = (Subcategory) t(position);
        MediaItemBinding binding1 = holder.binding;
        binding1.categoryName.setText(item.name);
        // GONE rather than INVISIBLE, so an unselected row leaves no space for the checkbox.
        binding1.checkbox.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }

    // Inflates a row of the filter category list.
    @Override
    public final v1_2 l(ViewGroup parent, int viewType) {
        View inflate = HashUtils.inflate(parent, R.layout.list_item_filter_category, parent, false);
        // iconID always names the view currently being looked up, so the exception below reports
        // the first one missing; if the label exists but the checkbox does not, it names the
        // checkbox.
        int iconID = R.id.categoryName;
        TextView textView = (TextView) xj.f_2.j(inflate, R.id.categoryName);
        if (textView != null) {
            iconID = R.id.checkbox;
            ImageView checkbox = (ImageView) xj.f_2.j(inflate, R.id.checkbox);
            if (checkbox != null) {
                MediaItemBinding binding = new MediaItemBinding((ConstraintLayout) inflate, textView, checkbox);
                return new SubcategoryViewHolder(this, binding);
            }
        }
        String resourceName = inflate.getResources().getResourceName(iconID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
