/*
 * Supplies the Analytics instance for a lazy holder. Each invoke passes the Analytics Kotlin
 * class, with null for the other two arguments, to a lookup chain that starts from the stored
 * ComponentCallbacks, and returns the result.
 */
package com.lanrovo.lanrovo.myvideos.view;

import android.content.ComponentCallbacks;

import analytics.Analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import of.k1_2;

import org.koin.core.qualifier.Qualifier;

public final class AnalyticsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public AnalyticsProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // The qualifier and parameters given to the constructor are not stored, so every lookup
        // uses null for them.
        return k1_2.w(this.componentCallbacks).a.g().c(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    }
}
