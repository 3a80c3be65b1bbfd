/*
 * Turns the inflated My Videos root into a FragmentMyVideosBinding. It looks up fifteen child
 * views by ID in a fixed order and passes them, with the root, to the binding's constructor.
 * MyVideosFragment hands the shared INSTANCE to FragmentViewBindingDelegate. The first missing
 * view stops the lookup and raises a NullPointerException that names that view's resource, so a
 * layout that drops or renames any of these IDs fails when binding.
 */
package com.obrivik.myvideos.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.FragmentMyVideosBinding;

import e.h_2;

import gh.l_2;

import hh.i_2;

import ph.h0_2;

public final class ViewBinder extends i_2 implements l_2 {
    /**
     * Holds no state, so one shared instance serves every fragment.
     */
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        // The arguments name FragmentMyVideosBinding and its bind(View) signature. b() below
        // builds the binding directly and does not call that method.
        super(1, FragmentMyVideosBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/videocore/databinding/FragmentMyVideosBinding;", 0);
    }

    @Override
    public Object b(Object o) {
        View p0 = (View) o;
        h0_2.e(p0, "p0");
        // id is updated before each fetch, so it always holds the ID of the view being looked up.
        // If mainTopBar is absent, for example, id is R.id.mainTopBar when the chain falls
        // through, and the message names that view.
        int id = R.id.browseTemplates;
        // Each fetched view is cast to its expected widget type, so a view with a matching ID but
        // a different class throws ClassCastException rather than NullPointerException.
        MaterialButton browseTemplates = (MaterialButton)h_2.f(p0,R.id.browseTemplates );

        // Each check wraps the next lookup, so views are fetched in declaration order and the
        // first null ends the chain. Later views are never looked up.
        if (browseTemplates != null) {
            id = R.id.downloadFragmentContainer;
            FrameLayout downloadFragmentContainer = (FrameLayout)h_2.f(p0, R.id.downloadFragmentContainer);
            if (downloadFragmentContainer != null) {
                id = R.id.mainPageTitle;
                TextView mainPageTitle = (TextView)h_2.f(p0, R.id.mainPageTitle);
                if (mainPageTitle != null) {
                    id = R.id.mainTopBar;
                    RelativeLayout mainTopBar = (RelativeLayout)h_2.f(p0, R.id.mainTopBar);
                    if (mainTopBar != null) {
                        id = R.id.myVideosImage;
                        ImageView myVideosImage = (ImageView)h_2.f(p0, R.id.myVideosImage);
                        if (myVideosImage != null) {
                            id = R.id.myVideosProgressBar;
                            AVLoadingIndicatorView myVideosProgressBar = (AVLoadingIndicatorView)h_2.f(p0, R.id.myVideosProgressBar);
                            if (myVideosProgressBar != null) {
                                id = R.id.myVideosProgressBarLayout;
                                RelativeLayout myVideosProgressBarLayout = (RelativeLayout)h_2.f(p0, R.id.myVideosProgressBarLayout);
                                if (myVideosProgressBarLayout != null) {
                                    id = R.id.myVideosRecyclerView;
                                    RecyclerView myVideosRecyclerView = (RecyclerView)h_2.f(p0,  R.id.myVideosRecyclerView);
                                    if (myVideosRecyclerView != null) {
                                        id = R.id.myVideosSignInBtn;
                                        Button myVideosSignInBtn = (Button)h_2.f(p0, R.id.myVideosSignInBtn);
                                        if (myVideosSignInBtn != null) {
                                            id = R.id.myVideosText;
                                            TextView myVideosText = (TextView)h_2.f(p0,R.id.myVideosText);
                                            if (myVideosText != null) {
                                                id = R.id.noTemplateImage;
                                                ImageView noTemplateImage = (ImageView)h_2.f(p0,R.id.noTemplateImage);
                                                if (noTemplateImage != null) {
                                                    id = R.id.noVideoYet;
                                                    TextView noVideoYet = (TextView)h_2.f(p0,R.id.noVideoYet);
                                                    if (noVideoYet != null) {
                                                        id = R.id.pagingProgressBarLay;
                                                        RelativeLayout pagingProgressBarLay = (RelativeLayout)h_2.f(p0, R.id.pagingProgressBarLay);
                                                        if (pagingProgressBarLay != null) {
                                                            id = R.id.progressBarPaging;
                                                            AVLoadingIndicatorView progressBarPaging = (AVLoadingIndicatorView)h_2.f(p0,R.id.progressBarPaging);
                                                            if (progressBarPaging != null) {
                                                                id = R.id.signInBtnLayout;
                                                                LinearLayout signInBtnLayout = (LinearLayout)h_2.f(p0,R.id.signInBtnLayout);
                                                                if (signInBtnLayout != null) {
                                                                    // Reached only when all fifteen lookups are
                                                                    // non-null. The root itself is cast to
                                                                    // ConstraintLayout, so a different root type throws
                                                                    // ClassCastException here.
                                                                    return new FragmentMyVideosBinding((ConstraintLayout)p0, browseTemplates, downloadFragmentContainer, mainPageTitle, mainTopBar, myVideosImage, myVideosProgressBar, myVideosProgressBarLayout, myVideosRecyclerView, myVideosSignInBtn, myVideosText, noTemplateImage, noVideoYet, pagingProgressBarLay, progressBarPaging, signInBtnLayout);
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
                    }
                }
            }
        }

        // Every path with all views present returns above, so reaching this point always means a
        // missing view. getResourceName turns the last id into a readable name for the message.
        String resourceName = p0.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
