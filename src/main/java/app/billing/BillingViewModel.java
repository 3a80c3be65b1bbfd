/*
 * Holds billing state and builds a billing client at construction. The events, uiState and
 * isLoading fields are created first. The client is then built from the context with callbacks
 * bound to this instance, and e is called on it with a ProxyAdapter bound to this instance.
 */
package app.billing;

import android.content.Context;

import androidx.lifecycle.h_2;

import app.core.ProxyAdapter;
import app.theme.DefaultTokens;

import com.google.android.gms.internal.play_billing.n1_2;

import app.collect.s_2;

import jd.a_2;
import jd.b_2;

import nk0.j_2;

import app.stock.o_2;
import app.stock.q1_2;

import toolbox.tabs.ToolContainerCallbacks;

public final class BillingViewModel implements WelraTroRepository, h_2 {
    public final DefaultTokens api;
    public final b_2 billingClient;
    public final j_2 events;
    public final q1_2 uiState;
    public final q1_2 isLoading;

    public BillingViewModel(Context context, DefaultTokens defaultTokens) {
        this.api = defaultTokens;
        this.events = n1_2.d(0, 7, null);
        this.uiState = o_2.c(s_2.g);
        this.isLoading = o_2.c(false);
        // The callbacks receive this before construction ends, so the state fields above are
        // assigned first.
        ToolContainerCallbacks callbacks = new ToolContainerCallbacks(this);
        a_2 builder = new a_2(context);
        builder.c = callbacks;
        builder.a = new com.google.android.gms.internal.play_billing.a_2(false, 3);
        builder.d = true;
        this.billingClient = builder.a();
        this.billingClient.e(new ProxyAdapter(16, this));
    }
}
