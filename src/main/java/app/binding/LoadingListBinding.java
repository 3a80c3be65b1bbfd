/*
 * Holds four final references, a TextView, a LinearLayout, an AVLoadingIndicatorView and a
 * RecyclerView, each set once by the only constructor. Nothing here looks views up, so the caller
 * must supply all four.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingListBinding implements bb.a_2 {
   public final TextView messageText;

   public final LinearLayout container;

   public final AVLoadingIndicatorView loadingIndicator;

   public final RecyclerView recyclerView;

   public LoadingListBinding(TextView messageText, LinearLayout container,
           AVLoadingIndicatorView loadingIndicator, RecyclerView recyclerView) {
      this.messageText = messageText;
      this.container = container;
      this.loadingIndicator = loadingIndicator;
      this.recyclerView = recyclerView;
   }
}
