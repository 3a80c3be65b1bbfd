package app.ui.back;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.e1_2;

/**
 * Sets composable content as an activity's content view, reusing an existing {@code ComposeView}
 * when the content root already holds one.
 */
public abstract class ComposeHost {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(c.l activity, c2.e_2 content) {
        // Only the first child of the content root is checked, so a ComposeView at any other
        // position is not reused.
        View firstChild = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingComposeView;
        if (firstChild instanceof ComposeView) {
            existingComposeView = (ComposeView) firstChild;
        } else {
            existingComposeView = null;
        }
        // A reused view only gets its content replaced; setContentView is not called again.
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(activity, null, 6);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Attach the activity as the view-tree owners of the decor view where none is set yet
        View rootView = activity.getWindow().getDecorView();
        if (e1_2.f(rootView) == null) {
            e1_2.m(rootView, activity);
        }
        if (e1_2.g(rootView) == null) {
            e1_2.n(rootView, activity);
        }
        if (vv.a_2.i(rootView) == null) {
            vv.a_2.s(rootView, activity);
        }
        // The owners are attached before setContentView so they are in place when the ComposeView
        // joins the window.
        activity.setContentView(composeView, WRAP_CONTENT_PARAMS);
    }
}
