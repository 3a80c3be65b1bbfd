/*
 * Turns an inflated filter-category list view into a FragmentFilterCategoryListBinding by looking
 * up six required child views by ID. The lookups run in a fixed order and stop at the first
 * missing view. The root view itself is cast to ConstraintLayout and becomes the binding's root.
 */
package com.lanrovo.videoeditor.screen.welredor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.FragmentFilterCategoryListBinding;

import kotlinfunctions.Function1;

import kotlinintrinsics.Intrinsics;

import kotlinjvm.FunctionReferenceImpl;

import views.ViewBindingFinder;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; it holds no state, so the binding delegate can reuse it.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        // Describes the referenced bind(View) method by its name and signature, as the function
        // reference requires.
        super(1, FragmentFilterCategoryListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/videocore/databinding/FragmentFilterCategoryListBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID being looked up, so the exception below can name the view that was
        // missing.
        int i = R.id.addASceneBack;
        ImageButton imageButton = (ImageButton) ViewBindingFinder.findChildViewById(view, R.id.addASceneBack);
        if (imageButton != null) {
            i = R.id.filterCategoryProgressBar;
            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindingFinder.findChildViewById(view, R.id.filterCategoryProgressBar);
            if (aVLoadingIndicatorView != null) {
                i = R.id.filterCategorySceneTopBar;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindingFinder.findChildViewById(view, R.id.filterCategorySceneTopBar);
                if (relativeLayout != null) {
                    i = R.id.mainPageTitle;
                    TextView textView = (TextView) ViewBindingFinder.findChildViewById(view, R.id.mainPageTitle);
                    if (textView != null) {
                        i = R.id.sceneCategoryRecyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindingFinder.findChildViewById(view, R.id.sceneCategoryRecyclerView);
                        if (recyclerView != null) {
                            i = R.id.searchScenesBtn;
                            ImageButton imageButton2 = (ImageButton) ViewBindingFinder.findChildViewById(view, R.id.searchScenesBtn);
                            if (imageButton2 != null) {
                                // The cast assumes the layout root is a ConstraintLayout; any
                                // other root fails here with ClassCastException.
                                return new FragmentFilterCategoryListBinding((ConstraintLayout) view, imageButton, aVLoadingIndicatorView, relativeLayout, textView, recyclerView, imageButton2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the top bar is absent, i is
        // R.id.filterCategorySceneTopBar and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
