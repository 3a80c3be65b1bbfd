/*
 * setComposeContent checks the first child of the window's android.R.id.content container. If that
 * child is a ComposeView, only its content is replaced. Otherwise a new ComposeView is created,
 * the decor view receives the activity through each d1_2/rv.a_2 setter whose getter returned null,
 * and the view is installed with WRAP_PARAMS.
 */
package app.backhandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.d1_2;

/*
 * Reuses the ComposeView already set as the activity content, or installs a new one.
 */
public abstract class ComposeActivityHelper {
   /**
    * The value -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
    */
   public static final ViewGroup.LayoutParams WRAP_PARAMS = new ViewGroup.LayoutParams(-2, -2);

   public static void setComposeContent(c.l activity, c2.f_2 content) {
      // getChildAt(0) returns null for an empty container, and instanceof is false for null, so
      // that case takes the install branch.
      View firstChild = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeView existingView;
      if (firstChild instanceof ComposeView) {
         existingView = (ComposeView) firstChild;
      } else {
         existingView = null;
      }

      if (existingView != null) {
         existingView.setParentCompositionContext(null);
         existingView.setContent(content);
      } else {
         ComposeView composeView = new ComposeView(activity, null, 6);
         composeView.setParentCompositionContext(null);
         composeView.setContent(content);
         View decorView = activity.getWindow().getDecorView();
         // Each check sets the activity only where nothing is attached yet, so values already on
         // the decor view are kept.
         if (d1_2.f(decorView) == null) {
            d1_2.l(decorView, activity);
         }

         if (d1_2.g(decorView) == null) {
            d1_2.m(decorView, activity);
         }

         if (rv.a_2.n(decorView) == null) {
            rv.a_2.s(decorView, activity);
         }

         activity.setContentView(composeView, WRAP_PARAMS);
      }

   }
}
