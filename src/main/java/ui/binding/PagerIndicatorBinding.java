/*
 * Holds a ScrollingPagerIndicator, a RecyclerView and a TextView as final fields set once by the
 * constructor; implements a_2.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerIndicatorBinding implements a_2 {
    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView text;

    /**
     * The indicator is stored but not attached to the RecyclerView here; all three types differ,
     * so argument order is checked by the compiler.
     */
    public PagerIndicatorBinding(@NonNull ScrollingPagerIndicator pagerIndicator,
                @NonNull RecyclerView recyclerView,
                @NonNull TextView text) {
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
        this.text = text;
    }
}
