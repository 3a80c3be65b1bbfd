/*
 * Turns an inflated favorites-screen root view into a FragmentTemplateFavoritesBinding. b receives
 * the root and fetches eleven child views by id in a fixed order. When every one is non-null, it
 * passes the root, cast to ConstraintLayout, and those views to the binding constructor. The
 * nesting stops at the first null, and the id last written to i then names the missing view in a
 * NullPointerException. TemplateFavoritesFragment passes the shared INSTANCE to q.c_2.B when it
 * creates its binding field.
 */
package com.lanrovo.templates.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import e.h_2;

import gh.l_2;

import hh.i_2;

import ph.h0_2;

import databinding.FragmentTemplateFavoritesBinding;

public final class BindingFactory extends i_2 implements l_2 {

    /**
     * One shared instance is enough because the class declares no fields and b works only on its
     * argument.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        super(1, FragmentTemplateFavoritesBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/templates/databinding/FragmentTemplateFavoritesBinding;", 0);
    }

    /**
     * The argument is cast to View without a check, so a non-View argument throws
     * ClassCastException before any lookup runs.
     */
    @Override
    public Object b(Object o) {
        View p0 = (View) o;
        h0_2.e(p0, "p0");
        // i is rewritten before each lookup, so after a failed check it holds that lookup's id.
        // For example, with back and browseButton present but noFavoriteLayout absent, i ends as
        // R.id.noFavoriteLayout.
        int i = R.id.back;
        ImageButton imageButton = (ImageButton) h_2.f(p0, R.id.back);
        if (imageButton != null) {
            i = R.id.browseButton;
            Button button = (Button) h_2.f(p0, R.id.browseButton);
            if (button != null) {
                i = R.id.noFavoriteLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) h_2.f(p0, R.id.noFavoriteLayout);
                if (constraintLayout != null) {
                    i = R.id.pagingProgressBarLay;
                    RelativeLayout relativeLayout = (RelativeLayout) h_2.f(p0, R.id.pagingProgressBarLay);
                    if (relativeLayout != null) {
                        i = R.id.picture;
                        ImageView imageView = (ImageView) h_2.f(p0, R.id.picture);
                        if (imageView != null) {
                            i = R.id.progressBar;
                            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) h_2.f(p0, R.id.progressBar);
                            if (aVLoadingIndicatorView != null) {
                                i = R.id.progressBarPaging;
                                AVLoadingIndicatorView aVLoadingIndicatorView2 = (AVLoadingIndicatorView) h_2.f(p0, R.id.progressBarPaging);
                                if (aVLoadingIndicatorView2 != null) {
                                    i = R.id.recyclerList;
                                    RecyclerView recyclerView = (RecyclerView) h_2.f(p0, R.id.recyclerList);
                                    if (recyclerView != null) {
                                        i = R.id.text;
                                        TextView textView = (TextView) h_2.f(p0, R.id.text);
                                        if (textView != null) {
                                            i = R.id.title;
                                            TextView textView2 = (TextView) h_2.f(p0, R.id.title);
                                            if (textView2 != null) {
                                                i = R.id.topBar;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) h_2.f(p0, R.id.topBar);
                                                if (relativeLayout2 != null) {
                                                    // Arguments must follow the constructor's parameter
                                                    // order. The two RelativeLayouts, the two
                                                    // AVLoadingIndicatorViews and the two TextViews
                                                    // share types, so swapping either member of a pair
                                                    // would still compile. The cast of p0 throws if the
                                                    // layout root is not a ConstraintLayout.
                                                    FragmentTemplateFavoritesBinding fragmentTemplateFavoritesBinding = new FragmentTemplateFavoritesBinding((ConstraintLayout) p0, imageButton, button, constraintLayout, relativeLayout, imageView, aVLoadingIndicatorView, aVLoadingIndicatorView2, recyclerView, textView, textView2, relativeLayout2);
                                                    return fragmentTemplateFavoritesBinding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; getResourceName turns the numeric id into
        // its full package:type/name form for the message.
        String resourceName = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
