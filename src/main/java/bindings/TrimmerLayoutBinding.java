/*
 * Holds nine already-found views under one LinearLayout root as a ViewBinding. It has no inflate
 * or bind methods and does no lookups, so each field holds exactly what the caller passes, null
 * included.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;

/**
 * Binds res/layout/fragment_filter.xml (FilterFragment looks its views up and hands them over):
 * one field a view of it.
 */
public final class TrimmerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final View border;

    public final RecyclerView groupRecycler;

    public final RecyclerView itemRecycler;

    public final TextView name;

    public final LinearLayout originalItem;

    public final Slider slider;

    public final FrameLayout sliderCover;

    public final TextView sliderValue;

    /**
     * Arguments follow field order; several share a type (two RecyclerViews, two TextViews, and a
     * LinearLayout besides the root), so a swapped pair still compiles.
     */
    public TrimmerLayoutBinding(LinearLayout rootView,
            View border,
            RecyclerView groupRecycler,
            RecyclerView itemRecycler,
            TextView name,
            LinearLayout originalItem,
            Slider slider,
            FrameLayout sliderCover,
            TextView sliderValue) {
        this.rootView = rootView;
        this.border = border;
        this.groupRecycler = groupRecycler;
        this.itemRecycler = itemRecycler;
        this.name = name;
        this.originalItem = originalItem;
        this.slider = slider;
        this.sliderCover = sliderCover;
        this.sliderValue = sliderValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
