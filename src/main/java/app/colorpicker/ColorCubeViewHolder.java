/*
 * RecyclerView view holder built from an ItemBinding whose a field must be a MaterialCardView, or
 * the cast throws ClassCastException. It keeps the binding and reads five dimension resources once
 * at construction, storing them as final pixel values for size, margins, elevation and corner
 * radius.
 */
package app.colorpicker;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;

import bc0.ItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ColorCubeViewHolder extends ViewHolder {

    public final ItemBinding binding;
    public final int cubeSize;
    public final int cubeMargin;
    public final int cubeVerticalMargin;
    public final int cubeElevation;
    public final int cubeCornerRadius;

    public ColorCubeViewHolder(ItemBinding binding) {
        super((MaterialCardView) binding.a);
        this.binding = binding;
        View root = (MaterialCardView) binding.a;
        // getDimensionPixelSize converts each dimension to whole pixels for the current display
        // density, rounding, and a nonzero size below one pixel becomes one pixel.
        cubeSize = root.getContext().getResources().getDimensionPixelSize(R.dimen.color_cube_size);
        cubeMargin = root.getContext().getResources().getDimensionPixelSize(R.dimen.color_cube_margin);
        cubeVerticalMargin = root.getContext().getResources().getDimensionPixelSize(R.dimen.color_cube_vertical_margin);
        cubeElevation = root.getContext().getResources().getDimensionPixelSize(R.dimen.color_cube_elevation);
        cubeCornerRadius = root.getContext().getResources().getDimensionPixelSize(R.dimen.color_cube_corner_radius);
    }
}
