/*
 * Base fragment that gives subclasses two lazily created services: an AnalyticsTracker through
 * getSession and a PaywallNavigator through getNavigator. Each value is built by a
 * FragmentServiceProvider on first access and cached afterwards. SYNCHRONIZED mode makes
 * concurrent first calls build it only once.
 */
package com.lanrovo.videocore.base;

import app.paywall.analytics.AnalyticsTracker;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.fragment.app.Fragment;

import app.navigation.api.PaywallNavigator;

import app.injection.FragmentServiceProvider;

public abstract class BaseFragment extends Fragment {

    /**
     * Held as Object and cast to Lazy in the getters, so the service is only created when a getter
     * runs.
     */
    public final Object sessionLazy;

    public final Object navigatorLazy;

    public BaseFragment() {
        // The provider's second argument differs per lazy and per constructor: 0 and 1 here, 2 and
        // 3 in the layout-id constructor.
        sessionLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FragmentServiceProvider(this, 0));
        navigatorLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FragmentServiceProvider(this, 1));
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        sessionLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FragmentServiceProvider(this, 2));
        navigatorLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FragmentServiceProvider(this, 3));
    }

    public final AnalyticsTracker getSession() {
        return (AnalyticsTracker) ((Lazy) sessionLazy).getValue();
    }

    public final PaywallNavigator getNavigator() {
        return (PaywallNavigator) ((Lazy) navigatorLazy).getValue();
    }
}
