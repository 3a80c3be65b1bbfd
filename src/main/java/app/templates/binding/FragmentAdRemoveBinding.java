package app.templates.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_ad_remove.xml, the watermark remover sheet (DialogBinding's constructor
 * for this layout, moved out): the remove-for-free row with its icon, loading indicator and text,
 * and the upgrade row.
 */
public final class FragmentAdRemoveBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout rootView;
   public final ImageView removeForFreeIcon;
   public final LinearLayout removeForFreeLayout;
   public final AVLoadingIndicatorView removeForFreeLoadingIndicator;
   public final TextView removeForFreeText;
   public final LinearLayout upgradeToProLayout;

   public FragmentAdRemoveBinding(LinearLayout rootLayout, ImageView icon, LinearLayout progressBar,
                        AVLoadingIndicatorView indicator, TextView text, LinearLayout container) {
      this.rootView = rootLayout;
      this.removeForFreeIcon = icon;
      this.removeForFreeLayout = progressBar;
      this.removeForFreeLoadingIndicator = indicator;
      this.removeForFreeText = text;
      this.upgradeToProLayout = container;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
