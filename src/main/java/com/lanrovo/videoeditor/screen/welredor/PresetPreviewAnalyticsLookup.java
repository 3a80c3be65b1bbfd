/*
 * Each invoke fetches AnalyticsManager from the Koin scope of the stored component, passing no
 * qualifier and no parameters. The preview fragment wraps this lookup in its lazy analyticsManager
 * field. The qualifier and parameters given to the constructor are not stored.
 */
package com.lanrovo.videoeditor.screen.welredor;

import android.content.ComponentCallbacks;

import de.AnalyticsManager;

import gh.Function0;

import hh.Lambda;
import hh.Reflection;

import j2.KoinScopeUtils;

import jj.Qualifier;

public final class PresetPreviewAnalyticsLookup extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public PresetPreviewAnalyticsLookup(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return KoinScopeUtils.getKoinScope(componentCallbacks).b(Reflection.a(AnalyticsManager.class), null, null);
    }
}
