package com.lanrovo.lanrovo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanrovo.jalvomex.R;

import databinding.ActivityOnboardingBinding;

import ff.u_2;

import java.util.List;

import l0.w_2;
import l0.z_2;

import listeners.FunctionClickListener;

import of.k1_2;

import onboarding.GetStartedAction;
import onboarding.OnboardingPagerAdapter;
import onboarding.PageChangeCallback;
import onboarding.SkipAction;

import pages.OnboardingFirstPage;
import pages.OnboardingFourthPage;
import pages.OnboardingSecondPage;
import pages.OnboardingThirdPage;

import startup.AppInitializer;

/**
 * First-run screen: a four-page pager with tab dots, plus Skip and Get Started buttons; goToMain
 * leaves for MainActivity.
 */
public final class OnboardingActivity extends BaseActivity {
    public static final int FIRST_PAGE_INDEX = 0;
    public ActivityOnboardingBinding binding;

    /**
     * Puts the primary button in its "next" state and shows Skip again. It is static and takes the
     * activity, so listeners and callbacks can call it without their own reference.
     */
    public static final void updateButtons(OnboardingActivity activity) {
        ((MaterialButton) activity.binding.getStartedBtn).setText(activity.getString(R.string.onboarding_next));
        View skipBtn = activity.binding.skip;
        skipBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Carries from_notification_click_key on to MainActivity. Missing extras and a missing key
     * both give false.
     */
    public static final void goToMain(OnboardingActivity activity) {
        k1_2.w(activity).a.g().c(u_2.a(AppInitializer.class), null, null);
        Bundle extras = activity.getIntent().getExtras();
        boolean isFromNotificationClick = extras == null ? false : extras.getBoolean("from_notification_click_key");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("from_notification_click_key", isFromNotificationClick);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent, null);
        // Finishing keeps Back from returning to onboarding once the main screen is open.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        z_2 windowInsetsController = null;
        View view = layoutInflater.inflate(R.layout.activity_onboarding, null, false);
        // Binding views by hand; a missing view fails with its resource name
        int missingId = R.id.getStartedBtn;
        MaterialButton getStartedBtn = (MaterialButton) e.a_2.h(view, R.id.getStartedBtn);
        if (getStartedBtn != null) {
            missingId = R.id.onboardingViewPager;
            ViewPager2 onboardingViewPager = (ViewPager2) e.a_2.h(view, R.id.onboardingViewPager);
            if (onboardingViewPager != null) {
                missingId = R.id.skip;
                TextView skip = (TextView) e.a_2.h(view, R.id.skip);
                if (skip != null) {
                    missingId = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) e.a_2.h(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        // The cast assumes the layout's root element is a ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new ActivityOnboardingBinding(root, getStartedBtn, onboardingViewPager, skip, tabLayout);
                        setContentView(binding.getRoot());

                        View getStartedView = (MaterialButton) binding.getStartedBtn;
                        getStartedView.setOnClickListener(new FunctionClickListener(new GetStartedAction(this)));
                        View skipView = binding.skip;
                        skipView.setOnClickListener(new FunctionClickListener(new SkipAction(this)));

                        // The four pages are added in display order. Each is paired with its
                        // index, so keep the Integer equal to its position when adding or
                        // reordering pages.
                        List pages = ta.d_2.h();
                        we.a_2 pagesBuilder = (we.a_2) pages;
                        Integer firstIndex = FIRST_PAGE_INDEX;
                        ue.h_2 firstPage = new ue.h_2<>(firstIndex, new OnboardingFirstPage());
                        pagesBuilder.i();
                        pagesBuilder.h(pagesBuilder.r + pagesBuilder.s, firstPage);
                        Integer secondIndex = 1;
                        ue.h_2 secondPage = new ue.h_2<>(secondIndex, new OnboardingSecondPage());
                        pagesBuilder.i();
                        pagesBuilder.h(pagesBuilder.r + pagesBuilder.s, secondPage);
                        Integer thirdIndex = 2;
                        ue.h_2 thirdPage = new ue.h_2<>(thirdIndex, new OnboardingThirdPage());
                        pagesBuilder.i();
                        pagesBuilder.h(pagesBuilder.r + pagesBuilder.s, thirdPage);
                        Integer fourthIndex = 3;
                        ue.h_2 fourthPage = new ue.h_2<>(fourthIndex, new OnboardingFourthPage());
                        pagesBuilder.i();
                        pagesBuilder.h(pagesBuilder.r + pagesBuilder.s, fourthPage);
                        List builtPages = ta.d_2.e(pages);

                        // The adapter must be set before the mediator attaches;
                        // TabLayoutMediator.attach fails on a ViewPager2 without an adapter.
                        OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(builtPages, this);
                        ((ViewPager2) binding.onboardingViewPager).setAdapter(pagerAdapter);

                        TabLayout tabs = (TabLayout) binding.tabLayout;
                        ViewPager2 pager = (ViewPager2) binding.onboardingViewPager;
                        w3.c_2 tabLayoutStrategy = w3.c_2.G;
                        new TabLayoutMediator(tabs, pager, tabLayoutStrategy).attach();

                        // PageChangeCallback gets page changes from now on, so the buttons can
                        // follow the current page.
                        ViewPager2 callbackPager = (ViewPager2) binding.onboardingViewPager;
                        PageChangeCallback pageChangeCallback = new PageChangeCallback(this);
                        callbackPager.s.a.add(pageChangeCallback);

                        w_2.a(getWindow(), false);
                        Window window = getWindow();
                        ConstraintLayout contentRoot = binding.getRoot();
                        // On API 30 and later the platform controller is used, and it may be null.
                        // In that case windowInsetsController stays null and both calls below are
                        // skipped.
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowInsetsController insetsController = window.getInsetsController();
                            if (insetsController != null) {
                                windowInsetsController = new z_2(insetsController);
                            }
                        } else {
                            windowInsetsController = new z_2(window, contentRoot);
                        }
                        if (windowInsetsController != null) {
                            windowInsetsController.a.b(false);
                            windowInsetsController.a.a(false);
                        }
                        // Reached only when all four views were found; otherwise control falls
                        // through to the throw.
                        return;
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the view that was missing, for example
        // its package, type and entry.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
