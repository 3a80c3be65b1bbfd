/*
 * Runs the first-launch walkthrough: onCreate inflates the layout, binds its four views by hand,
 * wires the two buttons to GetStartedAction and SkipAction, fills a ViewPager2 with four indexed
 * pages, mirrors it in a TabLayout and registers a PageChangeCallback, then switches the window to
 * edge-to-edge with light bar icons. The static helpers updateButtons and goToMain act on an
 * activity passed in and read its binding field, so they rely on onCreate having completed first.
 * goToMain hands off to MainActivity, forwarding the notification-click flag from this activity's
 * own launch intent, and then finishes the activity.
 */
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

import kotlin.jvm.JvmClassMappingKt;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import listeners.FunctionClickListener;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import onboarding.GetStartedAction;
import onboarding.OnboardingPagerAdapter;
import onboarding.PageChangeCallback;
import onboarding.SkipAction;

import pages.OnboardingFirstPage;
import pages.OnboardingFourthPage;
import pages.OnboardingSecondPage;
import pages.OnboardingThirdPage;

import startup.AppInitializer;

public final class OnboardingActivity extends BaseActivity {
    /**
     * Index given to the first page; the other three pages use the literals 1, 2 and 3 in
     * onCreate.
     */
    public static final int FIRST_PAGE_INDEX = 0;
    /**
     * Set only in onCreate once all four views are found, and left null if onCreate throws first,
     * so the static helpers must not run before that.
     */
    public ActivityOnboardingBinding binding;

    /**
     * Puts the pager controls into their default state: the main button shows the onboarding_next
     * string and the skip label becomes visible. Only the activity's binding is touched, not the
     * pager position.
     */
    public static final void updateButtons(OnboardingActivity activity) {
        activity.binding.getStartedBtn.setText(activity.getString(R.string.onboarding_next));
        View skipBtn = activity.binding.skip;
        skipBtn.setVisibility(View.VISIBLE);
    }

    public static final void goToMain(OnboardingActivity activity) {
        // Resolves AppInitializer from Koin's root scope before MainActivity starts; the returned
        // instance is not kept.
        ComponentCallbackExtKt.getKoin(activity).getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(AppInitializer.class), null, null);
        Bundle extras = activity.getIntent().getExtras();
        // Bundle.getBoolean returns false for an absent key, so a launch with no extras and one
        // without this key both yield false.
        boolean isFromNotificationClick = extras == null ? false : extras.getBoolean("from_notification_click_key");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("from_notification_click_key", isFromNotificationClick);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent, null);
        // Finishing removes onboarding from the back stack, so pressing back in MainActivity does
        // not return here.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        WindowInsetsControllerCompat windowInsetsController = null;
        View view = layoutInflater.inflate(R.layout.activity_onboarding, null, false);
        // Binding views by hand; a missing view fails with its resource name
        int missingId = R.id.getStartedBtn;
        MaterialButton getStartedBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.getStartedBtn);
        if (getStartedBtn != null) {
            // Each successful lookup advances missingId to the next view, so the final throw names
            // the first view that is absent; for example, with getStartedBtn present and the pager
            // missing, the message carries the onboardingViewPager resource name.
            missingId = R.id.onboardingViewPager;
            ViewPager2 onboardingViewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.onboardingViewPager);
            if (onboardingViewPager != null) {
                missingId = R.id.skip;
                TextView skip = (TextView) ViewBindings.findChildViewById(view, R.id.skip);
                if (skip != null) {
                    missingId = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        // The layout root must be a ConstraintLayout, and any other root type
                        // fails this cast.
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new ActivityOnboardingBinding(root, getStartedBtn, onboardingViewPager, skip, tabLayout);
                        setContentView(binding.getRoot());

                        View getStartedView = binding.getStartedBtn;
                        getStartedView.setOnClickListener(new FunctionClickListener(new GetStartedAction(this)));
                        View skipView = binding.skip;
                        skipView.setOnClickListener(new FunctionClickListener(new SkipAction(this)));

                        // Builds a read-only list of (index, page) pairs in display order, where
                        // the integer in each pair matches its position in the list.
                        List pages = CollectionsKt.createListBuilder();
                        List pagesBuilder = pages;
                        Integer firstIndex = FIRST_PAGE_INDEX;
                        Pair firstPage = new Pair<>(firstIndex, new OnboardingFirstPage());
                        pagesBuilder.add(firstPage);
                        Integer secondIndex = 1;
                        Pair secondPage = new Pair<>(secondIndex, new OnboardingSecondPage());
                        pagesBuilder.add(secondPage);
                        Integer thirdIndex = 2;
                        Pair thirdPage = new Pair<>(thirdIndex, new OnboardingThirdPage());
                        pagesBuilder.add(thirdPage);
                        Integer fourthIndex = 3;
                        Pair fourthPage = new Pair<>(fourthIndex, new OnboardingFourthPage());
                        pagesBuilder.add(fourthPage);
                        List builtPages = CollectionsKt.build(pages);

                        // The pager gets its adapter before the mediator attaches, which
                        // TabLayoutMediator requires.
                        OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(builtPages, this);
                        binding.onboardingViewPager.setAdapter(pagerAdapter);

                        TabLayout tabs = binding.tabLayout;
                        ViewPager2 pager = binding.onboardingViewPager;
                        // The empty strategy leaves every tab without text or icon, so the tabs
                        // act only as page indicators; attach keeps one tab per adapter item.
                        TabLayoutMediator.TabConfigurationStrategy tabLayoutStrategy = (tab, position) -> { };
                        new TabLayoutMediator(tabs, pager, tabLayoutStrategy).attach();

                        ViewPager2 callbackPager = binding.onboardingViewPager;
                        PageChangeCallback pageChangeCallback = new PageChangeCallback(this);
                        callbackPager.registerOnPageChangeCallback(pageChangeCallback);

                        // Lets content draw behind the status and navigation bars.
                        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                        Window window = getWindow();
                        ConstraintLayout contentRoot = binding.getRoot();
                        // On API 30 and later the platform controller is used, and it may be null,
                        // in which case bar appearance is left unchanged; older versions wrap the
                        // window and the content root instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            WindowInsetsController insetsController = window.getInsetsController();
                            if (insetsController != null) {
                                windowInsetsController = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
                            }
                        } else {
                            windowInsetsController = new WindowInsetsControllerCompat(window, contentRoot);
                        }
                        if (windowInsetsController != null) {
                            // Passing false asks for light-coloured icons on both bars.
                            windowInsetsController.setAppearanceLightStatusBars(false);
                            windowInsetsController.setAppearanceLightNavigationBars(false);
                        }
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
