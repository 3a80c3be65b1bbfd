/*
 * Bundles a scrolling pager indicator, a RecyclerView and a counter text view; unlike the
 * ViewBinding classes here, it holds no root field and defines no getRoot.
 */
package app.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutBinding;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerIndicatorBinding implements LayoutBinding {
  public final ScrollingPagerIndicator pagerIndicator;

  public final RecyclerView recyclerView;

  public final TextView counterText;

  public PagerIndicatorBinding(ScrollingPagerIndicator pagerIndicator,
      RecyclerView recyclerView, TextView counterText) {
    this.pagerIndicator = pagerIndicator;
    this.recyclerView = recyclerView;
    this.counterText = counterText;
  }
}
