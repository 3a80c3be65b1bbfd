/*
 * Builds FragmentMyVideosBinding from the fragment's root view; MyVideosFragment hands this
 * function to its view binding delegate. For each of thirteen ids in a fixed order, it casts the
 * result of a call made with the root and that id to the expected view type and stops at the first
 * null. Only when all thirteen are non-null does it build the binding, with the root cast to
 * ConstraintLayout. Otherwise it throws a NullPointerException naming the resource of the id that
 * failed.
 */
package com.lanrovo.lanrovo.myvideos.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import ef.Function1;

import ff.FunctionReferenceImpl;

import mb.FragmentMyVideosBinding;

import n4.Intrinsics;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ViewBinder instance = new ViewBinder();

    public ViewBinder() {
        // Arity 1 and the bind signature identify FragmentMyVideosBinding.bind as the referenced
        // function.
        super(1, FragmentMyVideosBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/FragmentMyVideosBinding;", 0);
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics.h((View)p1, "p0");
        // id is updated before each step, so when a step yields null it still holds that step's id
        // for the error message; for example, if the myVideosImage step yields null, the message
        // names myVideosImage's resource.
        int id = R.id.downloadFragmentContainer;
        FrameLayout downloadFragmentContainer = (FrameLayout) e.a_2.h((View)p1, R.id.downloadFragmentContainer);
        if (downloadFragmentContainer != null) {
            id = R.id.mainPageTitle;
            TextView mainPageTitle = (TextView)e.a_2.h((View)p1, R.id.mainPageTitle);
            if (mainPageTitle != null) {
                id = R.id.mainTopBar;
                RelativeLayout mainTopBar = (RelativeLayout)e.a_2.h((View)p1, R.id.mainTopBar);
                if (mainTopBar != null) {
                    id = R.id.myVideosImage;
                    ImageView myVideosImage = (ImageView)e.a_2.h((View)p1, R.id.myVideosImage);
                    if (myVideosImage != null) {
                        id = R.id.myVideosProgressBar;
                        AVLoadingIndicatorView myVideosProgressBar = (AVLoadingIndicatorView)e.a_2.h((View)p1, R.id.myVideosProgressBar);
                        if (myVideosProgressBar != null) {
                            id = R.id.myVideosProgressBarLayout;
                            RelativeLayout myVideosProgressBarLayout = (RelativeLayout)e.a_2.h((View)p1, R.id.myVideosProgressBarLayout);
                            if (myVideosProgressBarLayout != null) {
                                id = R.id.myVideosRecyclerView;
                                RecyclerView myVideosRecyclerView = (RecyclerView)e.a_2.h((View)p1, R.id.myVideosRecyclerView);
                                if (myVideosRecyclerView != null) {
                                    id = R.id.myVideosSignInBtn;
                                    Button myVideosSignInBtn = (Button)e.a_2.h((View)p1, R.id.myVideosSignInBtn);
                                    if (myVideosSignInBtn != null) {
                                        id = R.id.myVideosText;
                                        TextView myVideosText = (TextView)e.a_2.h((View)p1, R.id.myVideosText);
                                        if (myVideosText != null) {
                                            id = R.id.noVideoYet;
                                            TextView noVideoYet = (TextView)e.a_2.h((View)p1, R.id.noVideoYet);
                                            if (noVideoYet != null) {
                                                id = R.id.pagingProgressBarLay;
                                                RelativeLayout pagingProgressBarLay = (RelativeLayout)e.a_2.h((View)p1, R.id.pagingProgressBarLay);
                                                if (pagingProgressBarLay != null) {
                                                    id = R.id.progressBarPaging;
                                                    AVLoadingIndicatorView progressBarPaging = (AVLoadingIndicatorView)e.a_2.h((View)p1, R.id.progressBarPaging);
                                                    if (progressBarPaging != null) {
                                                        id = R.id.signInBtnLayout;
                                                        LinearLayout signInBtnLayout = (LinearLayout)e.a_2.h((View)p1, R.id.signInBtnLayout);
                                                        if (signInBtnLayout != null){
                                                            // The arguments follow the binding constructor's
                                                            // parameter order. The root cast means a layout with
                                                            // another root type fails here with
                                                            // ClassCastException instead of the missing-view
                                                            // error.
                                                            FragmentMyVideosBinding binding = new FragmentMyVideosBinding((ConstraintLayout)p1, downloadFragmentContainer, mainPageTitle, mainTopBar, myVideosImage, myVideosProgressBar, myVideosProgressBarLayout, myVideosRecyclerView, myVideosSignInBtn, myVideosText, noVideoYet, pagingProgressBarLay, progressBarPaging, signInBtnLayout);
                                                            return binding;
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

        // Reached only when a step yields null; id then holds the id of that step.
        String resourceName = ((View)p1).getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
