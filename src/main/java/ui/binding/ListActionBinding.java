/*
 * Holds final references to thirteen views: a ConstraintLayout root, two MaterialButtons, two
 * LinearLayouts, a plain View, a FrameLayout, two AdjustItemBinding values, a RecyclerView and
 * three TextViews. The constructor copies each argument to the field of the same name, and nothing
 * changes them afterwards; it implements a_2 and declares no methods.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;
import component.AdjustItemBinding;

import com.google.android.material.button.MaterialButton;

public final class ListActionBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final FrameLayout frame;

    /**
     * firstItem and secondItem share the type AdjustItemBinding and are adjacent parameters, so
     * only argument order tells them apart.
     */
    @NonNull
    public final AdjustItemBinding firstItem;

    @NonNull
    public final AdjustItemBinding secondItem;

    /**
     * button and secondButton are both MaterialButton; they are not adjacent, yet swapping them
     * would still compile.
     */
    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * titleText, subtitleText and footerText are the last three parameters, all TextView, so their
     * order must match at each call site.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Stores all thirteen arguments unchecked; container and secondContainer are both LinearLayout
     * as well, so several parameter pairs can be swapped without a compile error.
     */
    public ListActionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
                @NonNull LinearLayout container, @NonNull View divider,
                @NonNull LinearLayout secondContainer, @NonNull FrameLayout frame,
                @NonNull AdjustItemBinding firstItem, @NonNull AdjustItemBinding secondItem,
                @NonNull MaterialButton secondButton, @NonNull RecyclerView recyclerView,
                @NonNull TextView titleText, @NonNull TextView subtitleText,
                @NonNull TextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.divider = divider;
        this.secondContainer = secondContainer;
        this.frame = frame;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
