package app.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Holds a ScrollingPagerIndicator, the RecyclerView it follows and a counter TextView. There is no
 * root view field.
 */
public final class PagerIndicatorBinding implements ViewBinding {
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
